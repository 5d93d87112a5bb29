package com.GarsaFen.vc.ui.shoppingTrolley.pay;

/**
 * Pay state of an order (pay/getOrderPayState, union_pay/getPayStatus): state 1 is paid; inter is
 * the points part of the price, money the cash part, payment the method's name.
 */
public class OrderPayStateEntity {

    private int state;
    private String inter;
    private String money;
    private String payment;

    public int getState() {
        return state;
    }

    public String getInter() {
        return inter;
    }

    public String getMoney() {
        return money;
    }

    public String getPayment() {
        return payment;
    }
}
