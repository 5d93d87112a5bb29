/*
 * Adapts the cart-list request's callback to an RxJava emitter. It passes the parsed cart entity
 * downstream and turns a failure into a Throwable that carries the server message; the error code
 * is dropped.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class CartListCallback implements IHttpCallback<ShoppingTrolleyEntity> {

    final ShoppingTrolleyActMode mode;
    final ObservableEmitter subscriber;

    CartListCallback(ShoppingTrolleyActMode mode, ObservableEmitter subscriber) {
        this.mode = mode;
        this.subscriber = subscriber;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (!subscriber.isDisposed()) {
            subscriber.onError(new Throwable(errorMessage));
        }
    }

    @Override
    public void onNext(ShoppingTrolleyEntity res) {
        subscriber.onNext(res);
    }
}
