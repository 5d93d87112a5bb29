/*
 * Screen callbacks that receive a loaded page of orders and a confirmed receipt.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.list;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IIntegralOrderlistView extends IView2 {

    void integralOrderlist(List<IntegralOrderlistEntity> list);

    void confirmReceipt();
}
