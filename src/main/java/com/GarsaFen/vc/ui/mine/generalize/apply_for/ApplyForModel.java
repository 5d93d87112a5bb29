/*
 * Turns the four callback-based ApiCalls requests used by the application screen into RxJava
 * Observables for ApplyForPresenter. Each method wraps one call in Observable.create. A result
 * from the callback's onNext is emitted downstream, and an error becomes onError unless the
 * subscriber is already disposed. No request is made until the Observable is subscribed, because
 * the ApiCalls call runs inside the create lambda.
 */
package com.GarsaFen.vc.ui.mine.generalize.apply_for;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class ApplyForModel implements IModel {


    /**
     * 推广详情
     */
    public Observable<DistributionDetailEntity> applyDistributionDetail() {
        return Observable.create((ObservableOnSubscribe<DistributionDetailEntity>) emitter -> {
            ApiCalls.getDistributionDetail(new SimpleHttpCallback<DistributionDetailEntity>() {
                @Override
                public void onError(int errorCode, String message) {
                    // The callback's error code and message are not passed on; subscribers receive
                    // a bare Exception.
                    if(!emitter.isDisposed())
                        emitter.onError(new Exception());
                }

                @Override
                public void onNext(DistributionDetailEntity jsonObject) {
                    emitter.onNext(jsonObject);
                }
            });
        });
    }

    /**
     * 删除申请
     */
    public Observable<Object> deleteApply() {
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            // Deletion goes through ApiCalls.submitClaim, with no parameters from this screen.
            ApiCalls.submitClaim(new SimpleHttpCallback<Object>() {
                @Override
                public void onError(int errorCode, String message) {
                    if(!emitter.isDisposed())
                        emitter.onError(new Exception());
                }

                @Override
                public void onNext(Object jsonObject) {
                    emitter.onNext(jsonObject);
                }
            });
        });
    }

    /**
     * 编辑推广申请
     */
    public Observable<Object> editorDistribution(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            // The map built by the presenter is handed to ApiCalls.postOperation unchanged.
            ApiCalls.postOperation(new SimpleHttpCallback<Object>() {
                @Override
                public void onError(int errorCode, String message) {
                    if(!emitter.isDisposed())
                        emitter.onError(new Exception());
                }

                @Override
                public void onNext(Object jsonObject) {
                    emitter.onNext(jsonObject);
                }
            }, map);
        });
    }

    /**
     * 申请成为兼职
     */
    public Observable<Object> partTimeJobDistribution(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            // Takes the same map shape as editorDistribution but sends it through
            // ApiCalls.submitForm, for a new application.
            ApiCalls.submitForm(new SimpleHttpCallback<Object>() {
                @Override
                public void onError(int errorCode, String message) {
                    if(!emitter.isDisposed())
                        emitter.onError(new Exception());
                }

                @Override
                public void onNext(Object jsonObject) {
                    emitter.onNext(jsonObject);
                }
            }, map);
        });
    }
}
