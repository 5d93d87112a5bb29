/*
 * Holds one delivery address as shown in the address list, and as sent back when editing it or
 * changing its default flag.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.address;

import java.io.Serializable;

/**
 * Serializable so the whole object can travel as an Intent extra to the edit screen.
 */
public class PointsAddressBean implements Serializable {

    /**
     * All fields are Strings, ids included, and none is checked here; unset fields stay null.
     */
    private String address_id;
    private String user_id;
    private String consignee;
    private String mobile;
    /**
     * Each region has a display name and a separate id. The list row shows the names, and the
     * default-toggle edit request sends both.
     */
    private String province;
    private String province_id;
    private String city;
    private String city_id;
    private String district;
    private String district_id;
    private String address;
    /**
     * The list treats the text 1 as default and any other value, null included, as not default.
     */
    private String defualt;
    /**
     * The list shows a home, company or school badge only for the exact texts 家, 公司 or 学校; other
     * values show no badge.
     */
    private String label;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDefualt() {
        return defualt;
    }

    public void setDefualt(String defualt) {
        this.defualt = defualt;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
