/*
 * Carries the promotion summary returned by getPromotionsSum and passed to showProductSum: a
 * subtotal, a message and whether the conditions are met, all kept as unparsed Strings.
 */
package com.GarsaFen.vc.ui.activitys.promotions;

public class ProductPromotionsSumBean {

    private String meetConditions;
    private String msg;
    private String subtotal;

    public String getMeetConditions() {
        return meetConditions;
    }

    public String getMsg() {
        return msg;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setMeetConditions(String meetConditions) {
        this.meetConditions = meetConditions;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }
}
