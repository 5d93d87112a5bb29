/*
 * Serializable data holder for one pickup store. The store fields are read-only; the pickup phone
 * and time have setters and are the only mutable part of the object.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.shop;

import java.io.Serializable;
import java.util.List;

/**
 * A pickup store as offline_store/listHaveStockWithPickup and the pre-order replies give it.
 * qhphone and qhtime are the pickup phone and time the user fills in on the order screen.
 */
public class GetGoodShopEntity implements Serializable {

    private String storeID;
    private String storeName;
    private String storeAddress;
    private String time;//营业时间 "08:00 - 22:00"
    /**
     * Kept as a string, so parse it to a number before comparing or sorting by distance.
     */
    private String distance;//米
    private String available;//"1" 有库存可自提
    private String phone;
    /**
     * Unlike the address entity, coordinates here are doubles and read as 0 when never set.
     */
    private double latitude;
    private double longitude;
    /**
     * Both lists are returned as held, so a caller that changes them changes this entity.
     */
    private List<String> storeImg;
    private List<String> storeQualifications;
    private String qhphone;//取货电话
    private String qhtime;//取货时间

    public String getStoreID() {
        return storeID;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getTime() {
        return time;
    }

    public String getDistance() {
        return distance;
    }

    public String getAvailable() {
        return available;
    }

    public String getPhone() {
        return phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<String> getStoreImg() {
        return storeImg;
    }

    public List<String> getStoreQualifications() {
        return storeQualifications;
    }

    public String getQhphone() {
        return qhphone;
    }

    /**
     * Because this is mutable, every holder of a shared instance sees the last value set.
     */
    public void setQhphone(String qhphone) {
        this.qhphone = qhphone;
    }

    public String getQhtime() {
        return qhtime;
    }

    public void setQhtime(String qhtime) {
        this.qhtime = qhtime;
    }
}
