/*
 * Connects the order details view to NG_OrderDetailsModel. Each public method builds a request
 * map, subscribes to the model's Observable through $subScriber, and reports to the view from
 * onNext.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.order.details;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

public class NG_OrderDetailsPresenter extends MartianPersenter<ING_OrderDetailsView, NG_OrderDetailsModel> {
    public NG_OrderDetailsPresenter(ING_OrderDetailsView iView) {
        super(iView);
    }

    @Override
    protected NG_OrderDetailsModel createModel() {
        return new NG_OrderDetailsModel();
    }

    /**
     * The view is told only after the model emits a result.
     */
    public void AddtoShoppingCartPresenter(String commodityInfo, String type) {
        // Both arguments go into the map under the keys commodityInfo and type, and the model
        // passes that map to the add-to-cart call.
        Map<String, String> map = new HashMap<>();
        map.put("commodityInfo", commodityInfo);
        map.put("type", type);
        $subScriber(this.model.cartAddToShoppingCarModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object obj) {
                // The emitted object is ignored; the view is only told that a result arrived.
                NG_OrderDetailsPresenter.this.iView.AddtoShoppingCart();
            }
        });
    }

    /**
     * Requests details for orderId. Loading is shown before subscribing and dismissed only
     * after detailsView has received the entity.
     */
    public void detailsPresenter(String orderId) {
        Map<String, String> map = new HashMap<>();
        // The order id is sent under the key order_id.
        map.put("order_id", orderId);
        this.iView.showLoading();
        $subScriber(this.model.detailModel(map), new HttpSubscriber2<NG_OrderDetailsEntity>() {
            @Override
            public void onNext(NG_OrderDetailsEntity orderDetailsEntity) {
                super.onNext(orderDetailsEntity);
                NG_OrderDetailsPresenter.this.iView.detailsView(orderDetailsEntity);
                NG_OrderDetailsPresenter.this.iView.dismissLoading();
            }
        });
    }
}
