/*
 * Callbacks through which the delivery list presenter hands its screen the full list, the pending
 * data, and the outcome of confirming a delivery.
 */
package com.GarsaFen.vc.ui.activitys.delivery.all;

import com.GarsaFen.vc.ui.activitys.delivery.DeliveryPendingBean;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface DeliveryAllView extends IView2 {
    void sendAllBean(List<DeliveryAllBean> bean);
    void sendPendingBean(DeliveryPendingBean bean);
    void sendFinishError();
    void sendFinishSuccess();
}
