/*
 * Data holder for one patient entry from the patient list request, which OrderInfoMode emits and
 * OrderInfoPresenter passes to the view. Each field has a plain getter and setter, with no checks
 * or conversion.
 */
package com.GarsaFen.vc.ui.activitys.order.info;

/**
 * Field names keep the underscores of the data they are filled from, and the accessors keep them
 * as well, such as getId_card.
 */
public class OrderInfoPeopleBean {
    /**
     * 年龄
     */
    private int age;
    /**
     * 身份证号
     *
     */
    private String id_card;
    /**
     * 名字
     *
     */
    private String name;
    /**
     * 问诊是否需要保存信息
     *
     */
    private String need_save;
    /**
     * 问诊前是否需要称重
     *
     */
    private String need_weight;
    /**
     * 就诊人id
     *
     */
    private String patient_id;
    /**
     * 手机号
     *
     */
    private String phone;
    /**
     * 与用户关系
     *
     */
    private String relation_name;
    /**
     * 性别
     *
     */
    private int sex;

    /**
     * age is an int, so it reads 0 when it has never been set.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNeed_save() {
        return need_save;
    }

    public void setNeed_save(String need_save) {
        this.need_save = need_save;
    }

    /**
     * need_save and need_weight are kept as strings, so callers compare their text; no boolean
     * conversion happens here.
     */
    public String getNeed_weight() {
        return need_weight;
    }

    public void setNeed_weight(String need_weight) {
        this.need_weight = need_weight;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    /**
     * sex is a bare int with no mapping to meanings defined in this class.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
