/*
 * Bridges the getPatient callback to an Rx emitter: the error code is discarded and only the
 * message is wrapped for onError, while each bean goes to onNext.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class OrderPeopleMode$2 implements IHttpCallback<OrderPeopleInfoBean> {

    final OrderPeopleMode mode;
    final ObservableEmitter subscriber;

    OrderPeopleMode$2(OrderPeopleMode mode, ObservableEmitter subscriber) {
        this.mode = mode;
        this.subscriber = subscriber;
    }

    @Override
    public void onError(int code, String msg) {
        // Checks disposal first so that an error arriving after unsubscribe is not delivered to
        // RxJava's global handler.
        if (!this.subscriber.isDisposed()) {
            this.subscriber.onError(new Throwable(msg));
        }
    }

    @Override
    public void onNext(OrderPeopleInfoBean bean) {
        this.subscriber.onNext(bean);
    }
}
