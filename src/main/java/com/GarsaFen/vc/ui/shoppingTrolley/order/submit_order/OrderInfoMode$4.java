/*
 * Turns the order-submission callback into RxJava signals for OrderInfoMode.submitOrder: each
 * OrderResult goes to onNext and a failure goes to onError.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import com.GarsaFen.vc.ui.shoppingTrolley.order.OrderResult;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class OrderInfoMode$4 implements IHttpCallback<OrderResult> {
    final OrderInfoMode model;
    final ObservableEmitter subscriber;

    OrderInfoMode$4(OrderInfoMode model, ObservableEmitter subscriber) {
        this.model = model;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(OrderResult data) {
        subscriber.onNext(data);
    }

    @Override
    public void onError(int code, String msg) {
        // Checking disposal first stops a late failure from reaching RxJava 2's global error
        // handler; downstream callers see only the message text, never the numeric code.
        if (subscriber.isDisposed()) {
            return;
        }
        subscriber.onError(new Throwable(msg));
    }
}
