/*
 * Presenter connecting PurchasePromotionsView to PurchasePromotionsMode. Each public method takes
 * or builds a parameter map, subscribes to the matching model Observable through the base class's
 * $subScriber, and passes the result to one view callback. createModel supplies the model instance
 * that the base class exposes as model.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.promotions;

import android.text.TextUtils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.ui.activitys.promotions.ProductPromotionsSumBean;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

class PurchasePromotionsPresenter extends MartianPersenter<PurchasePromotionsView, PurchasePromotionsMode> {
    PurchasePromotionsPresenter(PurchasePromotionsView iview) {
        super(iview);
    }

    @Override
    protected PurchasePromotionsMode createModel() {
        return new PurchasePromotionsMode();
    }

    /**
     * 商品列表
     */
    public void getPromotionsList(Map<String, String> map) {
        // The caller's map goes to the service unchanged, and the resulting list is shown through
        // showProductType.
        $subScriber(model.ngPromotionsList(map), new HttpSubscriber2<ProductListBean>() {
            @Override
            public void onNext(ProductListBean body) {
                iView.showProductType(body);
            }
        });
    }

    /**
     * 获取促销商品数量
     */
    public void getPromotionsSum(String activeId, String activeType) {
        // With no stored token the request is never sent, so a logged-out view never receives
        // showProductSum.
        if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {

            return;
        }
        // Capacity 2 matches the two keys put below.
        Map<String, String> params = new HashMap<>(2);
        params.put("activeId", activeId);
        params.put("activeType", activeType);
        $subScriber(model.getPromotionsSum(params), new HttpSubscriber2<ProductPromotionsSumBean>() {
            @Override
            public void onNext(ProductPromotionsSumBean body) {
                iView.showProductSum(body);
            }
        });
    }

    /**
     * 添加到购物车
     */
    public void AddtoShoppingCartPresenter(String commodityInfo, String type) {
        // commodityInfo and type are sent as given; the caller is responsible for their format.
        Map<String, String> params = new HashMap<>();
        params.put("commodityInfo", commodityInfo);
        params.put("type", type);
        $subScriber(model.cartAddToShoppingCarModel(params), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object body) {
                // Only this callback checks iView for null before notifying it.
                if (iView != null) iView.AddtoShoppingCart();
            }
        });
    }
}
