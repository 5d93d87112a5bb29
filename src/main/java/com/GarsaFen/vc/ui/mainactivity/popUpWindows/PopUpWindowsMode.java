/*
 * Adapts three callback-style ApiCalls requests into RxJava Observables. Observable.create means
 * each request starts only when something subscribes. The callback's onNext result is forwarded
 * through emitter.onNext. No completion or error is passed to the emitter here, so subscribers
 * receive only the values the callback delivers.
 */
package com.GarsaFen.vc.ui.mainactivity.popUpWindows;

import com.GarsaFen.vc.sign.api.ApiCalls;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class PopUpWindowsMode implements IModel {
    public Observable<UserRealInfo> getUserRealInfo() {
        return Observable.create(emitter -> ApiCalls.getUserRealInfo(new SimpleHttpCallback<UserRealInfo>() {
            @Override
            public void onNext(UserRealInfo s) {
                emitter.onNext(s);
            }
        }));
    }

    public Observable<List<PopUpWindowsEntity>> getPopUpWindows() {
        return Observable.create(emitter -> ApiCalls.getPopUpWindows(new SimpleHttpCallback<List<PopUpWindowsEntity>>() {
            @Override
            public void onNext(List<PopUpWindowsEntity> s) {
                emitter.onNext(s);
            }
        }));
    }

    /**
     * The params map is passed straight to getPopCoupons as the argument after the callback.
     */
    public Observable<List<CouponsCenterEntity>> couponsCenter(Map<String, String> params) {
        return Observable.create(emitter -> ApiCalls.getPopCoupons(new SimpleHttpCallback<List<CouponsCenterEntity>>() {
            @Override
            public void onNext(List<CouponsCenterEntity> s) {
                emitter.onNext(s);
            }
        }, params));
    }
}
