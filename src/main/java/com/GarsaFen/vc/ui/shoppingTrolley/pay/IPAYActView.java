/*
 * Contract through which the pay presenter hands results back to the screen, one callback per
 * request. The getPayInformation overloads differ only by argument type, so the static type of the
 * value passed picks which one runs.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.pay;

import com.GarsaFen.vc.ui.shoppingTrolley.pay.wechat.Result;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IPAYActView extends IView2 {
    void getOrderPayRemainingTime(OrderPayRemainingTimeEntity entity);
    /**
     * Called with the error message when the remaining-time request fails.
     */
    void getOrderPayRemainingTime(String msg);
    void getOrderPayState(OrderPayStateEntity entity);
    void getPayment(List<PaymentEntity> paymentEntityList);
    void getPayInformation(Object entity);
    void getPayInformationZhao(String  pay_order_sn);
    void getPayInformation(Result pay_order_sn);
    void getPayInformation1(PayYinlianBean pay_order_sn);
    void getPayInformation2(PayAliBean pay_order_sn);
}
