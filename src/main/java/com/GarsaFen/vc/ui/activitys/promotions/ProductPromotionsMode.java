/*
 * Wraps four ShopApi callback calls as RxJava Observables for the promotions presenter. Each
 * method builds an Observable with Observable.create, and its subscribe action starts the request.
 * Nothing is sent until something subscribes, and each new subscription sends the request again. A
 * callback's onNext result is forwarded unchanged. onError becomes a Throwable carrying only the
 * message text, so the numeric error code is dropped. The query map is passed straight through to
 * ShopApi.
 */
package com.GarsaFen.vc.ui.activitys.promotions;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class ProductPromotionsMode implements IModel {

    /**
     * Posts a goods action. The result type is Object because the shown caller only reacts to
     * success and ignores the content.
     */
    public Observable<Object> getChangeCheck(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                    ShopApi.postGoodsAction(new IHttpCallback<Object>() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // The error is only emitted while the subscriber is still attached. In
                            // RxJava 2, emitting after disposal would send it to the global error
                            // handler instead.
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable(errorMsg));
                            }
                        }

                        @Override
                        public void onNext(Object s) {
                            // Forwarded without a disposal check, because the create emitter
                            // itself drops values once disposed.
                            emitter.onNext(s);
                        }
                    }, map);
                }
        );
    }

    /**
     * Fetches the goods for the presenter's dialog, using the activeId, type and pageindex keys
     * that the presenter builds.
     */
    public Observable<ProductPromotionsBean> getChangeList(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<ProductPromotionsBean>) emitter -> {
                    ShopApi.getPromotions(new IHttpCallback<ProductPromotionsBean>() {
                        @Override
                        public void onError(int i, String s) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable(s));
                            }
                        }

                        @Override
                        public void onNext(ProductPromotionsBean netItemDto) {
                            emitter.onNext(netItemDto);
                        }
                    }, map);
                }
        );
    }

    /**
     * Loads a page of products into the shared ProductListBean type rather than a
     * promotions-specific bean.
     */
    public Observable<ProductListBean> getPromotionsList(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<ProductListBean>) emitter -> {
                    ShopApi.getProductListPage(new IHttpCallback<ProductListBean>() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable(errorMsg));
                            }
                        }

                        @Override
                        public void onNext(ProductListBean s) {
                            emitter.onNext(s);
                        }
                    }, map);
                }
        );
    }

    /**
     * Fetches the subtotal, message and condition flag for one activity.
     */
    public Observable<ProductPromotionsSumBean> getPromotionsSum(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<ProductPromotionsSumBean>) emitter -> {
                    ShopApi.getPromotionsSum(new IHttpCallback<ProductPromotionsSumBean>() {
                        @Override
                        public void onError(int i, String s) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable(s));
                            }
                        }

                        @Override
                        public void onNext(ProductPromotionsSumBean netItemDto) {
                            emitter.onNext(netItemDto);
                        }
                    }, map);
                }
        );
    }
}
