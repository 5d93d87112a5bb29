/*
 * Turns the callback-based PointsService.getHomePointGoods request into an RxJava Observable of
 * PointsHomeBean, with the query map passed straight through.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.home;

import com.GarsaFen.vc.points.PointsService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class PointsHomeModel implements IModel {
    /**
     * 查询商品列表
     */
    public Observable<PointsHomeBean> pointsGoodsList(Map<String, String> map) {

        // The request starts on each subscription. onNext forwards the data with no dispose check
        // and no onComplete. An error is turned into a Throwable carrying only the message,
        // dropping the code, and only if the subscriber has not been disposed.
        return Observable.create((ObservableOnSubscribe<PointsHomeBean>) e ->
                PointsService.getHomePointGoods(new SimpleHttpCallback<PointsHomeBean>() {
            @Override
            public void onError(int code, String error) {
                if (!e.isDisposed()) {
                    e.onError(new Throwable(error));
                }
            }

            @Override
            public void onNext(PointsHomeBean data) {
                e.onNext(data);
            }
        }, map));
    }
}
