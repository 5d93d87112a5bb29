/*
 * Builds the store query from search text and paging values, subscribes to the model's observable
 * through the base presenter's $subScriber helper, and hands the outcome to the view: a list goes
 * to getShop and any error to getShopError.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder.shop;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NG_GetGoodShopPresenter extends MartianPersenter<ING_GetGoodShopView, NG_GetGoodShopMode> {

    public NG_GetGoodShopPresenter(ING_GetGoodShopView iView) {
        super(iView);
    }

    @Override
    protected NG_GetGoodShopMode createModel() {
        return new NG_GetGoodShopMode();
    }
    public void getShop(String key,String pageIndex,String pageSize) {
        Map<String, String> params = new HashMap<>();
        // All three values travel as strings, so the caller passes page numbers already converted
        // to text.
        params.put("keywords", key);
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);

        $subScriber(model.getShop(params), new HttpSubscriber2<List<NG_GetGoodShopEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Base handling runs first, and the view call is skipped when no view is attached.
                if (iView != null) {
                    iView.getShopError();
                }
            }

            @Override
            public void onNext(List<NG_GetGoodShopEntity> getGoodShopEntities) {
                super.onNext(getGoodShopEntities);
                if (iView != null) {
                    iView.getShop(getGoodShopEntities);
                }
            }
        });
    }
}
