/*
 * Turns view requests into model calls and routes each successful result back to one
 * ProductPromotionsView callback. Three methods build a query map from their arguments, while
 * getPromotionsList passes the caller's map as it is. Each method hands the model's Observable and
 * a HttpSubscriber2 to the inherited $subScriber. Only onNext is overridden here, so failures are
 * handled by whatever HttpSubscriber2 provides.
 */
package com.GarsaFen.vc.ui.activitys.promotions;

import android.text.TextUtils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

class ProductPromotionsPresenter  extends MartianPersenter<ProductPromotionsView,ProductPromotionsMode>{
    ProductPromotionsPresenter(ProductPromotionsView productPromotionsView) {
        super(productPromotionsView);
    }

    @Override
    protected ProductPromotionsMode createModel() {
        return new ProductPromotionsMode();
    }

    public void getPromotionsList(Map<String, String> map) {
        $subScriber(model.getPromotionsList(map), new HttpSubscriber2<ProductListBean>() {
            @Override
            public void onNext(ProductListBean usersBean) {
                iView.showProductType(usersBean);
            }
        });
    }


    public void getChangeList(String activeId, String s, int page) {
        // If the value stored under R.string.token is empty, the request is skipped and the view
        // gets no callback.
        if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))){
            return;
        }
        Map<String, String> map = new HashMap<>(2);
        map.put("activeId", activeId);
        map.put("type", s);
        // The page number is sent as a decimal string; for example, page 2 becomes "2".
        map.put("pageindex", String.valueOf(page));


        $subScriber(model.getChangeList(map), new HttpSubscriber2<ProductPromotionsBean>() {
            @Override
            public void onNext(ProductPromotionsBean usersBean) {
                iView.showProductDialog(usersBean);
            }
        });
    }

    public void getPromotionsSum(String activeId, String activeType,String s) {
        // Same token guard as getChangeList: with no token, no request is made and showProductSum
        // is never called.
        if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))){
            return;
        }
        Map<String, String> map = new HashMap<>(2);
        map.put("activeId", activeId);
        map.put("activeType", activeType);
        map.put("type", s);

        $subScriber(model.getPromotionsSum(map), new HttpSubscriber2<ProductPromotionsSumBean>() {
            @Override
            public void onNext(ProductPromotionsSumBean usersBean) {
                iView.showProductSum(usersBean);
            }
        });
    }
    public void getChangeCheck(String activeId, String productid,String type,boolean isDelete) {
        Map<String, String> map = new HashMap<>(2);
        map.put("activeId", activeId);
        map.put("productid", productid);
        map.put("type", type);
        // is_delete is sent only when true. When false, the key is absent rather than set to "0".
        if (isDelete){
            map.put("is_delete", "1");
        }

        $subScriber(model.getChangeCheck(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object o) {
                // The view receives the isDelete flag passed to this call, not anything from the
                // response.
                iView.showProductCheck(isDelete);
            }
        });
    }
}
