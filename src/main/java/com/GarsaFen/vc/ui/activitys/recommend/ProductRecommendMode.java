/*
 * Wraps the callback-based ShopApi.getGoodsList call in an RxJava Observable of recommended goods.
 */
package com.GarsaFen.vc.ui.activitys.recommend;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class ProductRecommendMode implements IModel {

    /**
     * Each subscription makes one request with the given parameter map. A result is passed on
     * through onNext and no completion is sent here. An error becomes a Throwable carrying the
     * message, emitted only while the subscriber is still attached.
     */
    public Observable<List<ProductListBean.GoodsBean>> getRecommendList(final Map<String, String> goodsId) {
        return Observable.create((ObservableOnSubscribe<List<ProductListBean.GoodsBean>>) emitter ->
                ShopApi.getGoodsList(new IHttpCallback<List<ProductListBean.GoodsBean>>() {
                    @Override
                    public void onError(int statusCode, String s) {
                        if (!emitter.isDisposed()) emitter.onError(new Throwable(s));
                    }

                    @Override
                    public void onNext(List<ProductListBean.GoodsBean> goodsBeans) {
                        emitter.onNext(goodsBeans);
                    }
                }, goodsId));
    }
}
