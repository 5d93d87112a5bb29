/*
 * Holds one patient record as returned by PatientService.getPatient. OrderPeopleMode.peopleInfo
 * emits it, and OrderPeoplePresenter passes it unchanged to OrderPeopleView.peopleInfo. It is a
 * plain mutable holder with one getter and one setter per field and no validation, defaults or
 * derived values. Int fields read 0 and String fields read null until they are set.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

public class OrderPeopleInfoBean {

    /**
     * Integer here, although OrderPeoplePresenter sends the same key as a String in its request
     * maps; any conversion happens outside this class.
     */
    private int patient_id;
    private String name;
    private String id_card;
    private String phone;
    private int user_id;
    private int relation_id;
    /**
     * Stored as raw ints exactly as received. The class gives no meaning to any particular value,
     * so mapping them to display text is up to the caller.
     */
    private int sex;
    private int age;
    private int is_delete;
    private int company_id;
    /**
     * Free-form strings with no enumeration or parsing, so callers should expect null as well as
     * empty text.
     */
    private String drink;
    private String smoke;
    /**
     * Each of the four detail strings from here on is paired with a matching _have string. Nothing
     * in the bean keeps a pair consistent, so callers must read and write both together.
     */
    private String old_history;
    private String old_history_have;
    private String food_allergy;
    private String food_allergy_have;
    private String allergy;
    private String allergy_have;
    private String heredity;
    private String heredity_have;

    /**
     * Accessors only move the value or reference in and out. A setter never rejects input, so null
     * or out-of-range values pass straight through.
     */
    public int getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getOld_history() {
        return old_history;
    }

    public void setOld_history(String old_history) {
        this.old_history = old_history;
    }

    public String getOld_history_have() {
        return old_history_have;
    }

    public void setOld_history_have(String old_history_have) {
        this.old_history_have = old_history_have;
    }

    public String getFood_allergy() {
        return food_allergy;
    }

    public void setFood_allergy(String food_allergy) {
        this.food_allergy = food_allergy;
    }

    public String getFood_allergy_have() {
        return food_allergy_have;
    }

    public void setFood_allergy_have(String food_allergy_have) {
        this.food_allergy_have = food_allergy_have;
    }

    public String getAllergy() {
        return allergy;
    }

    public void setAllergy(String allergy) {
        this.allergy = allergy;
    }

    public String getAllergy_have() {
        return allergy_have;
    }

    public void setAllergy_have(String allergy_have) {
        this.allergy_have = allergy_have;
    }

    public String getHeredity() {
        return heredity;
    }

    public void setHeredity(String heredity) {
        this.heredity = heredity;
    }

    public String getHeredity_have() {
        return heredity_have;
    }

    public void setHeredity_have(String heredity_have) {
        this.heredity_have = heredity_have;
    }
}
