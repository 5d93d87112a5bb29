/*
 * Declares the two callbacks the after-sale presenter makes: one when a submission succeeds and
 * one that delivers the list of request reasons.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.refund;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

/**
 * @Description:积分售后view
 */

public interface IIntegraOrderRefundView extends IView2 {
    void exchangeAndRefund();
    void goodsStatusRefund(List<ReasonEntity> list);
}
