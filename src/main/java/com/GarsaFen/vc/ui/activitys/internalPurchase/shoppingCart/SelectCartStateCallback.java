/*
 * Routes the result of the select-state request into an RxJava emitter. The response object is
 * forwarded as it is, and a failure is reported as a Throwable holding the message, unless the
 * subscriber has already been disposed.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class SelectCartStateCallback implements IHttpCallback<Object> {
    final ShoppingTrolleyActMode mode;
    final ObservableEmitter subscriber;

    SelectCartStateCallback(ShoppingTrolleyActMode mode, ObservableEmitter subscriber) {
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
    public void onNext(Object results) {
        subscriber.onNext(results);
    }
}
