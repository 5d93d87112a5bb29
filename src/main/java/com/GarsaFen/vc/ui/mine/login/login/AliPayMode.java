/*
 * Two Observable wrappers around UserService calls for Alipay. One fetches a sign string, and the
 * other exchanges caller-supplied parameters for Alipay user info. Each sends its request on
 * subscription and re-emits the callback result.
 */
package com.GarsaFen.vc.ui.mine.login.login;

import com.GarsaFen.vc.api.user.UserService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Map;

public class AliPayMode implements IModel {

    public Observable<String> getAlipaySignMode() {
        // The sign request is sent without any parameters.
        return Observable.create((ObservableEmitter<String> e) -> {
            UserService.getAlipaySign(new IHttpCallback<String>() {
                @Override
                public void onError(int code, String msg) {
                    // An error forwarded to a disposed emitter would go to RxJava's global error
                    // handler, so it is dropped once the subscriber is gone.
                    if (!e.isDisposed()) {
                        e.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(String obj) {
                    e.onNext(obj);
                }
            });
        });
    }

    /**
     * The map is passed through as given; the presenter fills it with authCode.
     */
    public Observable<AliPayUserinfoEntity> getAlipayUserinfoMode(Map<String, String> map) {
        return Observable.create((ObservableEmitter<AliPayUserinfoEntity> e) -> {
            UserService.getAlipayUserinfo(new IHttpCallback<AliPayUserinfoEntity>() {
                @Override
                public void onError(int code, String msg) {
                    if (!e.isDisposed()) {
                        e.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(AliPayUserinfoEntity obj) {
                    e.onNext(obj);
                }
            }, map);
        });
    }


}
