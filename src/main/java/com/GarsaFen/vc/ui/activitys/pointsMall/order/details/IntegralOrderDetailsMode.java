/*
 * Turns the callback-based ApiCalls requests for a points-mall order into RxJava Observables:
 * loading the order details, listing cancel reasons, withdrawing an after-sale request, cancelling
 * the order, confirming receipt and submitting a logistics number. Each method only builds an
 * Observable. The request starts when it is subscribed, and again on every further subscription. A
 * successful callback is passed on to the subscriber. A failure becomes a plain Throwable that
 * carries only the error message.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.details;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.GarsaFen.vc.ui.mine.order.reason.ReasonEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.Map;

public class IntegralOrderDetailsMode implements IModel {
//    获取积分订单详情
    public Observable<IntegralOrderDetailsEntity> integralOrderDetails(Map<String,String> map) {
        // The parameter map is handed to ApiCalls unchanged. The presenter fills it with the
        // order_id key.
        return Observable.create((ObservableEmitter<IntegralOrderDetailsEntity> emitter) -> ApiCalls.getIntegralOrderDetails(new IHttpCallback<IntegralOrderDetailsEntity>() {
            @Override
            public void onError(int errCode, String errMsg) {
                // The error is emitted only while a subscriber is still attached. The numeric
                // errCode is dropped, so downstream code sees only the message text.
                if (!emitter.isDisposed())
                    emitter.onError(new Throwable(errMsg));
            }

            @Override
            public void onNext(IntegralOrderDetailsEntity dto) {
                // The callback's payload is emitted as it is, with no checks or conversion.
                emitter.onNext(dto);
            }
        },map));
    }

    //获取积分商城取消原因
    public Observable<List<ReasonEntity>> integralCancelList() {
        // Takes no parameters, so no map is sent; the reason list is the same for every order.
        return Observable.create((ObservableEmitter<List<ReasonEntity>> emitter) -> {
            ApiCalls.getOrderReasons(new IHttpCallback<List<ReasonEntity>>() {
                @Override
                public void onError(int errCode, String errMsg) {
                    if (!emitter.isDisposed())
                        emitter.onError(new Throwable(errMsg));
                }

                @Override
                public void onNext(List<ReasonEntity> dto) {
                    emitter.onNext(dto);
                }
            });
        });
    }

    //申请取消售后
    public Observable<Object> cancelAftersale(Map<String, String> map) {
        // The map holds only order_id, as built by the presenter's cancelAftersale.
        return Observable.create((ObservableEmitter<Object> emitter) -> ApiCalls.postStatus(new IHttpCallback<Object>() {
            @Override
            public void onError(int errCode, String errMsg) {
                if (!emitter.isDisposed())
                    emitter.onError(new Throwable(errMsg));
            }

            @Override
            public void onNext(Object dto) {
                emitter.onNext(dto);
            }
        }, map));
    }

    //取消订单
    public Observable<Object> cancelOrder(Map<String, String> map) {
        // The map holds order_id and cause_id. Both are required by the presenter's cancelOrder.
        return Observable.create((ObservableEmitter<Object> emitter) -> ApiCalls.postUpdate(new IHttpCallback<Object>() {
            @Override
            public void onError(int errCode, String errMsg) {
                if (!emitter.isDisposed())
                    emitter.onError(new Throwable(errMsg));
            }

            @Override
            public void onNext(Object dto) {
                emitter.onNext(dto);
            }
        }, map));
    }

    //确认收货
    public Observable<Object> confirmReceipt(Map<String, String> map) {
        // The map holds only order_id, as built by the presenter's confirmReceipt.
        return Observable.create((ObservableEmitter<Object> emitter) -> ApiCalls.postBatch(new IHttpCallback<Object>() {
            @Override
            public void onError(int errCode, String errMsg) {
                if (!emitter.isDisposed())
                    emitter.onError(new Throwable(errMsg));
            }

            @Override
            public void onNext(Object dto) {
                emitter.onNext(dto);
            }
        }, map));
    }

    //填写物流信息
    public Observable<Object> fillExpressSn(Map<String, String> map) {
        // The map holds order_id and express_sn, as built by the presenter's fillExpressSn.
        return Observable.create((ObservableEmitter<Object> emitter) -> ApiCalls.postData(new IHttpCallback<Object>() {
            @Override
            public void onError(int errCode, String errMsg) {
                if (!emitter.isDisposed())
                    emitter.onError(new Throwable(errMsg));
            }

            @Override
            public void onNext(Object dto) {
                emitter.onNext(dto);
            }
        }, map));
    }

}
