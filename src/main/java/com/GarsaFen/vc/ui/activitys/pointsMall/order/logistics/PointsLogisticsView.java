/*
 * Callback the logistics presenter uses to hand one loaded PointsLogisticsBean to the screen.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.logistics;

import com.lorriria.lib.mvp.IView2;

public interface PointsLogisticsView extends IView2 {
    void sendLogList(PointsLogisticsBean list);
}
