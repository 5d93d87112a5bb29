/*
 * Model for the detection screen that wraps the callback-based ShoppingApiCalls.getAudit request
 * in an RxJava Observable. Each subscription starts a new request. A result is emitted unchanged
 * through onNext, and a failure becomes a Throwable carrying only the server message.
 */
package com.GarsaFen.vc.ui.mainactivity.detection;

import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class DetectionMode implements IModel {
    public Observable<Object> audit() {
        return Observable.create((ObservableEmitter<Object> emitter) -> {
            ShoppingApiCalls.getAudit(new IHttpCallback<Object>() {
                @Override
                public void onError(int statusCode, String msg) {
                    // Skips onError once the subscriber has disposed, so a late failure does not
                    // go to RxJava's global error handler.
                    if (!emitter.isDisposed()) {
                        // statusCode is dropped here; only msg reaches the presenter.
                        emitter.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(Object result) {
                    emitter.onNext(result);
                }
            });
        });

    }
}
