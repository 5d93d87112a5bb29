/*
 * Turns the callback-based PointsService.getPointGoodsDetail request into an RxJava Observable
 * that the presenter can subscribe to. The request is made inside subscribe, so nothing is sent
 * until something subscribes, and each subscription sends its own request with the given parameter
 * map.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.detail;

import com.GarsaFen.vc.points.PointsService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class PointsDetailMode implements IModel {

    public Observable<PointsDetailBean> getGoodsDetail(Map<String, String> paramsMap) {
        // Observable.create defers the call until subscription, so building the Observable alone
        // never touches the network.
        return Observable.create(new ObservableOnSubscribe<PointsDetailBean>() {
            @Override
            public void subscribe(ObservableEmitter<PointsDetailBean> subscriber) throws Exception {
                PointsService.getPointGoodsDetail(new IHttpCallback<PointsDetailBean>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // An error reaching an emitter that is already disposed is dropped instead
                        // of passed on.
                        if (!subscriber.isDisposed()) {
                            // Only the message survives; errorCode is not carried into the
                            // Throwable, so downstream code cannot tell error codes apart.
                            subscriber.onError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onNext(PointsDetailBean response) {
                        subscriber.onNext(response);
                    }
                }, paramsMap);
            }
        });
    }
}
