/*
 * Wraps the callback-based cart calls of ShoppingApiCalls in RxJava Observables that presenters
 * subscribe to. Each stream is cold: no request is made until subscription, and every new
 * subscription sends a fresh request. A callback's onNext becomes the stream's onNext, and its
 * onError becomes a Throwable that holds only the message text, so the numeric code is dropped. No
 * state is kept between calls, so the methods can be used in any order.
 */
package com.GarsaFen.vc.ui.product.details;

import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.mine.order.list.BuyAgain;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class AddProductCardModel implements IModel {
    /**
     * The map is sent exactly as given; no keys are added here. A failed add reaches this stream
     * as onError.
     */
    public Observable<Object> cartAddToShoppingCarModel(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> e) throws Exception {
                // The callback is typed to BuyAgain but the stream is typed Object, so subscribers
                // receive the response without its concrete type.
                ShoppingApiCalls.addToShoppingCart(new SimpleHttpCallback<BuyAgain>() {
                    @Override
                    public void onError(int code, String msg) {
                        // The disposed check matters because an RxJava 2 emitter that is already
                        // disposed passes a late onError to the global error handler instead of
                        // dropping it. Without the check, a failure that arrives after the screen
                        // unsubscribed would end up there.
                        if (!e.isDisposed()) e.onError(new Throwable(msg));
                    }

                    @Override
                    public void onNext(BuyAgain object) {
                        // No disposed check is needed here, because the emitter itself drops
                        // onNext once it is disposed.
                        e.onNext(object);
                    }
                }, map);
            }
        });
    }

    public Observable<ShoppingTrolleyEntity> btoccartList() {
        return Observable.create(new ObservableOnSubscribe<ShoppingTrolleyEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<ShoppingTrolleyEntity> e) throws Exception {
                // Wraps the B2C cart endpoint the same way as cartListMode does its own; both
                // streams emit a ShoppingTrolleyEntity.
                ShoppingApiCalls.getB2cCartList(new IHttpCallback<ShoppingTrolleyEntity>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (!e.isDisposed()) e.onError(new Throwable(msg));
                    }

                    @Override
                    public void onNext(ShoppingTrolleyEntity object) {
                        e.onNext(object);
                    }
                });
            }
        });
    }

    public Observable<ShoppingTrolleyEntity> cartListMode() {
        return Observable.create(new ObservableOnSubscribe<ShoppingTrolleyEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<ShoppingTrolleyEntity> e) throws Exception {
                ShoppingApiCalls.getCartList(new IHttpCallback<ShoppingTrolleyEntity>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (!e.isDisposed()) e.onError(new Throwable(msg));
                    }

                    @Override
                    public void onNext(ShoppingTrolleyEntity object) {
                        e.onNext(object);
                    }
                });
            }
        });
    }


    public Observable<ProductCartNumBean> getCartNum() {
        return Observable.create(new ObservableOnSubscribe<ProductCartNumBean>() {
            @Override
            public void subscribe(final ObservableEmitter<ProductCartNumBean> e) throws Exception {
                // Emits the bean that holds the cart count. The presenter forwards it to the event
                // bus rather than to a view.
                ShoppingApiCalls.getCartNumber(new IHttpCallback<ProductCartNumBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (!e.isDisposed()) e.onError(new Throwable(msg));
                    }

                    @Override
                    public void onNext(ProductCartNumBean object) {
                        e.onNext(object);
                    }
                });
            }
        });
    }
}
