/*
 * Bridges the getPatientParam callback to an Rx emitter: a server error becomes onError carrying
 * only the message, a result becomes onNext, and onComplete is never sent.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class OrderPeopleMode$1 implements IHttpCallback<OrderPeopleHistoryBean> {

    final OrderPeopleMode mode;
    final ObservableEmitter subscriber;

    OrderPeopleMode$1(final OrderPeopleMode mode, final ObservableEmitter subscriber) {
        this.mode = mode;
        this.subscriber = subscriber;
    }

    @Override
    public void onError(int code, String msg) {
        // Once the emitter is disposed the error is dropped; otherwise RxJava would route it to
        // its global error handler.
        if (!this.subscriber.isDisposed()) {
            this.subscriber.onError(new Throwable(msg));
        }
    }

    @Override
    public void onNext(OrderPeopleHistoryBean bean) {
        this.subscriber.onNext(bean);
    }
}
