/*
 * Relays the delivery-fee entries for OrderInfoMode.getDevFee; DevFeeEntity resolves from this
 * same package, so it needs no import.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;

class OrderInfoMode$8 implements IHttpCallback<ArrayList<DevFeeEntity>> {
    final OrderInfoMode model;
    final ObservableEmitter subscriber;

    OrderInfoMode$8(OrderInfoMode model, ObservableEmitter subscriber) {
        this.model = model;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(ArrayList<DevFeeEntity> data) {
        subscriber.onNext(data);
    }

    @Override
    public void onError(int code, String msg) {
        // A disposed emitter would push the error to RxJava 2's global handler, so it is skipped;
        // only the message becomes the Throwable.
        if (subscriber.isDisposed()) {
            return;
        }
        subscriber.onError(new Throwable(msg));
    }
}
