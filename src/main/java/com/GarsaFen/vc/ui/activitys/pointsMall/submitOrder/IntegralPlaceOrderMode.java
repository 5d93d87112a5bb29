/*
 * Wraps three callback-based ApiCalls requests, for shipping options, pre-order data and order
 * submission, as RxJava Observables. Each Observable starts its request only when subscribed,
 * forwards a successful result to onNext and turns a failure message into a Throwable.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

/**
 * 积分商城下单
 */
public class IntegralPlaceOrderMode implements IModel {
    /**
     * 获取多门店商品配送方式
     */
    public Observable<List<ShipEntity>> getShipList(final Map<String, String> map) {
        // Each subscription issues a new request with the given map; no onComplete is sent, so the
        // stream ends only by error or disposal.
        return Observable.create((ObservableOnSubscribe<List<ShipEntity>>) emitter
                -> ApiCalls.getShipOptions(new IHttpCallback<List<ShipEntity>>() {

            @Override
            public void onError(int code, String message) {
                // Skipped after disposal because RxJava routes a late onError to its global error
                // handler instead of the subscriber.
                if (!emitter.isDisposed()) {
                    // The numeric error code is dropped; only the message survives into the
                    // Throwable.
                    emitter.onError(new Throwable(message));
                }
            }

            @Override
            public void onNext(List<ShipEntity> data) {
                // Not guarded: the create emitter itself drops values after disposal.
                emitter.onNext(data);
            }
        }, map));
    }

    /**
     * 预下单
     */
    public Observable<IntegralPlaceOrderEntity> preOrder(final Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<IntegralPlaceOrderEntity>)
                emitter -> ApiCalls.getPlaceOrderInfo(new IHttpCallback<IntegralPlaceOrderEntity>() {
            @Override
            public void onError(int code, String message) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(message));
                }
            }

            @Override
            public void onNext(IntegralPlaceOrderEntity data) {
                emitter.onNext(data);
            }
        }, map));
    }

    /**
     * 提交订单
     */
    public Observable<SubmitOrderEntity> submitOrder(final Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<SubmitOrderEntity>)
                emitter -> ApiCalls.getSubmitOrder(new IHttpCallback<SubmitOrderEntity>() {
            @Override
            public void onError(int code, String message) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(message));
                }
            }

            @Override
            public void onNext(SubmitOrderEntity data) {
                emitter.onNext(data);
            }
        }, map));
    }
}
