/*
 * Wraps callback-style HTTP requests for order actions in RxJava Observables, so the presenter can
 * treat each action as a stream. Each method keeps the caller's parameter map and, when
 * subscribed, passes it with a callback to one request method on OrderRequests or
 * ShoppingApiCalls. A success payload goes to the subscriber's onNext. A failure goes to onError,
 * but only while the subscriber is still listening. The methods share no state and can be called
 * in any order.
 */
package com.GarsaFen.vc.ui.mine.order.list;

import com.GarsaFen.vc.order.api.OrderRequests;
import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

/**
 * Has no fields, so one instance can back several requests at once; every method returns a new,
 * independent Observable.
 */
public class OrderListModel implements IModel {


    /**
     * The map goes to the request as-is; the presenter fills it with type, status, keyword,
     * pageindex and pagesize, all as strings.
     */
    public Observable<List<OrderListEntity>> listModel(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<List<OrderListEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<OrderListEntity>> emitter) throws Exception {
                // The request starts inside subscribe, so nothing is sent when listModel returns,
                // and each further subscription to the same Observable sends another request.
                OrderRequests.getOrderList(new SimpleHttpCallback<List<OrderListEntity>>() {
                    @Override
                    public void onNext(List<OrderListEntity> dataList) {
                        // The list from the callback goes to the subscriber unchanged, as this
                        // stream's single item.
                        emitter.onNext(dataList);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Skipping onError after disposal keeps RxJava from routing the error to
                        // its global handler. The code and msg from the callback stay here, so the
                        // subscriber only learns that the request failed.
                        if (!emitter.isDisposed()) {
                            emitter.onError(null);
                        }
                    }
                }, map);
            }
        });
    }

    /**
     * Confirms receipt for the order_id in the map; the body is typed Object because the presenter
     * only uses the fact that the call succeeded.
     */
    public Observable<Object> receiveModel(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                OrderRequests.confirmReceipt(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object dataList) {
                        emitter.onNext(dataList);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(null);
                        }
                    }
                }, map);
            }
        });
    }

    /**
     * Unlike the other methods, this one calls ShoppingApiCalls. It emits the BuyAgain response,
     * which the presenter passes to the view together with the items it sent.
     */
    public Observable<BuyAgain> cartAddToShoppingCarModel(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<BuyAgain>() {
            @Override
            public void subscribe(final ObservableEmitter<BuyAgain> emitter) throws Exception {
                ShoppingApiCalls.addToShoppingCart(new SimpleHttpCallback<BuyAgain>() {
                    @Override
                    public void onNext(BuyAgain data) {
                        emitter.onNext(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(null);
                        }
                    }
                }, map);
            }
        });
    }

    /**
     * The map carries order_id and order_type; as with the other Object-typed methods, the payload
     * is passed on but not inspected.
     */
    public Observable<Object> deleteOrderModel(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                OrderRequests.deleteOrder(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object dataList) {
                        emitter.onNext(dataList);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(null);
                        }
                    }
                }, map);
            }
        });
    }

    /**
     * The presenter sends order_id and a free-text cause here.
     */
    public Observable<Object> cancelModel(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                OrderRequests.cancelOrder(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object dataList) {
                        emitter.onNext(dataList);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(null);
                        }
                    }
                }, map);
            }
        });
    }
    /**
     * Uses the same wrapper as cancelModel, but calls cancelB2cOrder; the presenter sends the same
     * keys, order_id and cause.
     */
    public Observable<Object> cancelB2C(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                OrderRequests.cancelB2cOrder(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object dataList) {
                        emitter.onNext(dataList);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(null);
                        }
                    }
                }, map);
            }
        });
    }

    /**
     * Calls cancelOrderRequest; the presenter sends order_id with cause_id instead of a cause
     * text.
     */
    public Observable<Object> cancelModel2(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                OrderRequests.cancelOrderRequest(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object dataList) {
                        emitter.onNext(dataList);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(null);
                        }
                    }
                }, map);
            }
        });
    }

    /**
     * Calls cancelAfterSaleByType with order_id and type. Error handling matches the other
     * methods: the error is dropped once the subscriber has disposed.
     */
    public Observable<Object> cancelAftersaleModel(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                OrderRequests.cancelAfterSaleByType(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object dataList) {
                        emitter.onNext(dataList);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(null);
                        }
                    }
                }, map);
            }
        });
    }
}
