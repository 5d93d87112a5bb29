package com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder;

import java.io.Serializable;

/**
 * Reply data of <code>integral_order/submitOrder</code>; field names are the reply's JSON keys.
 */
public class SubmitOrderEntity implements Serializable {
    private int orderID;

    public int getOrderID() {
        return orderID;
    }
}
