package com.GarsaFen.vc.ui.mainactivity.realName;

import com.GarsaFen.vc.sign.api.ApiCalls;
import com.lorriria.lib.mvp.IModel;

import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;

import java.util.Map;

public class RealNameMode implements IModel {
    /**
     * Each subscription starts a new request. Results passed to onNext and failures are forwarded
     * to the emitter.
     */
    public Observable<Object> saveUserRealInfo(Map<String,String> params) {
        return Observable.create(emitter -> ApiCalls.saveUserRealInfo(new SimpleHttpCallback<Object>() {
            @Override
            public void onNext(Object o) {
                emitter.onNext(o);
            }

            @Override
            public void onError(int code, String desc) {
                emitter.tryOnError(new Exception(desc));
            }
        },params));
    }
}
