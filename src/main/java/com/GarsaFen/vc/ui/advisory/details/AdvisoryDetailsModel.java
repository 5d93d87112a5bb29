/*
 * Wraps two callback-based detail requests, each keyed by an id, as RxJava Observables that the
 * presenter subscribes to. Each method builds a one-entry parameter map, and the API call starts
 * only when the Observable is subscribed, once for each subscription. Results are forwarded as
 * onNext items, and failures as a bare Exception.
 */
package com.GarsaFen.vc.ui.advisory.details;

import com.GarsaFen.vc.sign.api.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

public class AdvisoryDetailsModel implements IModel {

    /**
     * Fetches through getExpressMallAdvisoryDetails. The map is built once, before subscription,
     * and the same map is passed to every request this Observable makes.
     */
    public Observable<AdvisoryIDetailsEntity> requestAdvisoryB2CSearchModel(final String id) {
        final Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return Observable.create(new ObservableOnSubscribe<AdvisoryIDetailsEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<AdvisoryIDetailsEntity> emitter) throws Exception {
                ApiCalls.getExpressMallAdvisoryDetails(new SimpleHttpCallback<AdvisoryIDetailsEntity>() {
                    @Override
                    public void onError(int i, final String s) {
                        // The error code i and message s are dropped, so the subscriber gets a new
                        // Exception with no message. The disposed check keeps the error from being
                        // signalled to a subscriber that has already left.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Exception());
                        }
                    }

                    @Override
                    public void onNext(AdvisoryIDetailsEntity o) {
                        // No onComplete follows, so a successful request yields one item and the
                        // stream is not completed from here.
                        emitter.onNext(o);
                    }
                }, map);
            }

        });
    }

    /**
     * Same flow as the method above, but the request goes through getAdvisoryDetails.
     */
    public Observable<AdvisoryIDetailsEntity> requestAdvisorySearchModel(final String id) {
        final Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return Observable.create(new ObservableOnSubscribe<AdvisoryIDetailsEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<AdvisoryIDetailsEntity> emitter) throws Exception {
                ApiCalls.getAdvisoryDetails(new SimpleHttpCallback<AdvisoryIDetailsEntity>() {
                    @Override
                    public void onError(int i, final String s) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Exception());
                        }
                    }

                    @Override
                    public void onNext(AdvisoryIDetailsEntity o) {
                        emitter.onNext(o);
                    }
                }, map);
            }

        });
    }
}
