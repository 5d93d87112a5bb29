/*
 * Passes the B2C pre-order response to the emitter of OrderInfoMode.preOrder; it shares the
 * OrderInfoPickup result type with the pickup callback.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class OrderInfoMode$3 implements IHttpCallback<OrderInfoPickup> {
    final OrderInfoMode model;
    final ObservableEmitter subscriber;

    OrderInfoMode$3(OrderInfoMode model, ObservableEmitter subscriber) {
        this.model = model;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(OrderInfoPickup data) {
        subscriber.onNext(data);
    }

    @Override
    public void onError(int code, String msg) {
        // Skipped once the subscriber has disposed, otherwise RxJava 2 reports the error globally;
        // the wrapped Throwable carries msg but not code.
        if (subscriber.isDisposed()) {
            return;
        }
        subscriber.onError(new Throwable(msg));
    }
}
