/*
 * Wraps two ApiCalls callback requests as RxJava Observables for the presenter. Each request
 * starts when its Observable is subscribed to. The callback's result is passed on through onNext.
 * A callback error becomes a plain Exception with no code or message, and is passed on only if the
 * subscriber has not been disposed.
 */
package com.GarsaFen.vc.ui.mine.generalize.details;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;

import java.util.Map;

public class GeneralizeDetailsModel implements IModel {
    public Observable<Object> applyRecord(Map<String,String> map){
        // Observable.create defers the call, so each subscription sends a new request with the
        // given map.
        return Observable.create(emitter -> ApiCalls.getApplyRecord(new SimpleHttpCallback<Object>() {
            @Override
            public void onError(int code, String message){
                if (!emitter.isDisposed()) {
                    // The server's code and message are dropped. Subscribers see only that the
                    // request failed.
                    emitter.onError(new Exception());
                }
            }
            @Override
            public void onNext(Object entity) {
                emitter.onNext(entity);

            }
        },map));

    }
    /**
     * Takes no parameters. The request sends only what ApiCalls adds itself.
     */
    public Observable<GeneralizeDetailsEntity> partTimeDistributionDetail(){
        return Observable.create(emitter -> ApiCalls.getGeneralizeDetails(new SimpleHttpCallback<GeneralizeDetailsEntity>() {
            @Override
            public void onError(int code, String message){
                if (!emitter.isDisposed()) {
                    emitter.onError(new Exception());
                }
            }

            @Override
            public void onNext(GeneralizeDetailsEntity entity) {
                emitter.onNext(entity);

            }
        }));

    }
}
