/*
 * Turns order-related HTTP calls into RxJava Observables, one method per endpoint. Each method
 * wraps a callback-based request from OrderRequests, or from ShoppingApiCalls when adding to the
 * cart. Every method builds its stream with Observable.create, passes the caller's parameter map
 * through, and sends each response to subscribers as onNext. The request is made inside subscribe,
 * so nothing is sent until a subscriber arrives, and each new subscription sends its own request.
 * No stream here calls onComplete, and only detailModel and detailModelB2C pass failures on as
 * errors.
 */
package com.GarsaFen.vc.ui.mine.order.details;

import com.GarsaFen.vc.order.api.OrderRequests;
import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.GarsaFen.vc.ui.mine.order.list.BuyAgain;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class OrderDetailsModel implements IModel {

    /**
     * 获取订单详情
     */
    public Observable<OrderDetailsEntity> detailModel(final Map<String, String> parameters) {
        // Only onNext and onError are passed on, so this stream never gets onComplete. Operators
        // that wait for completion, such as toList, concat, last or blockingLast, never finish.
        // Failures are passed to the emitter as errors.
        return Observable.create(new ObservableOnSubscribe<OrderDetailsEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<OrderDetailsEntity> emitter) throws Exception {
                // The map is captured by reference and read only at subscribe time, so any change
                // made to it between calling detailModel and subscribing is what gets sent.
                OrderRequests.getOrderDetails(new SimpleHttpCallback<OrderDetailsEntity>() {
                    @Override
                    public void onNext(OrderDetailsEntity response) {
                        // If the subscriber disposed before the response arrives, RxJava's create
                        // emitter drops this value instead of delivering it.
                        emitter.onNext(response);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // If the subscriber has already disposed, the create emitter does not
                        // deliver this error downstream and routes it to RxJavaPlugins.onError
                        // instead.
                        emitter.onError(new Throwable(message));
                    }
                }, parameters);
            }
        });
    }

    /**
     * 获取订单详情 B2C
     */
    public Observable<OrderDetailsB2CEntity> detailModelB2C(final Map<String, String> parameters) {
        return Observable.create(new ObservableOnSubscribe<OrderDetailsB2CEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<OrderDetailsB2CEntity> emitter) throws Exception {
                // Same pattern as detailModel, but against the B2C order info endpoint, producing
                // an OrderDetailsB2CEntity.
                OrderRequests.getB2cOrderInfo(new SimpleHttpCallback<OrderDetailsB2CEntity>() {
                    @Override
                    public void onNext(OrderDetailsB2CEntity response) {
                        emitter.onNext(response);
                    }

                    // This method, like detailModel, forwards failures to the stream. The
                    // numeric code is discarded, only the message text reaches subscribers, and
                    // that message may be null.
                    @Override
                    public void onError(int code, String message) {
                        emitter.onError(new Throwable(message));
                    }
                }, parameters);
            }
        });
    }

    /**
     * 催单
     */
    public Observable<OrderRemindersBean> orderReminders(final Map<String, String> parameters) {
        return Observable.create(new ObservableOnSubscribe<OrderRemindersBean>() {
            @Override
            public void subscribe(final ObservableEmitter<OrderRemindersBean> emitter) throws Exception {
                // Only onNext is overridden, so a failed request puts nothing into the emitter and
                // the subscriber gets neither a value nor an error from this stream; only an
                // operator such as timeout would end the wait. Every method below behaves the same
                // way.
                OrderRequests.getReminderOrder(new SimpleHttpCallback<OrderRemindersBean>() {
                    @Override
                    public void onNext(OrderRemindersBean response) {
                        emitter.onNext(response);
                    }
                }, parameters);
            }
        });
    }

    /**
     * 获取订单操作流水 B2C
     */
    public Observable<List<OrderRecordingBean>> orderRecordingB2C(final Map<String, String> parameters) {
        return Observable.create(new ObservableOnSubscribe<List<OrderRecordingBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<OrderRecordingBean>> emitter) throws Exception {
                // B2C counterpart of orderRecordingO2O: the same List<OrderRecordingBean> result
                // from a different endpoint, so the caller chooses by order kind.
                OrderRequests.getB2cOrderOperations(new SimpleHttpCallback<List<OrderRecordingBean>>() {
                    @Override
                    public void onNext(List<OrderRecordingBean> response) {
                        emitter.onNext(response);
                    }
                }, parameters);
            }
        });
    }

    /**
     * 获取订单操作流水 O2O
     */
    public Observable<List<OrderRecordingBean>> orderRecordingO2O(final Map<String, String> parameters) {
        return Observable.create(new ObservableOnSubscribe<List<OrderRecordingBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<OrderRecordingBean>> emitter) throws Exception {
                // Uses the O2O operations endpoint; the list is emitted exactly as the callback
                // delivers it, with no sorting or filtering.
                OrderRequests.getOrderOperations(new SimpleHttpCallback<List<OrderRecordingBean>>() {
                    @Override
                    public void onNext(List<OrderRecordingBean> response) {
                        emitter.onNext(response);
                    }
                }, parameters);
            }
        });
    }


    public Observable<Object> cancelModel(final Map<String, String> parameters) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // cancelModel and cancelModel2 differ only in the endpoint called, cancelOrder
                // here and cancelOrderRequest there; both emit the raw Object response.
                OrderRequests.cancelOrder(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object response) {
                        // The result is typed Object, so subscribers must cast or inspect it
                        // themselves; no type check happens here.
                        emitter.onNext(response);
                    }
                }, parameters);
            }
        });
    }


    public Observable<Object> cancelModel2(final Map<String, String> parameters) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                OrderRequests.cancelOrderRequest(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object response) {
                        emitter.onNext(response);
                    }
                }, parameters);
            }
        });
    }

    public Observable<Object> deleteOrderModel(final Map<String, String> parameters) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // Subscribing twice to the same Observable sends the delete request twice, because
                // the call sits inside subscribe.
                OrderRequests.deleteOrder(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object response) {
                        emitter.onNext(response);
                    }
                }, parameters);
            }
        });
    }

    public Observable<Object> receiveModel(final Map<String, String> parameters) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // Confirming receipt follows the same rule: each subscription sends a new request,
                // so any retry operator repeats the confirmation call.
                OrderRequests.confirmReceipt(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object response) {
                        emitter.onNext(response);
                    }
                }, parameters);
            }
        });
    }

    public Observable<BuyAgain> cartAddToShoppingCarModel(final Map<String, String> parameters) {
        return Observable.create(new ObservableOnSubscribe<BuyAgain>() {
            @Override
            public void subscribe(final ObservableEmitter<BuyAgain> emitter) throws Exception {
                // The only method here that calls ShoppingApiCalls instead of OrderRequests; the
                // response is emitted as a BuyAgain.
                ShoppingApiCalls.addToShoppingCart(new SimpleHttpCallback<BuyAgain>() {
                    @Override
                    public void onNext(BuyAgain response) {
                        emitter.onNext(response);
                    }
                }, parameters);
            }
        });
    }

    /**
     * 弹窗
     */
    public Observable<PopUpsEntity> popUps(final Map<String, String> parameters) {
        return Observable.create(new ObservableOnSubscribe<PopUpsEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<PopUpsEntity> emitter) throws Exception {
                // The pop-up data is emitted as a PopUpsEntity exactly as received.
                OrderRequests.getPopUps(new SimpleHttpCallback<PopUpsEntity>() {
                    @Override
                    public void onNext(PopUpsEntity response) {
                        emitter.onNext(response);
                    }
                }, parameters);
            }
        });
    }

    /**
     * 取消售后
     */
    public Observable<Object> cancelAftersaleModel(final Map<String, String> parameters) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // The parameters go unchanged to cancelAfterSaleByType, so any selection by type
                // is made from the map's contents, not by this code.
                OrderRequests.cancelAfterSaleByType(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object response) {
                        emitter.onNext(response);
                    }
                }, parameters);
            }
        });
    }

    /**
     * 获取优惠券
     */
    public Observable<Object> getCoupons(Map<String, String> parameters) {
        // The parameter is not declared final; it compiles only because it is effectively final
        // under Java 8 or later, and assigning to it in this method would break the anonymous
        // class's capture.
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                OrderRequests.getOrderCoupons(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object response) {
                        emitter.onNext(response);
                    }
                }, parameters);
            }
        });
    }

    /*b2c填入快递单数*/
    public Observable<Object> fillExpressSn(Map<String, String> parameters) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // Like getCoupons, this relies on parameters being effectively final; the B2C
                // express number is sent in whatever entries the caller put in the map.
                OrderRequests.fillExpressSn(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object response) {
                        emitter.onNext(response);
                    }
                }, parameters);
            }
        });
    }

    /*b2c取消订单*/
    public Observable<Object> cancelB2C(Map<String, String> parameters) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // Calls the B2C cancel endpoint, separate from the cancelOrder and
                // cancelOrderRequest calls used by cancelModel and cancelModel2.
                OrderRequests.cancelB2cOrder(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object response) {
                        emitter.onNext(response);
                    }
                }, parameters);
            }
        });
    }
}
