/*
 * Holds one offline store from the store list reply: id, opening time text, name, address,
 * distance text, coordinates as doubles and phone. Most values can be set after loading.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder.shop;

import java.io.Serializable;

/**
 * Reply data of <code>ng_offline_store/listAll</code>; field names are the reply's JSON keys.
 */
public class NG_GetGoodShopEntity implements Serializable {
    private String storeID;
    private String time;
    private String storeName;
    private String storeAddress;
    /**
     * distance is text as sent, with no getter for a number.
     */
    private String distance;
    /**
     * Coordinates are doubles, unlike the string coordinates of the order detail. A missing key
     * leaves 0.0.
     */
    private double latitude;
    private double longitude;
    private String phone;

    public String getStoreID() {
        return storeID;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
