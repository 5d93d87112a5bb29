/*
 * Feeds the delete-item request's outcome into an RxJava emitter. The response is forwarded
 * unchanged, and the error message, not the code, is wrapped in a Throwable.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class DeleteCommodityCallback implements IHttpCallback<Object> {
    final ShoppingTrolleyActMode mode;
    final ObservableEmitter subscriber;

    DeleteCommodityCallback(ShoppingTrolleyActMode mode, ObservableEmitter subscriber) {
        this.mode = mode;
        this.subscriber = subscriber;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // The disposed check keeps a late failure from reaching RxJava's global error hook.
        if (!subscriber.isDisposed()) {
            subscriber.onError(new Throwable(errorMessage));
        }
    }

    @Override
    public void onNext(Object res) {
        subscriber.onNext(res);
    }
}
