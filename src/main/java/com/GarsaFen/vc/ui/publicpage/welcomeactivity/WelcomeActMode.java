/*
 * Model for the welcome screen. It turns two callback-based WelcomeService requests, the advert
 * list and the welcome config, into RxJava Observables. Each Observable starts its request when
 * subscribed, so every subscription issues a new call. Callback results are pushed straight into
 * the emitter.
 */
package com.GarsaFen.vc.ui.publicpage.welcomeactivity;

import com.GarsaFen.vc.api.publicpage.welcome.WelcomeService;
import com.GarsaFen.vc.ui.publicpage.advertactivity.AdvertEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class WelcomeActMode implements IModel {

    public Observable<List<AdvertEntity>> getAdDatas() {

        return Observable.create(
                (ObservableOnSubscribe<List<AdvertEntity>>) subscriber -> WelcomeService.getAdvertList(new IHttpCallback<List<AdvertEntity>>() {
                    @Override
                    public void onError(int code, String errorMessage) {
                        // The error is emitted only while the subscriber is still attached, since
                        // onError after disposal is routed to RxJava's global error handler. Only
                        // the message is kept; the numeric code is dropped.
                        if (!subscriber.isDisposed()) {
                            subscriber.onError(new Throwable(errorMessage));
                        }
                    }

                    @Override
                    public void onNext(List<AdvertEntity> adDatas) {
                        // The list is emitted without onComplete, so the stream stays open after
                        // the data arrives.
                        subscriber.onNext(adDatas);
                    }
                })
        );
    }
    /**
     * Same pattern as getAdDatas, applied to the welcome config request.
     */
    public Observable<ServiceStateEntity> getServiceState() {

        return Observable.create(
                (ObservableOnSubscribe<ServiceStateEntity>) subscriber -> WelcomeService.getWelcomeConfig(new IHttpCallback<ServiceStateEntity>() {
                    @Override
                    public void onError(int code, String errorMessage) {
                        if (!subscriber.isDisposed()) {
                            subscriber.onError(new Throwable(errorMessage));
                        }
                    }

                    @Override
                    public void onNext(ServiceStateEntity data) {
                        subscriber.onNext(data);
                    }
                })
        );
    }

}
