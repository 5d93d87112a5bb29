/*
 * Sits between PurchaseDetailView and PurchaseDetailMode. Each public method builds a string
 * parameter map, subscribes to the model's Observable through $subScriber, and forwards success or
 * failure to the view. createModel supplies the PurchaseDetailMode that the model field refers to
 * here.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.detail;

import com.GarsaFen.vc.ui.activitys.detail.ProductDetailBean;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

class PurchaseDetailPresenter extends MartianPersenter<PurchaseDetailView, PurchaseDetailMode> {

    PurchaseDetailPresenter(PurchaseDetailView iView) {
        super(iView);
    }

    /**
     * Sends commodityInfo and type under those exact keys. The view callback takes no arguments,
     * so success is signalled without passing the server's result.
     */
    public void AddtoShoppingCartPresenter(String commodityInfo, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("commodityInfo", commodityInfo);
        map.put("type", type);
        $subScriber(model.cartAddToShoppingCarModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object o) {
                // Results are forwarded only while iView is non-null; with a null view, the
                // response is dropped.
                if (iView != null) {
                    iView.AddtoShoppingCart();
                }
            }
        });
    }

    /**
     * goodsId is the only parameter sent, under the key "goodsId".
     */
    public void ngDetailInfo(String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        $subScriber(model.ngDetailInfo(map), new HttpSubscriber2<ProductDetailBean>() {
            @Override
            public void onError(Throwable e) {
                // The base handling runs first, then the view gets the message. A null message
                // becomes "", so sendGoodsError never receives null from here.
                super.onError(e);
                if (iView != null) {
                    iView.sendGoodsError(e.getMessage() == null ? "" : e.getMessage());
                }
            }

            @Override
            public void onNext(ProductDetailBean entity) {
                if (iView != null) {
                    iView.sendGoodsBean(entity);
                }
            }
        });
    }

    @Override
    protected PurchaseDetailMode createModel() {
        return new PurchaseDetailMode();
    }
}
