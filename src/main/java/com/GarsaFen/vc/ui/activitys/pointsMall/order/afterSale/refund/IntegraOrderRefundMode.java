/*
 * Wraps two callback-based ApiCalls requests in RxJava Observables: submitting an exchange or
 * refund, and fetching the list of refund reasons. Because Observable.create is used, each request
 * starts only when the Observable is subscribed.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.refund;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class IntegraOrderRefundMode implements IModel {

    //退货确认
    public Observable<Object> exchangeAndRefund(Map<String, String> map) {
        // The map is passed to the request unchanged; the presenter decides the keys.
        return Observable.create(emitter -> ApiCalls.requestRefundByType(new IHttpCallback<Object>() {
            @Override
            public void onError(int code, String errorMsg) {
                // The HTTP error code is dropped, so subscribers only see the message. Nothing is
                // emitted once the subscriber has disposed.
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(errorMsg));
                }
            }

            @Override
            public void onNext(Object data) {
                emitter.onNext(data);
            }


        }, map));
    }

    /**
     * Same callback-to-Observable mapping as above, but the result is the list of reasons for the
     * given parameters.
     */
    public Observable<List<ReasonEntity>> goodsStatusRefund(Map<String, String> map) {
        return Observable.create(emitter -> ApiCalls.getRefundReasons(new IHttpCallback<List<ReasonEntity>>() {
            @Override
            public void onError(int code, String errorMsg) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(errorMsg));
                }
            }

            @Override
            public void onNext(List<ReasonEntity> response) {
                emitter.onNext(response);
            }


        }, map));
    }
}
