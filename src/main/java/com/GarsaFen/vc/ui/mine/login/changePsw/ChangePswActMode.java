/*
 * Wraps the password-change request in an RxJava Observable. The old and new passwords go into a
 * request map, UserService.modifyPassword is called once the Observable is subscribed, and the
 * callback's token entity is re-emitted to the subscriber.
 */
package com.GarsaFen.vc.ui.mine.login.changePsw;

import com.GarsaFen.vc.api.user.UserService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

public class ChangePswActMode implements IModel{

    public Observable<TokenEntity> modifyPswMode(String psw,String newPsw) {
        Map<String,String> map=new HashMap<>();
        map.put("psw",psw);
        map.put("newPsw",newPsw);
        // Observable.create is lazy, so no request is sent until subscription, and each
        // subscription sends a new request with the same map.
        return Observable.create((ObservableEmitter<TokenEntity> e)-> {
            UserService.modifyPassword(new IHttpCallback<TokenEntity>() {
                @Override
                public void onError(int code, String msg) {
                 // The numeric code is dropped, so the subscriber gets only the message.
                 if (!e.isDisposed()){
                     e.onError(new Throwable(msg));
                 }
                }

                @Override
                public void onNext(TokenEntity obj) {
                   e.onNext(obj);
                }
            },map);

        });
    }
}
