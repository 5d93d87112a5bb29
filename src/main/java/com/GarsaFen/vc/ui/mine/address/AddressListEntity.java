/*
 * Mutable address record with a getter and a setter for every field, so one object can be filled
 * from a reply or changed field by field. Being Serializable, it can be put into an Intent or a
 * Bundle.
 */
package com.GarsaFen.vc.ui.mine.address;

import java.io.Serializable;

/**
 * One saved delivery address (Mine/addressList). defualt is 1 for the default address; street is
 * the picked place, addressProvince the detail typed by the user.
 */
public class AddressListEntity implements Serializable {
    /**
     * No constructor fills anything, so each string starts null and defualt starts 0 until it is
     * parsed or set.
     */
    private String id;
    private String title;
    private String phone;
    private String label;
    private String street;
    private String addressProvince;
    /**
     * An int, so a missing key reads as 0, which is not the default-address value 1.
     */
    private int defualt;
    private String proviner;
    private String city;
    private String area;
    /**
     * Coordinates are kept as strings; parse them and handle null or empty values before any map
     * use.
     */
    private String latitude;
    private String longitude;
    private String region_code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddressProvince() {
        return addressProvince;
    }

    public void setAddressProvince(String addressProvince) {
        this.addressProvince = addressProvince;
    }

    public int getDefualt() {
        return defualt;
    }

    /**
     * Only this copy changes; other entries keep their own flags, so marking one address 1 does
     * not clear the others.
     */
    public void setDefualt(int defualt) {
        this.defualt = defualt;
    }

    public String getProviner() {
        return proviner;
    }

    public void setProviner(String proviner) {
        this.proviner = proviner;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }
}
