/*
 * Same bridge as the plain submit callback, used by OrderInfoMode.submitOrderB2C to deliver the
 * B2C OrderResult or its failure to the emitter.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import com.GarsaFen.vc.ui.shoppingTrolley.order.OrderResult;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class OrderInfoMode$5 implements IHttpCallback<OrderResult> {
    final OrderInfoMode model;
    final ObservableEmitter subscriber;

    OrderInfoMode$5(OrderInfoMode model, ObservableEmitter subscriber) {
        this.model = model;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(OrderResult data) {
        subscriber.onNext(data);
    }

    @Override
    public void onError(int code, String msg) {
        // Once the emitter is disposed, the failure is ignored rather than passed to RxJava's
        // global handler; code does not survive into the Throwable.
        if (subscriber.isDisposed()) {
            return;
        }
        subscriber.onError(new Throwable(msg));
    }
}
