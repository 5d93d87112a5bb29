/*
 * Single callback through which the presenter delivers one page of delivery detail data.
 */
package com.GarsaFen.vc.ui.activitys.delivery.detail;

import com.lorriria.lib.mvp.IView2;

public interface DeliveryDetailView extends IView2 {
    void sendDetailBean(DeliveryDetailBean bean);
}
