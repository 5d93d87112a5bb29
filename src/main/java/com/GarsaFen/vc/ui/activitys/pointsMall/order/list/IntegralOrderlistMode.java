/*
 * Wraps two callback-based shop API calls, the integral order list and receipt confirmation, in
 * RxJava Observables that IntegralOrderlistPresenter subscribes to. Each result passed to a
 * callback is pushed through onNext, and each failure becomes a Throwable that holds only the
 * error message.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.list;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class IntegralOrderlistMode implements IModel {

    /**
     * Observable.create runs this lambda once per subscription, so the request starts on subscribe
     * and subscribing twice sends it twice.
     */
    public Observable<List<IntegralOrderlistEntity>> integralOrderlist(Map<String, String> params){
        return Observable.create((ObservableOnSubscribe<List<IntegralOrderlistEntity>>) emitter -> ApiCalls.getIntegralOrders(new IHttpCallback<List<IntegralOrderlistEntity>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // The error code is dropped. Without the disposed check, an error arriving after
                // the subscriber is gone would go to RxJavaPlugins' global error handler.
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(errorMessage));
                }
            }

            @Override
            public void onNext(List<IntegralOrderlistEntity> data) {
                emitter.onNext(data);
            }
        }, params));
    }

    public Observable<Object> confirmReceipt(Map<String, String> params){
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> ApiCalls.postBatch(new IHttpCallback<Object>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(errorMessage));
                }
            }

            @Override
            public void onNext(Object data) {
                emitter.onNext(data);
            }
        }, params));
    }

}
