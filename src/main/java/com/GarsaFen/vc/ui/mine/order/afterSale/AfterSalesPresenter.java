/*
 * Presenter for the after-sales screen. exchangeGoodsPresenter packs the six form values into a
 * map, shows loading and subscribes to the model's submit request. Either outcome dismisses
 * loading, and only success calls exchangeGoodsView. refundCasePresenter sends the type and hands
 * the reason list to refundCaseView on success.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSalesPresenter extends MartianPersenter<IAfterSalesView, AfterSalesModel> {
    public AfterSalesPresenter(IAfterSalesView iView) {
        super(iView);
    }

    @Override
    protected AfterSalesModel createModel() {
        return new AfterSalesModel();
    }

    /**
     * 提交售后申请
     */
    public void exchangeGoodsPresenter(String orderID, String reason, String descriptionStr, String type, String commodityInfo, String image) {
        Map<String, String> map = new HashMap<>();
        // Keys go to the server exactly as written; this request uses orderID, unlike the order_id
        // key in AfterSalesGoodsPresenter, so keep each spelling as it is.
        map.put("orderID", orderID);
        map.put("reason", reason);
        map.put("description", descriptionStr);
        map.put("type", type);
        map.put("commodityInfo", commodityInfo);
        map.put("image", image);
        // Shown before subscribing so the loading state covers the whole request; both callbacks
        // below dismiss it.
        iView.showLoading();
        $subScriber(model.exchangeGoodsModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure loading closes but exchangeGoodsView is not called, so the screen
                // stays on the form.
                iView.dismissLoading();
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // The view is told of success before loading is dismissed.
                iView.exchangeGoodsView();
                iView.dismissLoading();
            }
        });
    }

    /**
     * 获取退款理由
     *
     * @param type
     */
    public void refundCasePresenter(String type) {
        Map<String, String> map = new HashMap<>();
        // The type value is sent as given; a null type is still put into the HashMap.
        map.put("type", type);
        $subScriber(model.refundCaseModel(map), new HttpSubscriber2<List<ReasonEntity>>() {
            // Only onNext is overridden, so a failure goes to HttpSubscriber2's default handling
            // and refundCaseView is not called.
            @Override
            public void onNext(List<ReasonEntity> result) {
                super.onNext(result);
                iView.refundCaseView(result);
            }
        });

    }
}
