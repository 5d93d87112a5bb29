/*
 * Wraps three callback-based PurchaseService requests in RxJava Observables for the presenter to
 * subscribe to. Each Observable sends its request only when subscribed, passing the caller's map
 * as the request parameters, and forwards the callback's result as onNext. The first two also turn
 * a service error into onError, keeping only the message. None of the three calls onComplete, so a
 * subscriber receives at most a value or an error but never completion.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.promotions;

import com.GarsaFen.vc.purchase.PurchaseService;
import com.GarsaFen.vc.ui.activitys.promotions.ProductPromotionsSumBean;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class PurchasePromotionsMode implements IModel {

    /**
     * Despite the method name, the request goes to getExchangeStatus with the map passed through
     * unchanged.
     */
    public Observable<ProductPromotionsSumBean> getPromotionsSum(final Map<String, String> map) {

        return Observable.create(new ObservableOnSubscribe<ProductPromotionsSumBean>() {
            @Override
            public void subscribe(final ObservableEmitter<ProductPromotionsSumBean> emitter) {

                PurchaseService.getExchangeStatus(new IHttpCallback<ProductPromotionsSumBean>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        // Skipping onError after disposal keeps the error from reaching RxJava's
                        // global error handler once the subscriber has gone.
                        if (!emitter.isDisposed()) {
                            // The numeric error code is dropped; only errorMsg travels downstream.
                            emitter.onError(new Throwable(errorMsg));
                        }
                    }

                    @Override
                    public void onNext(ProductPromotionsSumBean user) {
                        // No disposal check is needed here, since the create emitter ignores
                        // onNext after disposal.
                        emitter.onNext(user);
                    }
                }, map);
            }
        });
    }

    public Observable<ProductListBean> ngPromotionsList(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<ProductListBean>() {
            @Override
            public void subscribe(final ObservableEmitter<ProductListBean> emitter) {

                PurchaseService.getActivityProducts(new IHttpCallback<ProductListBean>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(errorMsg));
                        }
                    }

                    @Override
                    public void onNext(ProductListBean user) {
                        emitter.onNext(user);
                    }
                }, map);
            }
        });
    }

    public Observable<Object> cartAddToShoppingCarModel(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                // Only onNext is forwarded to the emitter, so from this Observable a subscriber
                // sees a value on success and nothing at all on failure.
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
