/*
 * Builds the parameter map for a verification code request and turns the callback from
 * UserService.sendVerificationCode into an Observable of the untyped response.
 */
package com.GarsaFen.vc.ui.mine.login.getcode;

import android.text.TextUtils;

import com.GarsaFen.vc.api.user.UserService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

//获取验证码
public class GetCodeActMode implements IModel {

    public Observable<Object> sendVerificationCodeMode(String phone, String type, String source) {

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        // TextUtils.equals accepts null, so source is added only when type is exactly "3". For
        // example, type "3" sends phone, type and source, while type "1" sends only phone and
        // type.
        if (TextUtils.equals("3", type)) {
            map.put("source", source);
        }
        return Observable.create((ObservableEmitter<Object> e) -> {
            UserService.sendVerificationCode(new IHttpCallback<Object>() {
                @Override
                public void onError(int code, String msg) {
                    if (!e.isDisposed()) {
                        // Only msg survives; the code argument is dropped.
                        e.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(Object obj) {
                    e.onNext(obj);
                }

            }, map);
        });
    }

}
