/*
 * Feeds the verification request's HTTP callback into the RxJava emitter from PromoteVerifyModel,
 * passing any result object straight to onNext.
 */
package com.GarsaFen.vc.ui.activitys.promote.verify;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class PromoteVerifyModel$1 implements IHttpCallback<Object> {
    final PromoteVerifyModel model;
    final ObservableEmitter subscriber;

    PromoteVerifyModel$1(PromoteVerifyModel promoteVerifyModel, ObservableEmitter emitter) {
        this.model = promoteVerifyModel;
        this.subscriber = emitter;
    }

    @Override
    public void onNext(Object data) {
        this.subscriber.onNext(data);
    }

    @Override
    public void onError(int code, String msg) {
        // Only the message survives into the Throwable, and nothing is emitted once the subscriber
        // is disposed.
        if (!this.subscriber.isDisposed()) {
            this.subscriber.onError(new Throwable(msg));
        }
    }
}
