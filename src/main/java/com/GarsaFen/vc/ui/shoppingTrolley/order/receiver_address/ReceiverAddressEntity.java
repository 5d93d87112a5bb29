/*
 * Read-only data holder for one delivery address; being Serializable, it can be put into an Intent
 * or Bundle as a whole.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address;

import java.io.Serializable;

/**
 * One delivery address as cart/selectAddress gives it (the fields of the saved-address list, plus
 * isScope: 1 when the address is inside the delivery range of the order).
 */
public class ReceiverAddressEntity implements Serializable {
    private String id;
    private String title;
    private String phone;
    private String label;
    private String street;
    private String addressProvince;
    /**
     * Held as an int while most fields are strings, so the parsed value here must be numeric.
     */
    private int defualt;
    private String proviner;
    private String city;
    private String area;
    /**
     * Coordinates are kept as strings and must be parsed before any distance or map use.
     */
    private String latitude;
    private String longitude;
    private String region_code;
    /**
     * An int field that is never set reads as 0, so 0 does not tell a missing value from an
     * explicit one.
     */
    private int isScope;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhone() {
        return phone;
    }

    public String getLabel() {
        return label;
    }

    public String getStreet() {
        return street;
    }

    public String getAddressProvince() {
        return addressProvince;
    }

    public int getDefualt() {
        return defualt;
    }

    public String getProviner() {
        return proviner;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRegion_code() {
        return region_code;
    }

    public int getIsScope() {
        return isScope;
    }
}
