/*
 * Wraps the callback-style PurchaseService.getOfflineStores call in an RxJava Observable so the
 * presenter can subscribe to store lookups. The request starts only when something subscribes, and
 * each subscription sends its own request with the given map.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder.shop;

import com.GarsaFen.vc.purchase.PurchaseService;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.List;
import java.util.Map;

public class NG_GetGoodShopMode implements IModel {

    public Observable<List<NG_GetGoodShopEntity>> getShop(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<List<NG_GetGoodShopEntity>>() {

            @Override
            public void subscribe(final ObservableEmitter<List<NG_GetGoodShopEntity>> subscriber) {
                PurchaseService.getOfflineStores(new IHttpCallback<List<NG_GetGoodShopEntity>>() {
                    @Override
                    public void onError(int code, String msg) {
                        // The numeric code is dropped and only msg reaches the presenter; skipping
                        // onError after disposal keeps RxJava from reporting an undeliverable
                        // error.
                        if (!subscriber.isDisposed())
                            subscriber.onError(new Throwable(msg));
                    }

                    @Override
                    public void onNext(List<NG_GetGoodShopEntity> getGoodShopEntities) {
                        subscriber.onNext(getGoodShopEntities);
                    }
                }, map);
            }
        });
    }
}
