package com.GarsaFen.vc.ui.activitys.pointsMall.order.list;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.q;
import io.reactivex.s;

import java.util.List;
import java.util.Map;

/**
 * Wraps the order list and receipt confirmation callbacks from ApiCalls into reactive streams for
 * the presenter.
 */
public class IntegralOrderlistMode implements IModel {

    /**
     * params goes to ApiCalls.getIntegralOrders unchanged. The presenter fills keyword, pageindex
     * and pagesize.
     */
    public q<List<IntegralOrderlistEntity>> integralOrderlist(Map<String, String> params){
        return q.a((s<List<IntegralOrderlistEntity>>) emitter -> ApiCalls.getIntegralOrders(new IHttpCallback<List<IntegralOrderlistEntity>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // An error is forwarded only while the emitter is not disposed. errorMessage
                // becomes the Throwable message and errorCode is dropped.
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(errorMessage));
                }
            }

            @Override
            public void onNext(List<IntegralOrderlistEntity> data) {
                emitter.onNext(data);
            }
        }, params));
    }

    /**
     * Sent through ApiCalls.postBatch with an order_id entry. The response is passed on as an
     * untyped Object.
     */
    public q<Object> confirmReceipt(Map<String, String> params){
        return q.a((s<Object>) emitter -> ApiCalls.postBatch(new IHttpCallback<Object>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(errorMessage));
                }
            }

            @Override
            public void onNext(Object data) {
                emitter.onNext(data);
            }
        }, params));
    }

}
