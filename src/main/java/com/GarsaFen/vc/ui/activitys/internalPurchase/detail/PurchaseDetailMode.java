/*
 * Turns two PurchaseService requests into RxJava Observables for the presenter. Each subscription
 * starts one request with the caller's map as parameters and passes the callback's results to the
 * emitter. Only onNext (and, for the detail call, onError) are forwarded; neither Observable ever
 * calls onComplete.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.detail;

import com.GarsaFen.vc.purchase.PurchaseService;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailBean;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class PurchaseDetailMode implements IModel {
    /**
     * Each subscription sends a new add-to-cart request. Only onNext is overridden here, so the
     * subscriber sees each result object and nothing else from this callback.
     */
    public Observable<Object> cartAddToShoppingCarModel(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                PurchaseService.addToCart(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object o) {
                        emitter.onNext(o);
                    }
                }, map);
            }
        });
    }

    /**
     * Fetches goods detail for the parameters in map and emits each ProductDetailBean the callback
     * delivers.
     */
    public Observable<ProductDetailBean> ngDetailInfo(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<ProductDetailBean>() {
            @Override
            public void subscribe(final ObservableEmitter<ProductDetailBean> emitter) {
                PurchaseService.getGoodsDetail(new SimpleHttpCallback<ProductDetailBean>(){

                    @Override
                    public void onError(int code, String exception) {
                        // In RxJava 2, an onError after disposal goes to the global error handler
                        // instead of the subscriber. Checking isDisposed keeps a late failure from
                        // reaching that handler.
                        if (!emitter.isDisposed()) {
                            // The numeric code is dropped; only the message text travels on. That
                            // text may be null, which the presenter turns into "".
                            emitter.onError(new Throwable(exception));
                        }
                    }

                    @Override
                    public void onNext(ProductDetailBean entity) {
                        emitter.onNext(entity);
                    }
                }, map);
            }
        });
    }
}
