/*
 * Relays the delivery pre-order response from the callback-based HTTP layer into an RxJava
 * emitter, so OrderInfoMode.preOrderInfoDelivery can expose it as an Observable.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class OrderInfoMode$1 implements IHttpCallback<OrderInfoDelivery> {
    final OrderInfoMode model;
    final ObservableEmitter subscriber;

    OrderInfoMode$1(OrderInfoMode model, ObservableEmitter subscriber) {
        this.model = model;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(OrderInfoDelivery data) {
        subscriber.onNext(data);
    }

    @Override
    public void onError(int code, String msg) {
        // Errors after disposal are dropped, because RxJava 2 would send them to its global error
        // handler; only msg survives, and the int code is lost.
        if (subscriber.isDisposed()) {
            return;
        }
        subscriber.onError(new Throwable(msg));
    }
}
