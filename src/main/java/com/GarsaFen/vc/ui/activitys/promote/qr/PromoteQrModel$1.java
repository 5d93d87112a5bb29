/*
 * Passes the HTTP callback for the promotion QR request into the RxJava emitter that
 * PromoteQrModel creates, forwarding each result to onNext.
 */
package com.GarsaFen.vc.ui.activitys.promote.qr;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class PromoteQrModel$1 implements IHttpCallback<PromoteQrBean> {
    final PromoteQrModel model;
    final ObservableEmitter subscriber;

    PromoteQrModel$1(PromoteQrModel promoteQrModel, ObservableEmitter emitter) {
        this.model = promoteQrModel;
        this.subscriber = emitter;
    }

    @Override
    public void onNext(PromoteQrBean data) {
        this.subscriber.onNext(data);
    }

    @Override
    public void onError(int code, String msg) {
        // The error code is dropped and only the message goes into the Throwable; nothing is
        // emitted once the subscriber is disposed.
        if (!this.subscriber.isDisposed()) {
            this.subscriber.onError(new Throwable(msg));
        }
    }
}
