/*
 * Callback through which PointsListPresenter hands the fetched goods list to the screen.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.List;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface PointsListView extends IView2 {
    void sendGoodsList(List<PointsListBean> pointsListActivityBeans);
}
