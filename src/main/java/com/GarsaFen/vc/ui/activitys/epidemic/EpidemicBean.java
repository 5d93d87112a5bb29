/*
 * Holds the data for the epidemic screen: a list of registered people and a list of symptom
 * strings. Each person is a RegisterListBean, which is Serializable. All of its values are strings
 * except outCheck, which is an int, and a select flag that the list UI can toggle.
 */
package com.GarsaFen.vc.ui.activitys.epidemic;

import java.io.Serializable;
import java.util.List;

/**
 * Plain holder. Both lists stay null until set, so callers must check before iterating.
 */
public class EpidemicBean {

    /**
     * One entry per registered person.
     */
    private List<RegisterListBean> registerList;
    /**
     * Symptom names kept as bare strings.
     */
    private List<String> symptomList;


    public List<RegisterListBean> getRegisterList() {
        return registerList;
    }

    public List<String> getSymptomList() {
        return symptomList;
    }

    public void setRegisterList(List<RegisterListBean> registerList) {
        this.registerList = registerList;
    }

    public void setSymptomList(List<String> symptomList) {
        this.symptomList = symptomList;
    }

    /**
     * Serializable, so single entries can go into an Intent or Bundle. The enclosing EpidemicBean
     * does not implement Serializable.
     */
    public static class RegisterListBean implements Serializable {
        private String name;
        /**
         * The id card is kept as a String, so leading zeros and letters survive.
         */
        private String id_card;
        private String age;
        private String gender;
        private String phone;
        private String address;
        private String temperature;
        private String disease;
        /**
         * Primitive int, so it reads 0 whenever no value was supplied.
         */
        private int outCheck;

        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public String getDisease() {
            return disease;
        }

        public String getGender() {
            return gender;
        }

        public String getId_card() {
            return id_card;
        }

        public String getName() {
            return name;
        }

        public int getOutCheck() {
            return outCheck;
        }

        public String getPhone() {
            return phone;
        }

        public String getTemperature() {
            return temperature;
        }

        public boolean isSelect() {
            return select;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setDisease(String disease) {
            this.disease = disease;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOutCheck(int outCheck) {
            this.outCheck = outCheck;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Selection flag. No constructor sets it except the three-argument one.
         */
        private boolean select;

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        /**
         * Sets only name, id_card and select. The other strings stay null and outCheck is 0.
         */
        public RegisterListBean(String name, String id_card, boolean select) {
            this.name = name;
            this.id_card = id_card;
            this.select = select;
        }

        /**
         * Fills the registration values. age and gender stay null and select is false, because no
         * constructor sets age or gender.
         */
        public RegisterListBean(String name, String id_card, String phone, String address, String temperature, String disease, int outCheck) {
            this.name = name;
            this.id_card = id_card;
            this.phone = phone;
            this.address = address;
            this.temperature = temperature;
            this.disease = disease;
            this.outCheck = outCheck;
        }

        /**
         * Leaves every field at its default: null strings, outCheck 0, select false.
         */
        public RegisterListBean() {
        }
    }
}
