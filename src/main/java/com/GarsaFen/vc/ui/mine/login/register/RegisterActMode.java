/*
 * Builds the parameters for the register call and wraps UserService.register's callback in an
 * RxJava Observable that RegisterActPresenter subscribes to. Every value from the caller goes into
 * one map under the server's key names, and the reply is passed on as a ResUserInfoEntity.
 */
package com.GarsaFen.vc.ui.mine.login.register;

import com.GarsaFen.vc.api.user.UserService;
import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

//注册 (type 1 注册, 2 找回密码, 3 第三方绑定手机)
public class RegisterActMode implements IModel {

    public Observable<ResUserInfoEntity> registerMode(String mobile, String type, String password, String smsCode,
                                                      String openId, String invitationCode, String source,
                                                      String nickname, String cardNum, String cityName) {
        // Every key is put even when its value is null, which HashMap allows; what the request
        // then sends for it is up to UserService.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        map.put("password", password);
        map.put("sms_code", smsCode);
        map.put("openId", openId);
        map.put("invitationCode", invitationCode);
        map.put("source", source);
        map.put("nickname", nickname);
        map.put("cardNum", cardNum);
        map.put("city_name", cityName);
        // Nothing is sent until something subscribes, and each subscription sends its own request.
        return Observable.create((ObservableEmitter<ResUserInfoEntity> e) -> {
            UserService.register(new IHttpCallback<ResUserInfoEntity>() {
                @Override
                public void onError(int code, String msg) {
                    // Only the message text is forwarded, and only while the subscriber is still
                    // attached; the error code is dropped.
                    if (!e.isDisposed()) {
                        e.onError(new Throwable(msg));
                    }
                }

                @Override
                public void onNext(ResUserInfoEntity obj) {
                    // The reply is emitted without onComplete, so this Observable never completes
                    // on its own.
                    e.onNext(obj);
                }
            }, map);
        });
    }
}
