/*
 * Feeds the pickup pre-order result from the HTTP callback into the RxJava emitter that
 * OrderInfoMode.preOrderInfoPickup creates.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class OrderInfoMode$2 implements IHttpCallback<OrderInfoPickup> {
    final OrderInfoMode model;
    final ObservableEmitter subscriber;

    OrderInfoMode$2(OrderInfoMode model, ObservableEmitter subscriber) {
        this.model = model;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(OrderInfoPickup data) {
        subscriber.onNext(data);
    }

    @Override
    public void onError(int code, String msg) {
        // A disposed emitter gets nothing, since RxJava 2 would route a late error to its global
        // handler; the error code is discarded and only msg is kept.
        if (subscriber.isDisposed()) {
            return;
        }
        subscriber.onError(new Throwable(msg));
    }
}
