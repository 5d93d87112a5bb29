/*
 * Holds one delivery location as plain strings plus two flags, filled either through setters or
 * through one of the two constructors. No value is checked or converted: latitude and longitude
 * stay text, and any field not given to a constructor stays null, or false for the flags.
 */
package com.GarsaFen.vc.ui.mainfragment.home;

public class MainLocationBean {
    private String store;
    private String addressId;
    private String addressCode;
    private String address;
    private String city;
    private String latitude;
    private String longitude;
    private boolean haveService;
    private boolean isInTime;

    public MainLocationBean() {
    }

    public String getAddress() {
        return address;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getCity() {
        return city;
    }

    /**
     * Coordinates come back exactly as stored, unparsed, and are null if never set.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStore() {
        return store;
    }

    public boolean isHaveService() {
        return haveService;
    }

    /**
     * Returns the isInTime field; its setter takes a parameter named inTime and writes to this
     * same field.
     */
    public boolean isInTime() {
        return isInTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHaveService(boolean haveService) {
        this.haveService = haveService;
    }

    public void setInTime(boolean inTime) {
        isInTime = inTime;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setStore(String store) {
        this.store = store;
    }

    /**
     * Leaves store and addressCode null and both flags false.
     */
    public MainLocationBean(String addressId, String address, String city, String latitude, String longitude) {
        this.addressId = addressId;
        this.address = address;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The only constructor that fills store, addressCode and the two flags along with the rest.
     */
    public MainLocationBean(String store, String addressId, String addressCode, String address, String city, String latitude, String longitude, boolean haveService, boolean isInTime) {
        this.store = store;
        this.addressId = addressId;
        this.addressCode = addressCode;
        this.address = address;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.haveService = haveService;
        this.isInTime = isInTime;
    }
}
