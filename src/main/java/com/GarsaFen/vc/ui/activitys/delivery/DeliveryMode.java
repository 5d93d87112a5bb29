/*
 * Adapts the callback-style DeliveryService calls into RxJava Observables for DeliveryPresenter.
 * Each method returns a cold Observable, so the request is sent once per subscription, with the
 * parameter map passed through unchanged. Success values go to onNext, and server errors become a
 * Throwable carrying only the message.
 */
package com.GarsaFen.vc.ui.activitys.delivery;

import com.GarsaFen.vc.api.delivery.DeliveryService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class DeliveryMode implements IModel {
    public DeliveryMode() {
    }

    public Observable<Object> getDeliveryFinish(Map<String, String> value) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                DeliveryService.sureDelivery(new IHttpCallback<Object>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Skips the error once the subscriber has disposed, since RxJava would
                        // otherwise route it to its global error handler; the numeric errorCode is
                        // dropped.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(errorMsg));
                        }
                    }

                    @Override
                    public void onNext(Object order) {
                        // Emitted without a completion signal, so downstream sees one value per
                        // request and no onComplete from this code.
                        emitter.onNext(order);
                    }
                }, value);
            }
        });
    }

    public Observable<DeliveryPendingBean> getDeliveryPendingList(Map<String, String> value) {
        return Observable.create(new ObservableOnSubscribe<DeliveryPendingBean>() {
            @Override
            public void subscribe(ObservableEmitter<DeliveryPendingBean> emitter) {
                // The map carries pageindex and pagesize as built by
                // DeliveryPresenter.getDeliveryPendingList.
                DeliveryService.getPendingDeliveries(new IHttpCallback<DeliveryPendingBean>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(errorMsg));
                        }
                    }

                    @Override
                    public void onNext(DeliveryPendingBean order) {
                        emitter.onNext(order);
                    }
                }, value);
            }
        });
    }


}
