/*
 * Wraps the callback-based PointsService.getAfterSaleRecord call in an RxJava Observable, passing
 * the request map through unchanged and turning the callback's results into emissions.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.list;

import com.GarsaFen.vc.points.PointsService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class PointsAfterListModel implements IModel {
    public Observable<PointsAfterListBean> pointsAfterList(Map<String, String> map) {
        // Observable.create runs this block on each subscription, so every subscriber triggers its
        // own request.
        return Observable.create((ObservableOnSubscribe<PointsAfterListBean>) emitter -> {
            PointsService.getAfterSaleRecord(new SimpleHttpCallback<PointsAfterListBean>() {
                @Override
                public void onError(int errorEvent, String message) {
                    // Errors are dropped once the subscriber has disposed. Only the message is
                    // kept; errorEvent is discarded.
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable(message));
                    }
                }

                @Override
                public void onNext(PointsAfterListBean pointsAfterListBean) {
                    emitter.onNext(pointsAfterListBean);
                }
            }, map);
        });
    }
}
