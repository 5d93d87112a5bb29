/*
 * Bridges the modifyPatient callback used by addPeople to an Rx emitter, turning the server
 * message into onError and any result into onNext.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class OrderPeopleMode$3 implements IHttpCallback<Object> {
    final OrderPeopleMode mode;
    final ObservableEmitter subscriber;

    OrderPeopleMode$3(OrderPeopleMode mode, ObservableEmitter subscriber) {
        this.mode = mode;
        this.subscriber = subscriber;
    }

    @Override
    public void onError(int code, String msg) {
        // Drops the error if the subscriber is already disposed, so that it does not reach
        // RxJava's global handler.
        if (!this.subscriber.isDisposed()) {
            this.subscriber.onError(new Throwable(msg));
        }

    }

    @Override
    public void onNext(Object result) {
        this.subscriber.onNext(result);
    }
}
