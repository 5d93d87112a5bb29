/*
 * Builds the tracking request from an order id and a store type, subscribes to
 * PointsLogisticsModel through $subScriber, and hands the loaded bean to the view.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.logistics;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.Map;

public class PointsLogisticsPresenter extends MartianPersenter<PointsLogisticsView, PointsLogisticsModel> {
    public PointsLogisticsPresenter(PointsLogisticsView ibaseview) {
        super(ibaseview);
    }

    @Override
    protected PointsLogisticsModel createModel() {
        return new PointsLogisticsModel();
    }

    public void pointsLogistics(String orderid,String store_type){
        Map<String, String> params = new HashMap<>();
        // The order id goes under the key orderId, while the activity reads it from the Intent
        // extra order_id.
        params.put("orderId", orderid);
        params.put("store_type", store_type);
        // Failures fall to HttpSubscriber2's default onError, and the view gets no call in that
        // case.
        this.$subScriber(model.pointsLogistics(params), new HttpSubscriber2<PointsLogisticsBean>() {
            @Override
            public void onNext(PointsLogisticsBean bean) {
                if (iView != null) {
                    iView.sendLogList(bean);
                }
            }
        });
    }
}
