/*
 * Builds the request body for completing user info and wraps the UserService call in an Observable
 * that relays its result or failure.
 */
package com.GarsaFen.vc.ui.mine.login.register.improveInformation;

import com.GarsaFen.vc.api.user.UserService;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ImproveInformationMode implements IModel {

    public Observable<Object> completeUserInfo(String cuponId,String realName ,String sex,String birthday) {
        Map<String, String> stringStringMap = new HashMap<>();
        // Keys are the field names the request sends; the coupon id goes out as couponsID.
        stringStringMap.put("couponsID",cuponId);
        stringStringMap.put("realName",realName);
        stringStringMap.put("sex",sex);
        stringStringMap.put("birthday",birthday);
        // Observable.create defers the network call until something subscribes, and each
        // subscription issues a new call.
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> subscriber) {
                UserService.completeUserInfo(new IHttpCallback<Object>() {
                    @Override
                    public void onError(int code, String message) {
                        // Only the message survives; the numeric code is dropped, and nothing is
                        // emitted once the subscriber is disposed.
                        if (!subscriber.isDisposed()) {
                            subscriber.onError(new Throwable(message));
                        }
                    }

                    @Override
                    public void onNext(Object t) {
                        // onNext is forwarded without a disposed check, and nothing here calls
                        // onComplete.
                        subscriber.onNext(t);
                    }
                }, stringStringMap);

            }
        });
    }
}
