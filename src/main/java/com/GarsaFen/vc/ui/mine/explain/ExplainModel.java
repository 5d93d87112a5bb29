/*
 * Wraps three callback-based OrderRequests calls (order list, order details, confirm receipt) in
 * RxJava Observables for ExplainPresenter. Each Observable starts its request when subscribed,
 * passes the params map through unchanged, and forwards a success as onNext and a failure as a
 * bare Exception.
 */
package com.GarsaFen.vc.ui.mine.explain;

import com.GarsaFen.vc.order.api.OrderRequests;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

/**
 * 兑换记录（积分订单）
 */
public class ExplainModel implements IModel {

    /**
     * 获取积分订单列表
     */
    public Observable<List<ExplainListEntity>> integralOrderlistModel(Map<String, String> paramsMap) {
        // Each subscription sends a new request; nothing is cached between subscribers.
        return Observable.create((ObservableOnSubscribe<List<ExplainListEntity>>) emitter ->
                OrderRequests.getIntegralOrderList(new SimpleHttpCallback<List<ExplainListEntity>>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        if (!emitter.isDisposed()) {
                            // The HTTP code and error message are not passed on; the subscriber
                            // only sees a plain Exception.
                            emitter.onError(new Exception());
                        }
                    }

                    @Override
                    public void onNext(List<ExplainListEntity> obj) {
                        // Only onNext is sent on success, with no onComplete from this source.
                        emitter.onNext(obj);
                    }
                }, paramsMap));
    }

    /**
     * 获取积分订单详情
     */
    public Observable<ExplainDetailsEntity> integralOrderDetailsModel(Map<String, String> paramsMap) {
        // Here and in confirmIntegralGoodsModel, an error is forwarded to the emitter only
        // while it is not disposed, as in the list call.
        return Observable.create((ObservableOnSubscribe<ExplainDetailsEntity>) emitter ->
                OrderRequests.getIntegralOrderDetails(new SimpleHttpCallback<ExplainDetailsEntity>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Exception());
                        }
                    }

                    @Override
                    public void onNext(ExplainDetailsEntity obj) {
                        emitter.onNext(obj);
                    }
                }, paramsMap));
    }

    /**
     * 确认积分商品到货
     */
    public Observable<Object> confirmIntegralGoodsModel(Map<String, String> paramsMap) {
        // Typed as Object because the response content is not read; the presenter only reacts to
        // its arrival.
        return Observable.create((ObservableOnSubscribe<Object>) emitter ->
                OrderRequests.confirmIntegralGoods(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Exception());
                        }
                    }

                    @Override
                    public void onNext(Object obj) {
                        emitter.onNext(obj);
                    }
                }, paramsMap));
    }
}
