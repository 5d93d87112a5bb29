/*
 * Bridges the add-to-cart request's callback into an RxJava emitter: a result is forwarded as the
 * next item, and a failure is signalled as an error that carries neither the code nor the message,
 * and only while the subscriber is still attached.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart;

import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.ObservableEmitter;

class AddToCartCallback extends SimpleHttpCallback<Object> {
    final ShoppingTrolleyActMode mode;
    final ObservableEmitter subscriber;

    AddToCartCallback(ShoppingTrolleyActMode mode, ObservableEmitter subscriber) {
        this.mode = mode;
        this.subscriber = subscriber;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (!subscriber.isDisposed()) {
            subscriber.onError(null);
        }
    }

    @Override
    public void onNext(Object results) {
        subscriber.onNext(results);
    }
}
