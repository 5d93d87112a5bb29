/*
 * Relays the goods-replacement update for OrderInfoMode.updateReplaceGoods; unlike the other
 * callbacks it extends SimpleHttpCallback and types the payload as Object, so it assumes no
 * response shape.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.ObservableEmitter;

class OrderInfoMode$9 extends SimpleHttpCallback<Object> {
    final OrderInfoMode model;
    final ObservableEmitter subscriber;

    OrderInfoMode$9(OrderInfoMode model, ObservableEmitter subscriber) {
        this.model = model;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(Object data) {
        subscriber.onNext(data);
    }

    @Override
    public void onError(int code, String msg) {
        if (subscriber.isDisposed()) {
            return;
        }
        // Wrapped in Exception rather than a bare Throwable as in the other callbacks; the
        // disposed check before it avoids RxJava 2's global error route.
        subscriber.onError(new Exception(msg));
    }
}
