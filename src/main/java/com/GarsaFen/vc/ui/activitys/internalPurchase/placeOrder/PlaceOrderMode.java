/*
 * Turns three callback-based HTTP requests into RxJava Observables for PlaceOrderPresenter. Each
 * method uses Observable.create, whose subscribe step builds an IHttpCallback and then starts the
 * request, so nothing is sent until subscription and every subscription sends its own request.
 * Results go to onNext, and failures become a Throwable carrying only the message, with the
 * numeric code dropped. None of these callbacks calls onComplete, so subscribers see values or an
 * error but no completion from this code.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder;

import com.GarsaFen.vc.purchase.PurchaseService;
import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceListEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.OrderResult;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Map;

public class PlaceOrderMode implements IModel{

    /**
     * Passes params unchanged to PurchaseService.submitOrder; the key names are chosen by
     * PlaceOrderPresenter.
     */
    public Observable<OrderResult> submitOrder(final Map<String, String> params) {
        return Observable.create(new ObservableOnSubscribe<OrderResult>() {
            @Override
            public void subscribe(final ObservableEmitter<OrderResult> subscriber) throws Exception {
                IHttpCallback<OrderResult> httpCallback = new IHttpCallback<OrderResult>() {
                    @Override
                    public void onError(int code, String msg) {
                        // The disposal check keeps an error from reaching a subscriber that has
                        // left; RxJava 2 would otherwise route it to the global error handler,
                        // which by default can crash the app.
                        if (!subscriber.isDisposed()) {
                            subscriber.onError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onNext(OrderResult result) {
                        // No check is needed before onNext, since the RxJava 2 create emitter
                        // drops items once disposed.
                        subscriber.onNext(result);
                    }
                };
                PurchaseService.submitOrder(httpCallback, params);
            }
        });
    }

    public Observable<OrderInfoPickup> preOrderInfoPickup(final Map<String, String> params) {
        return Observable.create(new ObservableOnSubscribe<OrderInfoPickup>() {
            @Override
            public void subscribe(final ObservableEmitter<OrderInfoPickup> subscriber) throws Exception {
                IHttpCallback<OrderInfoPickup> httpCallback = new IHttpCallback<OrderInfoPickup>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (!subscriber.isDisposed()) {
                            subscriber.onError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onNext(OrderInfoPickup result) {
                        subscriber.onNext(result);
                    }
                };
                PurchaseService.getPreOrderInfoPickup(httpCallback, params);
            }
        });
    }

    /**
     * Takes no parameters and goes through ShoppingApiCalls rather than PurchaseService; error and
     * result handling match the two methods above.
     */
    public Observable<ArrayList<InvoiceListEntity>> getInvoiceList() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<InvoiceListEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<ArrayList<InvoiceListEntity>> subscriber) throws Exception {
                IHttpCallback<ArrayList<InvoiceListEntity>> httpCallback = new IHttpCallback<ArrayList<InvoiceListEntity>>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (!subscriber.isDisposed()) {
                            subscriber.onError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onNext(ArrayList<InvoiceListEntity> result) {
                        subscriber.onNext(result);
                    }
                };
                ShoppingApiCalls.getInvoiceList(httpCallback);
            }
        });
    }
}
