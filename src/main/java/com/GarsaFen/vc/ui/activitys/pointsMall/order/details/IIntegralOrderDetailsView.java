/*
 * Callbacks that an order-details screen implements to receive the loaded order entity and the
 * cancel-reason list, and to learn when cancel, receipt confirmation, after-sale cancellation or
 * express-number entry has finished.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.details;

import android.app.Dialog;

import com.GarsaFen.vc.ui.mine.order.reason.ReasonEntity;
import com.lorriria.lib.mvp.IView;

import java.util.List;

public interface IIntegralOrderDetailsView extends IView {
    void integralOrderDetails(IntegralOrderDetailsEntity entity);
    void cancelOrder();
    void confirmReceipt();
    void integralCancelList(List<ReasonEntity> list);
    void cancelAftersale();
    void fillExpressSn(Dialog dialog);
}
