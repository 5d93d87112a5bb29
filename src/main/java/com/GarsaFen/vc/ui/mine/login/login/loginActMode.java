/*
 * Collects the login fields into one request map and wraps UserService.login in an Observable that
 * emits the user info entity from the callback.
 */
package com.GarsaFen.vc.ui.mine.login.login;

import com.GarsaFen.vc.api.user.UserService;
import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

//登录
public class loginActMode implements IModel {

    public Observable<ResUserInfoEntity> loginMode(String mobile, String password,
                                          String smsCode, String type, String openId, String source) {
        // All six keys are always present. HashMap accepts null values, so a field the caller
        // leaves null is stored as null rather than left out of the map.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        // This key uses snake case, unlike the other five.
        map.put("sms_code", smsCode);
        map.put("type", type);
        map.put("openId", openId);
        map.put("source", source);

        return Observable.create((ObservableEmitter<ResUserInfoEntity> e) -> {
            UserService.login(new IHttpCallback<ResUserInfoEntity>() {
                @Override
                public void onError(int code, String msg) {
                    // The code argument is dropped, and msg is forwarded only if the subscriber
                    // has not disposed.
                    if (!e.isDisposed()) {
                        e.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(ResUserInfoEntity obj) {
                    e.onNext(obj);
                }
            }, map);
        });
    }
}
