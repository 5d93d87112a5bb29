/*
 * Loads product details and sends cart and product-action requests for the product details view.
 * Both detail overloads build a request map with the location from CApp plus the goods ID, then
 * pass it to one private method. That method reports either the entity or a plain error callback
 * to the view. The cart add uses a fresh AddProductCardModel instance instead of this presenter's
 * model.
 */
package com.GarsaFen.vc.ui.product.details;

import com.GarsaFen.vc.CApp;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailsPresenter extends MartianPersenter<IProductDetailsView, ProductDetailsModel> {
    public ProductDetailsPresenter(IProductDetailsView view) {
        super(view);

    }

    @Override
    protected ProductDetailsModel createModel() {
        return new ProductDetailsModel();
    }

    /**
     * 请求商品详情
     */
    public void getProductDetailsPresenter(String goodsId) {
        Map<String, String> map = new HashMap<>();
        // CApp.latitude is sent under the key dimensionality, not latitude.
        map.put("dimensionality", CApp.latitude);
        map.put("longitude", CApp.longitude);
        map.put("goodsId", goodsId);
        requestProductDetailsPresenter(map);
    }


    public void getProductDetailsPresenter(String shopId, String machineIMEI) {
        Map<String, String> map = new HashMap<>();
        map.put("dimensionality", CApp.latitude);
        map.put("longitude", CApp.longitude);
        // shopId is sent under the goodsId key, and machineIMEI under barcode.
        map.put("goodsId", shopId);
        map.put("barcode", machineIMEI);
        requestProductDetailsPresenter(map);
    }

    private void requestProductDetailsPresenter(Map<String, String> map) {
        $subScriber(model.requestProductDetails(map), new HttpSubscriber2<ProductDetailsEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view is told of the failure only after HttpSubscriber2's default handling
                // has run.
                iView.getProductDetailsError();
            }

            @Override
            public void onNext(ProductDetailsEntity objects) {
                super.onNext(objects);
                iView.getProductDetails(objects);
            }
        });
    }


    /**
     * 收藏商品
     */
    public void requestAddShooppCardPresenter(String commodityInfo) {
        Map<String, String> map = new HashMap<>();
        // Only commodityInfo is sent, with no cartType key, unlike the method of the same name in
        // AddProductCardPresenter.
        map.put("commodityInfo", commodityInfo);
        $subScriber(new AddProductCardModel().cartAddToShoppingCarModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object obj) {
                iView.respAddProductCard();
            }
        });
    }

    public void requestProductCollectionPresenter(String productId, final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("productid", productId);
        map.put("type", type);
        $subScriber(model.delCollectRequestModel(map), new HttpSubscriber2() {
            @Override
            public void onNext(Object obj) {
                super.onNext(obj);
                // type is echoed back so the view knows which action finished. A failed request
                // triggers no callback, because the model stream never emits an error.
                iView.respCollectProduct(type);
            }
        });
    }


}
