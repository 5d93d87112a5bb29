/*
 * Builds the request map for an order id, subscribes to the model's Observable through
 * $subScriber, and forwards each result to the view.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.list;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.Map;

public class PointsAfterListPresenter extends MartianPersenter<PointsAfterListView, PointsAfterListModel> {

    public PointsAfterListPresenter(PointsAfterListView iView) {
        super(iView);
    }

    @Override
    protected PointsAfterListModel createModel() {
        return new PointsAfterListModel();
    }

    public void pointsAfterList(String orderId) {
        Map<String, String> map = new HashMap<>();
        // The server parameter is named order_id, while the intent extra is named orderId.
        map.put("order_id", orderId);
        $subScriber(model.pointsAfterList(map), new HttpSubscriber2<PointsAfterListBean>() {
            @Override
            public void onNext(PointsAfterListBean pointsAfterListBean) {
                // Skips delivery when no view is attached, so a late response does nothing.
                if (iView != null) {
                    iView.sendAfterList(pointsAfterListBean);
                }
            }
        });
    }
}
