package com.GarsaFen.vc.ui.shoppingTrolley.pay;

/**
 * A payment method (base_config/getPayment): pay_type "0" Alipay, "1" WeChat, "3" CMB, other
 * UnionPay. select marks the chosen one on the cashier screen.
 */
public class PaymentEntity {

    private String pay_name;
    private String pay_type;
    private boolean select;

    public String getPay_name() {
        return pay_name;
    }

    public String getPay_type() {
        return pay_type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
