/*
 * Wraps the callback-based AdvertService.getAdvertList in an Observable. Each list the callback
 * delivers is emitted, and an error becomes a Throwable carrying only the message, without the
 * code.
 */
package com.GarsaFen.vc.ui.publicpage.advertactivity;

import com.GarsaFen.vc.api.publicpage.advert.AdvertService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;

import java.util.List;

public class AdvertMode implements IModel {
    public Observable<List<AdvertEntity>> getAdvertData(){
        // Observable.create runs this body on every subscription, so each subscriber starts its
        // own request.
        return Observable.create(subscriber -> {
            AdvertService.getAdvertList(new IHttpCallback<List<AdvertEntity>>() {
                @Override
                public void onError(int code, String message) {
                    // Skipping onError after disposal keeps RxJava from reporting the error as
                    // undeliverable.
                    if (!subscriber.isDisposed()){
                        subscriber.onError(new Throwable(message));
                    }
                }

                @Override
                public void onNext(List<AdvertEntity> next) {
                    // onComplete is never called, so the stream stays open after the list arrives.
                    subscriber.onNext(next);
                }
            });
        });
    }
}
