/*
 * Two callbacks through which the presenter gives the screen either the loaded goods detail or an
 * error message.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.detail;

import com.lorriria.lib.mvp.IView2;

public interface PointsDetailView extends IView2 {
    void sendGoodsError(String msg);

    void sendGoodsBean(PointsDetailBean bean);

}
