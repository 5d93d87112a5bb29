/*
 * Holds one shipping option for a points-mall order, with id, name and fee as strings, plus a
 * selected flag.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder;

import java.io.Serializable;

/**
 * Reply data of <code>shipping/getShipList</code>; field names are the reply's JSON keys.
 */
public class ShipEntity implements Serializable {
    /**
     * isSelect starts false and is set by the list code. It is not part of the option's data.
     */
    private boolean isSelect;
    private String shipping_id;
    private String shipping_name;
    private String shipping_fee;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }
}
