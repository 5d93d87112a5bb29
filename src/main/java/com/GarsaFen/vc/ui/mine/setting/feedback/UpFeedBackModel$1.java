package com.GarsaFen.vc.ui.mine.setting.feedback;

import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * Passes the category list from the request on to the Observable. onNext and onError are
 * forwarded here.
 */
class UpFeedBackModel$1 extends SimpleHttpCallback<List<UpFeedBackEntity>> {
    final ObservableEmitter emitter;
    final UpFeedBackModel model;

    UpFeedBackModel$1(UpFeedBackModel model, ObservableEmitter emitter) {
        this.model = model;
        this.emitter = emitter;
    }

    @Override
    public void onNext(List<UpFeedBackEntity> list) {
        this.emitter.onNext(list);
    }

    @Override
    public void onError(int code, String desc) {
        this.emitter.onError(new RuntimeException(desc));
    }
}
