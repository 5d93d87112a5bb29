package com.GarsaFen.vc.ui.mine.setting.feedback;

import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.ObservableEmitter;

/**
 * Passes the submit response on to the Observable. The presenter does not read its contents.
 */
class UpFeedBackModel$2 extends SimpleHttpCallback<Object> {
    final ObservableEmitter val$emitter;
    final UpFeedBackModel this$0;

    UpFeedBackModel$2(UpFeedBackModel model, ObservableEmitter emitter) {
        this.this$0 = model;
        this.val$emitter = emitter;
    }

    @Override
    public void onNext(Object result) {
        this.val$emitter.onNext(result);
    }
}
