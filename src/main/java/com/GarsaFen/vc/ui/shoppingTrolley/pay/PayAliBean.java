package com.GarsaFen.vc.ui.shoppingTrolley.pay;

/**
 * Alipay-through-chinaums order (union_pay/getPayInformation); the whole bean, as JSON, is the
 * payment plug-in's pay data.
 */
public class PayAliBean {

    private String pay_order_sn;

    public String getPay_order_sn() {
        return pay_order_sn;
    }
}
