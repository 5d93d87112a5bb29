/*
 * Wraps the callback-based OrderRequests.listStockWithPickupShops request in an RxJava Observable.
 * The request is sent with the given params each time the Observable is subscribed. A successful
 * list is emitted through onNext, and a failure becomes a Throwable that carries the server
 * message.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.shop;

import com.GarsaFen.vc.order.api.OrderRequests;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class GetGoodShopMode implements IModel{
    public Observable<List<GetGoodShopEntity>> getShop(Map<String, String> params){
        return Observable.create(e -> OrderRequests.listStockWithPickupShops(new IHttpCallback<List<GetGoodShopEntity>>() {
            @Override
            public void onError(int code, String msg) {
                // Skipping onError after disposal keeps RxJava from routing an undeliverable error
                // to its global handler. The numeric code is dropped; only msg reaches the
                // subscriber.
                if (!e.isDisposed()) {
                    e.onError(new Throwable(msg));
                }
            }

            @Override
            public void onNext(List<GetGoodShopEntity> t) {
                e.onNext(t);
            }
        }, params));
    }
}
