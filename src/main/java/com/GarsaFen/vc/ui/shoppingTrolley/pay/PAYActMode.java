/*
 * Model for the pay screen: each method wraps one callback-style ShoppingApiCalls request in an
 * RxJava Observable. The observables are cold, so the request goes out on every subscription
 * rather than when the method is called. A success forwards the response through onNext. A failure
 * keeps only the message, wrapped in a Throwable, and drops the status code. No method here calls
 * onComplete, so a stream ends only by error or by disposal. The parameter map is passed to the
 * API call unchanged.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.pay;

import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.wechat.Result;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class PAYActMode implements IModel {
    /**
     * Emits the remaining payment time and amount for the order described by map.
     */
    public Observable<OrderPayRemainingTimeEntity> getOrderPayRemainingTime(Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<OrderPayRemainingTimeEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<OrderPayRemainingTimeEntity> emitter) {
                // Runs inside subscribe, so each new subscriber triggers a separate HTTP call.
                ShoppingApiCalls.getOrderPayRemainingTime(new IHttpCallback<OrderPayRemainingTimeEntity>() {
                    @Override
                    public void onError(int status, String msg) {
                        // Guarded because calling onError on a disposed create-emitter would send
                        // the error to RxJava's global error handler as undeliverable.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onNext(OrderPayRemainingTimeEntity orderPayRemainingTimeEntity) {
                        // No disposal check is needed: a create-emitter ignores onNext once it has
                        // been disposed.
                        emitter.onNext(orderPayRemainingTimeEntity);
                    }
                }, map);
            }
        });
    }


    /**
     * Emits the order's pay state from the general order-state endpoint.
     */
    public Observable<OrderPayStateEntity> getOrderPayState(Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<OrderPayStateEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<OrderPayStateEntity> emitter) {
                ShoppingApiCalls.getOrderPayState(new IHttpCallback<OrderPayStateEntity>() {
                    @Override
                    public void onError(int status, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onNext(OrderPayStateEntity orderPayStateEntity) {
                        emitter.onNext(orderPayStateEntity);
                    }
                }, map);
            }
        });
    }

    /**
     * Same result type as getOrderPayState, but it queries getUnionPayStatus; the presenter keys
     * this request by pay_order_sn.
     */
    public Observable<OrderPayStateEntity> getOrderPayState1(Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<OrderPayStateEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<OrderPayStateEntity> emitter) {
                // Only the endpoint differs from getOrderPayState; the error and value handling
                // are identical.
                ShoppingApiCalls.getUnionPayStatus(new IHttpCallback<OrderPayStateEntity>() {
                    @Override
                    public void onError(int status, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onNext(OrderPayStateEntity orderPayStateEntity) {
                        emitter.onNext(orderPayStateEntity);
                    }
                }, map);
            }
        });
    }

    /**
     * Emits the available payment methods as one list per successful call.
     */
    public Observable<List<PaymentEntity>> getPayment(Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<List<PaymentEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<PaymentEntity>> emitter) {
                // The whole list arrives in a single onNext, not one item at a time.
                ShoppingApiCalls.getPaymentList(new IHttpCallback<List<PaymentEntity>>() {
                    @Override
                    public void onError(int status, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onNext(List<PaymentEntity> paymentEntityList) {
                        emitter.onNext(paymentEntityList);
                    }
                }, map);
            }
        });
    }

    /**
     * Emits the pay-information response untyped; the view's Object overload must work out its
     * shape.
     */
    public Observable<Object> getPayInformation(Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                // Error handling matches the other wrappers: only the message survives.
                ShoppingApiCalls.getPayInformation(new IHttpCallback<Object>() {
                    @Override
                    public void onError(int status, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onNext(Object string) {
                        emitter.onNext(string);
                    }
                }, map);
            }
        });
    }

    /**
     * Emits the pay information as the raw response string from getPayInformationRaw, without
     * parsing.
     */
    public Observable<String> getPayInformationZhao(Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                ShoppingApiCalls.getPayInformationRaw(new IHttpCallback<String>() {
                    @Override
                    public void onError(int status, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onNext(String string) {
                        emitter.onNext(string);
                    }
                }, map);
            }
        });
    }

    /**
     * Emits the pay information parsed as a Result from the WeChat pay endpoint.
     */
    public Observable<Result> getPayInformationWechat(Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(final ObservableEmitter<Result> emitter) {
                // On failure subscribers see only the message text, so callers cannot branch on
                // the status code.
                ShoppingApiCalls.getWechatPayInformation(new IHttpCallback<Result>() {
                    @Override
                    public void onError(int status, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onNext(Result string) {
                        emitter.onNext(string);
                    }
                }, map);
            }
        });
    }

    /**
     * Emits a PayYinlianBean from the union-pay information endpoint.
     */
    public Observable<PayYinlianBean> getPayInformation1(Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<PayYinlianBean>() {
            @Override
            public void subscribe(final ObservableEmitter<PayYinlianBean> emitter) {
                ShoppingApiCalls.getUnionPayYinlianInformation(new IHttpCallback<PayYinlianBean>() {
                    @Override
                    public void onError(int status, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onNext(PayYinlianBean string) {
                        emitter.onNext(string);
                    }
                }, map);
            }
        });
    }

    /**
     * Emits a PayAliBean from the union-pay Ali information endpoint.
     */
    public Observable<PayAliBean> getPayInformation2(Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<PayAliBean>() {
            @Override
            public void subscribe(final ObservableEmitter<PayAliBean> emitter) {
                // Follows the same wrapping pattern as the methods above; only the endpoint and
                // result type change.
                ShoppingApiCalls.getUnionPayAliInformation(new IHttpCallback<PayAliBean>() {
                    @Override
                    public void onError(int status, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onNext(PayAliBean string) {
                        emitter.onNext(string);
                    }
                }, map);
            }
        });
    }
}
