/*
 * Receives Alipay results; an empty string or null means failure.
 */
package com.GarsaFen.vc.ui.mine.login.login;

import com.lorriria.lib.mvp.IView2;

//支付宝登录
public interface IAliPayActView extends IView2 {
    void getAlipaySign(String info);

    void getAlipayUserinfo(AliPayUserinfoEntity obj);
}
