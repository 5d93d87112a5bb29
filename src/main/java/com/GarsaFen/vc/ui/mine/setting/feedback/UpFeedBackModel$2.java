/*
 * Feeds the submission request's result, or its error description, into the Observable emitter.
 */
package com.GarsaFen.vc.ui.mine.setting.feedback;

import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.ObservableEmitter;

class UpFeedBackModel$2 extends SimpleHttpCallback<Object> {
    final ObservableEmitter emitter;
    final UpFeedBackModel model;

    UpFeedBackModel$2(UpFeedBackModel model, ObservableEmitter emitter) {
        this.model = model;
        this.emitter = emitter;
    }

    @Override
    public void onNext(Object result) {
        this.emitter.onNext(result);
    }

    @Override
    public void onError(int code, String desc) {
        // tryOnError skips a subscriber that has already been disposed rather than raising the
        // error globally; the numeric code is dropped.
        this.emitter.tryOnError(new RuntimeException(desc));
    }
}
