/*
 * Callbacks that give a screen its pending orders and the mark-delivered outcome.
 */
package com.GarsaFen.vc.ui.activitys.delivery;

import com.lorriria.lib.mvp.IView2;

public interface DeliveryView extends IView2 {
    void sendPendingBean(DeliveryPendingBean bean);

    void sendFinishSuccess();

    void sendFinishError();
}
