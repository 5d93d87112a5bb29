/*
 * Wraps the callback-based OrderRequests.getAfterSalesRecord call in an Observable. Each
 * subscription starts a new request with the given parameter map and passes the callback's result
 * or failure to that subscriber.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale.aftersales_record;

import com.GarsaFen.vc.order.api.OrderRequests;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class AfterSalesRecordModel implements IModel {
    public Observable<AfterSalesRecordEntity> afterSaleLogsModel(Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<AfterSalesRecordEntity>() {
            @Override
            public void subscribe(ObservableEmitter<AfterSalesRecordEntity> emitter) {
                OrderRequests.getAfterSalesRecord(new SimpleHttpCallback<AfterSalesRecordEntity>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // The callback's code and message are not forwarded; the subscriber gets a
                        // plain Exception. It is sent only while still subscribed, since RxJava
                        // routes errors sent to a disposed emitter to its global handler.
                        super.onError(errorCode, msg);
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Exception());
                        }
                    }

                    @Override
                    public void onNext(AfterSalesRecordEntity afterSalesRecordEntity) {
                        emitter.onNext(afterSalesRecordEntity);
                    }
                }, map);
            }
        });
    }
}
