/*
 * Turns the callback-based PointsService.getExpress request into an Observable of
 * PointsLogisticsBean for PointsLogisticsPresenter. Each subscription sends one request with the
 * given parameters.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.logistics;

import com.GarsaFen.vc.points.PointsService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class PointsLogisticsModel implements IModel {

    public Observable<PointsLogisticsBean> pointsLogistics(Map<String, String> params){
        return Observable.create((ObservableOnSubscribe<PointsLogisticsBean>) emitter -> PointsService.getExpress(new SimpleHttpCallback<PointsLogisticsBean>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // Only the message survives into the Throwable. The disposed check keeps a late
                // error from reaching RxJava's global handler after the subscriber has gone.
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(errorMessage));
                }
            }

            @Override
            public void onNext(PointsLogisticsBean data) {
                emitter.onNext(data);
            }
        }, params));
    }
}
