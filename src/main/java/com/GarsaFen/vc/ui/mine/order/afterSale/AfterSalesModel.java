/*
 * Turns two callback-based order requests into RxJava Observables of the same shape:
 * exchangeGoodsModel submits an after-sales request and refundCaseModel fetches the refund
 * reasons. Each one issues its request when subscribed and forwards the callback's result through
 * onNext. A failure becomes an Exception carrying the server msg, and the numeric code is not
 * kept.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale;

import com.GarsaFen.vc.order.api.OrderRequests;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class AfterSalesModel implements IModel {
    /**
     * Typed Object because the result serves only as a signal: AfterSalesPresenter passes it to
     * the base subscriber and does not read it.
     */
    public Observable<Object> exchangeGoodsModel(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<Object>) subscriber -> OrderRequests.exchangeGoods(new SimpleHttpCallback<Object>() {
            @Override
            public void onError(int code, String msg) {
                // Errors are delivered only while the subscriber is still active.
                if (!subscriber.isDisposed()) {
                    // Only msg survives into the Exception; callers cannot branch on the error
                    // code.
                    subscriber.onError(new Exception(msg));
                }
            }

            @Override
            public void onNext(Object result) {
                subscriber.onNext(result);
            }
        }, map));
    }

    public Observable<List<ReasonEntity>> refundCaseModel(Map<String, String> map){
        // Each subscription sends a fresh reasons request; nothing here caches the list.
        return Observable.create((ObservableOnSubscribe<List<ReasonEntity>>) subscriber -> OrderRequests.getRefundReasons(new SimpleHttpCallback<List<ReasonEntity>>() {
            @Override
            public void onError(int code, String msg) {
                if (!subscriber.isDisposed()) {
                    subscriber.onError(new Exception(msg));
                }
            }

            @Override
            public void onNext(List<ReasonEntity> result) {
                subscriber.onNext(result);
            }
        }, map));
    }

}
