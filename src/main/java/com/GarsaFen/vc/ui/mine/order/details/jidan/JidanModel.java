/*
 * Wraps two order HTTP calls as RxJava Observables: fetching a pre-order summary and submitting an
 * order. Each method returns an Observable whose subscribe step passes the caller's parameter map
 * to OrderRequests with a callback. The callback forwards a success value to onNext and turns an
 * error description into a plain Exception for onError. Nothing is sent until something
 * subscribes, and the emitter is never completed here.
 */
package com.GarsaFen.vc.ui.mine.order.details.jidan;

import com.GarsaFen.vc.order.api.OrderRequests;
import com.GarsaFen.vc.ui.mine.order.details.Jidan_preOrder;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class JidanModel implements IModel {


    /**
     * Built with Observable.create, so each subscription sends its own request: subscribing twice
     * sends two pre-order calls.
     */
    public Observable<Jidan_preOrder> jidan_preOrder(Map<String, String> parmas) {
        return Observable.create(new ObservableOnSubscribe<Jidan_preOrder>() {
            @Override
            public void subscribe(final ObservableEmitter<Jidan_preOrder> emitter) throws Exception {
                OrderRequests.getPreOrder(new SimpleHttpCallback<Jidan_preOrder>() {
                    @Override
                    public void onNext(Jidan_preOrder t) {
                        emitter.onNext(t);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Only desc reaches the subscriber; the numeric code is not passed on.
                        emitter.onError(new Exception(desc));
                    }
                }, parmas);
            }
        });
    }

    /**
     * The success value is untyped, and JidanPresenter uses it only as a signal that the submit
     * worked.
     */
    public Observable<Object> jidan_submitOrder(Map<String, String> parmas) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                OrderRequests.submitOrder(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object t) {
                        emitter.onNext(t);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        emitter.onError(new Exception(desc));
                    }
                }, parmas);
            }
        });
    }
}
