/*
 * Read-only holder for one store entry of the reply: name, address, phone, time text, coordinates
 * and distance. It has no setters, so its values come from deserialization rather than from code
 * here.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.myPrize.store;

import java.io.Serializable;

/**
 * Reply data of <code>mine/ExchangeStores</code>; field names are the reply's JSON keys.
 */
public class ExchangeStoreEntity implements Serializable {
    private double distance;
    private String time;
    private String storeName;
    private String storeAddress;
    /**
     * Coordinates are doubles here, unlike the string latitude and longitude that CApp keeps for
     * the chosen address.
     */
    private double latitude;
    private double longitude;
    private String phone;

    public double getDistance() {
        return distance;
    }

    public String getTime() {
        return time;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }
}
