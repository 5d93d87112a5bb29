/*
 * Adapts the two callback-based order requests for the share-free feature into RxJava Observables
 * that ShareFreePresenter subscribes to. Each method hands its query map and cache flag straight
 * to OrderRequests, then forwards a successful payload with onNext and turns a failure into an
 * error whose message is the server's text.
 */
package com.GarsaFen.vc.ui.activitys.shareFree;

import com.GarsaFen.vc.order.api.OrderRequests;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ShareFreeMode implements IModel {

    public Observable<ShareFree> activityDetail(Map<String, String> map, boolean isUseCache) {
        // The request starts only when a subscriber arrives, because the call runs inside
        // Observable.create.
        return Observable.create(emitter -> OrderRequests.getShareFreeDetail(new IHttpCallback<ShareFree>() {
            @Override
            public void onError(int i, String totast) {
                // The error is dropped once the subscriber has disposed, so a cancelled request
                // raises nothing.
                if (!emitter.isDisposed()){
                    emitter.onError(new Throwable(totast));
                }
            }

            @Override
            public void onNext(ShareFree data) {
                emitter.onNext(data);
            }
        }, map, isUseCache));
    }


    public Observable<List<RegisterList>> registerList(Map<String, String> map, boolean isUseCache) {
        return Observable.create(emitter -> OrderRequests.getFreeRegisterList(new IHttpCallback<List<RegisterList>>() {
            @Override
            public void onError(int i, String totast) {
                if (!emitter.isDisposed()){
                    emitter.onError(new Throwable(totast));
                }
            }

            @Override
            public void onNext(List<RegisterList> data) {

                emitter.onNext(data);

            }
        }, map, isUseCache));
    }


}
