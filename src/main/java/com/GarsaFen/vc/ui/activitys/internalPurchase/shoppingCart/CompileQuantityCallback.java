/*
 * Turns the quantity-edit request's callback into emitter events: the response object goes to
 * onNext and a failure goes to onError with its message.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class CompileQuantityCallback implements IHttpCallback<Object> {
    final ShoppingTrolleyActMode mode;
    final ObservableEmitter subscriber;

    CompileQuantityCallback(ShoppingTrolleyActMode mode, ObservableEmitter subscriber) {
        this.mode = mode;
        this.subscriber = subscriber;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // The guard keeps RxJava from sending a failure that arrives after disposal to its global
        // error handler.
        if (!subscriber.isDisposed()) {
            subscriber.onError(new Throwable(errorMessage));
        }
    }

    @Override
    public void onNext(Object results) {
        subscriber.onNext(results);
    }
}
