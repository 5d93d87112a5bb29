package com.GarsaFen.vc.ui.shoppingTrolley.pay;

/**
 * WeChat pay result, posted on EventBus by whoever receives it; msg "success" means paid.
 */
public class PayWechatBean {

    private String msg;

    public PayWechatBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
