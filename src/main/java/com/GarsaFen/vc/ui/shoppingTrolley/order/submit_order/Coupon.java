/*
 * Holds one coupon record as nine string fields, each read and written through a plain getter and
 * setter pair with no checks or conversion; OrderInfoDelivery keeps one of these as its coupon
 * value.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

public class Coupon {

    //优惠券id
    private String couponsID;

    private String uc_id;
    private String uc_sn;
    private String spec_cat;
    private String cou_man;
    private String cou_name;
    /**
     * Kept as text like every other field here, so any arithmetic on the amount needs the caller
     * to parse it first, and it is null until set.
     */
    private String cou_money;
    /**
     * Stored as an unparsed string; this class enforces no date or time format.
     */
    private String end_time;
    /**
     * A single string, not a list; any structure inside it is left to the caller to split.
     */
    private String cou_goods;

    public String getCouponsID() {
        return couponsID;
    }

    public void setCouponsID(String couponsID) {
        this.couponsID = couponsID;
    }

    public String getUc_id() {
        return uc_id;
    }

    public void setUc_id(String uc_id) {
        this.uc_id = uc_id;
    }

    public String getUc_sn() {
        return uc_sn;
    }

    public void setUc_sn(String uc_sn) {
        this.uc_sn = uc_sn;
    }

    public String getSpec_cat() {
        return spec_cat;
    }

    public void setSpec_cat(String spec_cat) {
        this.spec_cat = spec_cat;
    }

    public String getCou_man() {
        return cou_man;
    }

    public void setCou_man(String cou_man) {
        this.cou_man = cou_man;
    }

    public String getCou_name() {
        return cou_name;
    }

    public void setCou_name(String cou_name) {
        this.cou_name = cou_name;
    }

    public String getCou_money() {
        return cou_money;
    }

    public void setCou_money(String cou_money) {
        this.cou_money = cou_money;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCou_goods() {
        return cou_goods;
    }

    public void setCou_goods(String cou_goods) {
        this.cou_goods = cou_goods;
    }
}
