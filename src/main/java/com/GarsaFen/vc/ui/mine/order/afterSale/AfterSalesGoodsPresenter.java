/*
 * Loads the goods of one order for an after-sales request. getAfterSalesGoods sends order_id and
 * order_type to the model and subscribes through $subScriber. The view is called on both outcomes,
 * so it gets a list to show whether the load works or fails.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSalesGoodsPresenter extends MartianPersenter<IAfterSalesGoodsView, AfterSalesGoodsModel> {
    public AfterSalesGoodsPresenter(IAfterSalesGoodsView iView) {
        super(iView);
    }

    @Override
    protected AfterSalesGoodsModel createModel() {
        return new AfterSalesGoodsModel();
    }


    public void getAfterSalesGoods(String orderId,String orderType) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id",orderId);
        map.put("order_type",orderType);
        $subScriber(model.getAfterSalesGoods(map),  new HttpSubscriber2<List<AfterSalesGoodsEntity>>(){

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A failure is reported as an empty list, so the view cannot tell a failed load
                // from an order with no goods.
                iView.getAfterSalesGoods(new ArrayList<>());
            }

            @Override
            public void onNext(List<AfterSalesGoodsEntity> result) {
                super.onNext(result);
                iView.getAfterSalesGoods(result);
            }
        });
    }

}
