package com.GarsaFen.vc.ui.mainactivity;

import java.io.Serializable;

/**
 * The user's newest order on its way: status 1 waiting for the shop, 2 waiting for pick-up,
 * 3 delivering; type 1 pick-up, else delivery; date the pick-up or arrival time.
 */
public class SendInfoEntity implements Serializable {
    private String orderId;
    private int status;
    private int type;
    private String date;

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getDate() {
        return date;
    }
}
