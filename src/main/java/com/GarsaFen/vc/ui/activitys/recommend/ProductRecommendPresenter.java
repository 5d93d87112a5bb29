/*
 * Builds the request parameters for the recommendation list and passes the model's result or
 * failure on to the view.
 */
package com.GarsaFen.vc.ui.activitys.recommend;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ProductRecommendPresenter extends MartianPersenter<ProductRecommendView, ProductRecommendMode> {

    ProductRecommendPresenter(ProductRecommendView iView) {
        super(iView);
    }

    @Override
    protected ProductRecommendMode createModel() {
        return new ProductRecommendMode();
    }

    /**
     * Sends the goods id plus the current longitude and latitude held on CApp; a null goods id is
     * placed in the HashMap as is.
     */
    public void getRecommendList(String goodsId) {
        Map<String,String> map = new HashMap<>();
        map.put("goodsId",goodsId);
        map.put("longitude",CApp.longitude);
        map.put("latitude",CApp.latitude);
        $subScriber(model.getRecommendList(map), new HttpSubscriber2<List<ProductListBean.GoodsBean>>() {
            @Override
            public void onError(Throwable e) {
                // The base onError handling runs first, then the view is told the load failed.
                super.onError(e);
                // Both callbacks skip the view when iView is null.
                if (iView != null) {
                    iView.sendRecommendError();
                }
            }

            @Override
            public void onNext(List<ProductListBean.GoodsBean> goodsBeans) {
                if (iView != null) {
                    iView.sendRecommendList(goodsBeans);
                }
            }
        });
    }
}
