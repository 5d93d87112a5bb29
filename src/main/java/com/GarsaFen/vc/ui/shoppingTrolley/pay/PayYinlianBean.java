/*
 * Response holder for the union-pay information request, carrying pay_order_sn and tn; the
 * presenter hands it to the view through getPayInformation1.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.pay;

public class PayYinlianBean {

    private String pay_order_sn;
    private String tn;

    public String getPay_order_sn() {
        return pay_order_sn;
    }

    public String getTn() {
        return tn;
    }

    public void setPay_order_sn(String pay_order_sn) {
        this.pay_order_sn = pay_order_sn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }
}
