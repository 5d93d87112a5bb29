/*
 * Turns the callback-based ShopApi.getCoupons call into an Observable that runs when subscribed.
 * The params map is passed on unchanged. Each result list is emitted as onNext, and a failure
 * becomes an error signal only while the subscriber is still attached.
 */
package com.GarsaFen.vc.ui.mine.myCoupon;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class CounponModel implements IModel {
    public Observable<List<CounponEntity>> requestCounponListModel(Map<String, String> params) {
        return Observable.create((ObservableOnSubscribe<List<CounponEntity>>) emitter -> ShopApi.getCoupons(new SimpleHttpCallback<List<CounponEntity>>() {
            @Override
            public void onError(int status, String errorMsg) {
                // The status and message are not passed on, so subscribers learn only that the
                // call failed.
                if (!emitter.isDisposed()) emitter.onError(null);
            }

            @Override
            public void onNext(List<CounponEntity> results) {
                emitter.onNext(results);
            }
        }, params));
    }
}
