/*
 * Wraps four PurchaseService callback requests as RxJava Observables, passing the caller's
 * parameter map through unchanged. Because each uses Observable.create, no request is sent until
 * something subscribes, and each subscription sends a new one. Only recommdGoodsModel forwards
 * failures to the subscriber; the other three override just onNext.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.list;

import com.GarsaFen.vc.purchase.PurchaseService;
import com.GarsaFen.vc.ui.activitys.internalPurchase.home.PurchaseHomeRecommendBean;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

/**
 * Keeps no state; every method builds a fresh Observable from its map argument.
 */
public class PurchaseListModel implements IModel {
    //推荐商品
    public Observable<List<PurchaseHomeRecommendBean>> recommdGoodsModel(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<List<PurchaseHomeRecommendBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<PurchaseHomeRecommendBean>> emitter) throws Exception {
                // The map goes out as the request parameters; the callback's onNext passes the
                // parsed list straight to the emitter.
                PurchaseService.getRecommendGoods(new IHttpCallback<List<PurchaseHomeRecommendBean>>() {
                    @Override
                    public void onNext(List<PurchaseHomeRecommendBean> bean) {
                        emitter.onNext(bean);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // In RxJava, emitting onError after the subscriber has disposed would
                        // route the error to the global error handler, so the error is only
                        // emitted while someone is still subscribed.
                        if (!emitter.isDisposed()) {
                            // Only the message is kept; the numeric code is dropped, so
                            // subscribers cannot tell failure kinds apart by code.
                            emitter.onError(new Throwable(errorMsg));
                        }
                    }
                }, map);
            }
        });
    }

    //列表筛选排序
    public Observable<ProductListBean> showProductTypeModel(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<ProductListBean>() {
            @Override
            public void subscribe(final ObservableEmitter<ProductListBean> emitter) throws Exception {
                // Only onNext is overridden, so failures stay with SimpleHttpCallback and are not
                // passed to the emitter.
                PurchaseService.getProductsByType(new SimpleHttpCallback<ProductListBean>() {
                    @Override
                    public void onNext(ProductListBean productListBean) {
                        emitter.onNext(productListBean);
                    }
                }, map);
            }
        });
    }

    //搜索商品筛选排序
    public Observable<ProductListBean> getProductListModel(final Map<String, String> map){
        return Observable.create(new ObservableOnSubscribe<ProductListBean>() {
            @Override
            public void subscribe(final ObservableEmitter<ProductListBean> emitter) throws Exception {
                // Same shape as showProductTypeModel but calls searchProducts; both emit
                // ProductListBean, so subscribers receive the same type from either source.
                PurchaseService.searchProducts(new SimpleHttpCallback<ProductListBean>() {
                    @Override
                    public void onNext(ProductListBean productListBean) {
                        emitter.onNext(productListBean);
                    }
                }, map);
            }
        });
    }

    //加入购物车
    public Observable<Object> cartAddToShoppingCarModel(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // Typed as Object because nothing here reads the response body; a subscriber only
                // learns that a response arrived.
                PurchaseService.addToCart(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object o) {
                        emitter.onNext(o);
                    }
                }, map);
            }
        });
    }
}
