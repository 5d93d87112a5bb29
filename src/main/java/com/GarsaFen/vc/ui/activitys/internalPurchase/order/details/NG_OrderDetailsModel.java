/*
 * Turns two PurchaseService callback calls, adding to cart and fetching order details, into RxJava
 * Observables for the presenter. Each Observable.create runs its request anew for every
 * subscription and passes the map as the request parameters. Only the callback's onNext value is
 * forwarded to the emitter.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.order.details;

import com.GarsaFen.vc.purchase.PurchaseService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class NG_OrderDetailsModel implements IModel {
    public Observable<Object> cartAddToShoppingCarModel(Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // Only onNext is overridden, so the emitter gets the result object, and the
                // Observable emits nothing until the callback fires.
                PurchaseService.addToCart(new SimpleHttpCallback<Object>(){
                    @Override
                    public void onNext(Object obj) {
                        emitter.onNext(obj);
                    }
                }, map);
            }
        });
    }

    public Observable<NG_OrderDetailsEntity> detailModel(Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<NG_OrderDetailsEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NG_OrderDetailsEntity> emitter) throws Exception {
                PurchaseService.getOrderDetails(new SimpleHttpCallback<NG_OrderDetailsEntity>(){
                    @Override
                    public void onNext(NG_OrderDetailsEntity order) {
                        emitter.onNext(order);
                    }
                }, map);
            }
        });
    }
}
