/*
 * Callback through which the presenter delivers after-sale records.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.list;

import com.lorriria.lib.mvp.IView2;

public interface PointsAfterListView extends IView2 {
    void sendAfterList(PointsAfterListBean pointsAfterListBean);
}
