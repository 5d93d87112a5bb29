/*
 * Turns the callback-based points goods request into an RxJava Observable that the presenter
 * subscribes to.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.List;

import com.GarsaFen.vc.points.PointsService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class PointsListModel implements IModel {
    public Observable<List<PointsListBean>> pointsGoodsSearch(Map<String, String> params) {
        // Observable.create defers the request until subscription, so each subscribe sends a new
        // request with the same params.
        return Observable.create((ObservableOnSubscribe<List<PointsListBean>>) emitter ->
                PointsService.getPointGoodsList(new SimpleHttpCallback<List<PointsListBean>>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // An error arriving after disposal is dropped. Only msg reaches
                        // subscribers, wrapped in a plain Throwable, and errorCode is not passed
                        // on.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onNext(List<PointsListBean> pointsListActivityBeans) {
                        emitter.onNext(pointsListActivityBeans);
                    }
                }, params));
    }
}
