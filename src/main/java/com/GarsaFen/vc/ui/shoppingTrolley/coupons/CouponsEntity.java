package com.GarsaFen.vc.ui.shoppingTrolley.coupons;

/**
 * A coupon as cart/couponsList (a product's coupons) and cart/getOrderCoupons (coupons for an
 * order) give it. select is set on the order screen only.
 */
public class CouponsEntity {

    private String couponsID;
    private String title;
    private String condition;//标签，如"满减"
    private String money;//面额
    private String useMoney;//满多少可用
    private String date;
    private String isGet;//"1" 已领取
    private int type;//1 可用
    private String cou_title;
    private String cou_desc;
    private String disable_reason;
    private boolean select;

    public String getCouponsID() {
        return couponsID;
    }

    public String getTitle() {
        return title;
    }

    public String getCondition() {
        return condition;
    }

    public String getMoney() {
        return money;
    }

    public String getUseMoney() {
        return useMoney;
    }

    public String getDate() {
        return date;
    }

    public String getIsGet() {
        return isGet;
    }

    public int getType() {
        return type;
    }

    public String getCou_title() {
        return cou_title;
    }

    public String getCou_desc() {
        return cou_desc;
    }

    public String getDisable_reason() {
        return disable_reason;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
