/*
 * Receives a loaded points-home response from the presenter.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.home;

import com.lorriria.lib.mvp.IView2;

public interface PointsHomeView extends IView2 {
    void sendGoodsList(PointsHomeBean points);
}
