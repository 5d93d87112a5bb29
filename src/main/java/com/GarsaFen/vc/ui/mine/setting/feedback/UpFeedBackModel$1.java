package com.GarsaFen.vc.ui.mine.setting.feedback;

import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * Passes the category list from the request on to the Observable. onNext and onError are
 * forwarded here.
 */
class UpFeedBackModel$1 extends SimpleHttpCallback<List<UpFeedBackEntity>> {
    final ObservableEmitter val$emitter;
    final UpFeedBackModel this$0;

    UpFeedBackModel$1(UpFeedBackModel model, ObservableEmitter emitter) {
        this.this$0 = model;
        this.val$emitter = emitter;
    }

    @Override
    public void onNext(List<UpFeedBackEntity> list) {
        this.val$emitter.onNext(list);
    }

    @Override
    public void onError(int code, String desc) {
        this.val$emitter.onError(new RuntimeException(desc));
    }
}
