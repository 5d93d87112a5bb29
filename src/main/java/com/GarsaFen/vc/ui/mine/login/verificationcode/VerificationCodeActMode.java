/*
 * Wraps the callback-based UserService.getVerificationCode request in an RxJava Observable,
 * sending type, code and phone as a string map. The request starts only when the Observable is
 * subscribed. A server error becomes a Throwable that carries the server message, and it is
 * skipped if the subscriber is already disposed.
 */
package com.GarsaFen.vc.ui.mine.login.verificationcode;

import com.GarsaFen.vc.api.user.UserService;
import com.lorriria.lib.mvp.IModel;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

public class VerificationCodeActMode implements IModel {

    public Observable<VerificationCode> verificationCodeMode(String type, String verificationCode, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("verificationCode", verificationCode);
        map.put("phone", phone);

        return io.reactivex.Observable.create(new ObservableOnSubscribe<VerificationCode>() {
            @Override
            public void subscribe(ObservableEmitter<VerificationCode> subscriber) throws Exception {
                UserService.getVerificationCode(new IHttpCallback<VerificationCode>() {

                    @Override
                    public void onError(int e, String msg) {
                        // The numeric error code e is dropped; only msg reaches the Throwable, and
                        // the presenter shows it as text.
                        if (!subscriber.isDisposed())
                            subscriber.onError(new Throwable(msg));
                    }

                    @Override
                    public void onNext(VerificationCode data) {
                        subscriber.onNext(data);

                    }
                }, map);
            }
        });
    }
}
