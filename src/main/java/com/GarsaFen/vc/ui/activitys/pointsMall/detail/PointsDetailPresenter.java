/*
 * Asks the model for a goods detail by id and passes the outcome to the view. getGoodsDetail
 * builds a one-entry map keyed "goods_id", subscribes to the model's Observable through the base
 * class's $subScriber, and turns the result into sendGoodsBean or the failure into sendGoodsError.
 * The model comes from createModel, which the base class uses to fill the model field.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.detail;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

class PointsDetailPresenter extends MartianPersenter<PointsDetailView, PointsDetailMode> {
    PointsDetailPresenter(PointsDetailView iView) {
        super(iView);
    }

    @Override
    protected PointsDetailMode createModel() {
        return new PointsDetailMode();
    }

    public void getGoodsDetail(String goodsId) {
        Map<String, String> paramsMap = new HashMap<>();
        // The id goes in as given; a null goodsId is stored in the map as a null value, which
        // HashMap allows.
        paramsMap.put("goods_id", goodsId);
        $subScriber(model.getGoodsDetail(paramsMap), new HttpSubscriber2<PointsDetailBean>() {
            @Override
            public void onError(Throwable e) {
                // The base subscriber's error handling runs first, before the view is told.
                super.onError(e);
                // The view may be detached by the time the response comes back, so both callbacks
                // skip it when it is null.
                if (iView != null) {
                    // A Throwable with no message is mapped to "", so the view never receives null
                    // here.
                    iView.sendGoodsError(e.getMessage() == null ? "" : e.getMessage());
                }
            }

            @Override
            public void onNext(PointsDetailBean response) {
                if (iView != null) {
                    iView.sendGoodsBean(response);
                }
            }
        });
    }
}
