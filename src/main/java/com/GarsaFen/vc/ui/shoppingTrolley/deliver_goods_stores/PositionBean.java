package com.GarsaFen.vc.ui.shoppingTrolley.deliver_goods_stores;

import java.io.Serializable;

/**
 * One corner of a store's delivery area.
 */
public class PositionBean implements Serializable {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
