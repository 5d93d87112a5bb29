/*
 * Turns one HTTP callback into events on an RxJava emitter. Errors become a Throwable carrying
 * only msg, and results pass through to onNext.
 */
package com.GarsaFen.vc.ui.activitys.promote.mine;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class PromoteMineCallback implements IHttpCallback<PromoteMineBean> {
    final PromoteMineModel model;
    final ObservableEmitter<PromoteMineBean> subscriber;

    PromoteMineCallback(PromoteMineModel model, ObservableEmitter<PromoteMineBean> subscriber) {
        this.model = model;
        this.subscriber = subscriber;
    }

    @Override
    public void onError(int errorCode, String msg) {
        // errorCode is dropped. The disposed check stops an error from reaching an emitter whose
        // subscriber has already gone.
        if (subscriber.isDisposed()) return;
        subscriber.onError(new Throwable(msg));
    }

    @Override
    public void onNext(PromoteMineBean bean) {
        subscriber.onNext(bean);
    }
}
