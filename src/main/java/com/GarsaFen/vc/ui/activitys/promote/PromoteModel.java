/*
 * Wraps the callback-based distributor check in an RxJava Observable. Each reply bean is emitted
 * as onNext.
 */
package com.GarsaFen.vc.ui.activitys.promote;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;

public class PromoteModel implements IModel {
    public Observable<PromoteBean> isDistributor() {
        return Observable.create(emitter -> ApiCalls.getPromoteInfo(new IHttpCallback<PromoteBean>() {
            @Override
            public void onError(int code, String message) {
                if (!emitter.isDisposed()) {
                    // The error code is dropped; only the message travels on, inside a plain
                    // Throwable. It is emitted only while a subscriber remains.
                    emitter.onError(new Throwable(message));
                }
            }

            @Override
            public void onNext(PromoteBean bean) {
                emitter.onNext(bean);
            }
        }));
    }
}
