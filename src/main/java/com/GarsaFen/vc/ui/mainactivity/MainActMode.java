/*
 * Wraps callback-style network calls for the main screen as RxJava Observables, one per request.
 * Each Observable sends its request only when subscribed, passes the response to onNext, and turns
 * an error callback into a Throwable that carries only the message. None of them calls onComplete,
 * so subscribers receive values or an error but never a completion signal.
 */
package com.GarsaFen.vc.ui.mainactivity;

import com.GarsaFen.vc.api.main.MainService;
import com.GarsaFen.vc.sign.api.ApiCalls;
import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;

/**
 * Holds no state, so each method call builds an independent request.
 */
public class MainActMode implements IModel {

    public Observable<ProductCartNumBean> getCartNum() {
        // Observable.create delays the request until subscription, and each new subscriber
        // triggers another network call.
        return Observable.create(emitter -> {
            ShoppingApiCalls.getCartNumber(new IHttpCallback<ProductCartNumBean>() {
                @Override
                public void onError(int errorCode, String msg) {
                    // The isDisposed check keeps an error from being delivered after the
                    // subscriber has gone; RxJava would otherwise route it to its global error
                    // handler.
                    if (!emitter.isDisposed()) {
                        // errorCode is dropped here; only msg survives in the Throwable.
                        emitter.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(ProductCartNumBean data) {
                    // Unlike the error path, onNext has no disposal check here; RxJava's create
                    // emitter ignores items sent after disposal.
                    emitter.onNext(data);
                }
            });
        });
    }

    public Observable<MainAdBean> getMainAd() {
        return Observable.create(emitter -> {
            MainService.getOpenAds(new IHttpCallback<MainAdBean>() {
                @Override
                public void onError(int errorCode, String msg) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(MainAdBean mainAdDatas) {
                    emitter.onNext(mainAdDatas);
                }
            });
        });
    }

    public Observable<SystemVersionEntity> getSystemVersionModel() {
        return Observable.create(emitter -> {
            MainService.getVersion(new IHttpCallback<SystemVersionEntity>() {
                @Override
                public void onError(int errorCode, String msg) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(SystemVersionEntity systemVersionEntity) {
                    // Here onNext is also guarded, matching the error path.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(systemVersionEntity);
                    }
                }
            });
        });
    }

    public Observable<MsgNumsEntity> getMsgNums() {
        return Observable.create(emitter -> {
            // Only onNext is overridden, so failures go to SimpleHttpCallback's own handling
            // rather than to this Observable's subscriber.
            ApiCalls.getMsgNums(new SimpleHttpCallback<MsgNumsEntity>() {
                @Override
                public void onNext(MsgNumsEntity msgNumsEntity) {
                    emitter.onNext(msgNumsEntity);

                }
            });
        });
    }

    public Observable<SendInfoEntity> sendInfo() {
        return Observable.create(emitter -> {
            MainService.getSendInfo(new IHttpCallback<SendInfoEntity>() {
                @Override
                public void onError(int errorCode, String msg) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(SendInfoEntity sendInfoEntity) {
                    emitter.onNext(sendInfoEntity);
                }
            });
        });
    }

}
