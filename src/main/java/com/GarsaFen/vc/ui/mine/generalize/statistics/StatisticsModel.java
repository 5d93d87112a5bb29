/*
 * Wraps two callback-style ApiCalls requests in RxJava Observables: one returns a
 * StatisticsRegisterEntity from getRegisterStatistics, the other a list of StatisticsOrderEntity
 * from getStatisticsOrders. No request is sent until the returned Observable is subscribed, and
 * the caller's parameter map is handed to the request as given.
 */
package com.GarsaFen.vc.ui.mine.generalize.statistics;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class StatisticsModel implements IModel {

    /**
     * Requests register statistics through getRegisterStatistics, and each subscription starts a
     * separate request.
     */
    public Observable<StatisticsRegisterEntity> myExtensionMobile(final Map<String, String> wxStep) {
        return Observable.create(new ObservableOnSubscribe<StatisticsRegisterEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<StatisticsRegisterEntity> emitter) {
                ApiCalls.getRegisterStatistics(new SimpleHttpCallback<StatisticsRegisterEntity>() {
                    @Override
                    public void onError(int code, String message) {
                        // The HTTP code and message are dropped, so subscribers only ever see a
                        // bare Exception, and nothing is emitted once the subscriber has disposed.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Exception());
                        }
                    }

                    @Override
                    public void onNext(StatisticsRegisterEntity data) {
                        emitter.onNext(data);
                    }

                }, wxStep);
            }
        });
    }

    /**
     * Follows the same pattern as myExtensionMobile, but fetches the order list through
     * getStatisticsOrders and emits it as a single List value.
     */
    public Observable<List<StatisticsOrderEntity>> registerMember(final Map<String, String> wxStep) {
        return Observable.create(new ObservableOnSubscribe<List<StatisticsOrderEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<StatisticsOrderEntity>> emitter) {
                ApiCalls.getStatisticsOrders(new SimpleHttpCallback<List<StatisticsOrderEntity>>() {
                    @Override
                    public void onError(int code, String message) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Exception());
                        }
                    }

                    @Override
                    public void onNext(List<StatisticsOrderEntity> data) {
                        emitter.onNext(data);
                    }

                }, wxStep);
            }
        });
    }
}
