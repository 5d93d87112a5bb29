/*
 * Exposes the two store queries as RxJava observables. Each method wraps a callback-style
 * ShoppingApiCalls request in Observable.create, so the HTTP call starts only when subscribed to,
 * once per subscription. params are passed through unchanged. The callback's onNext and onError
 * are relayed to the emitter; onComplete is never called, so a subscriber receives only lists or
 * an error.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.deliver_goods_stores;

import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class DeliverGoodsStoresMode implements IModel {
    /**
     * 全部门店
     */
    public Observable<List<DeliverGoodsStoresEntity>> listAll(final Map<String, String> params) {
        return Observable.create(new ObservableOnSubscribe<List<DeliverGoodsStoresEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<DeliverGoodsStoresEntity>> emitter) {
                ShoppingApiCalls.listAllOfflineStores(new IHttpCallback<List<DeliverGoodsStoresEntity>>() {
                    @Override
                    public void onError(int eCode, String errMsg) {
                        // Only errMsg survives, wrapped in a plain Throwable; eCode is dropped.
                        // The isDisposed check keeps RxJava from handing an error that arrives
                        // after disposal to its global RxJavaPlugins handler.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(errMsg));
                        }
                    }
                    @Override
                    public void onNext(List<DeliverGoodsStoresEntity> deliverGoodsStoresEntities) {
                        // RxJava's create emitter already discards onNext after disposal, so no
                        // check is needed here; each list is emitted as received.
                        emitter.onNext(deliverGoodsStoresEntities);
                    }
                }, params);
            }
        });
    }

    /**
     * 有货门店
     */
    public Observable<List<DeliverGoodsStoresEntity>> listHaveStock(final Map<String, String> params) {
        return Observable.create(new ObservableOnSubscribe<List<DeliverGoodsStoresEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<DeliverGoodsStoresEntity>> emitter) {
                // Same wrapping as listAll, but for the stores that have stock; params pass
                // through unchanged.
                ShoppingApiCalls.listStockOfflineStores(new IHttpCallback<List<DeliverGoodsStoresEntity>>() {
                    @Override
                    public void onError(int eCode, String errMsg) {
                        // Same guard as in listAll: an error after disposal is dropped instead of
                        // going to the global handler.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(errMsg));
                        }
                    }

                    @Override
                    public void onNext(List<DeliverGoodsStoresEntity> deliverGoodsStoresEntities) {
                        emitter.onNext(deliverGoodsStoresEntities);
                    }
                }, params);
            }
        });
    }
}
