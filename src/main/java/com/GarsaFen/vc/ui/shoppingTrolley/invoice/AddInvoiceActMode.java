/*
 * Wraps three ShoppingApiCalls callback requests (add, delete and list invoices) in RxJava
 * Observables so presenters can subscribe to them. Each Observable starts its network call when it
 * is subscribed. A callback onNext becomes an emission. A callback error becomes a Throwable that
 * carries only the message, and the integer error code is not passed on.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.invoice;

import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Map;

public class AddInvoiceActMode implements IModel {
    public Observable<AddEntity> addInvoice(Map<String, String> map) {
        // Observable.create runs this lambda on every subscription, so each subscriber triggers
        // its own addInvoice call.
        return Observable.create((ObservableEmitter<AddEntity> emitter) -> {
            ShoppingApiCalls.addInvoice(new IHttpCallback<AddEntity>() {
                @Override
                public void onError(int errorCode, String message) {
                    // The isDisposed check keeps an error that arrives after the subscriber has
                    // gone from reaching RxJava's global error handler.
                    if (!emitter.isDisposed())
                        emitter.onError(new Throwable(message));
                }

                @Override
                public void onNext(AddEntity instanceBean) {
                    emitter.onNext(instanceBean);

                }
            }, map);
        });
    }



    /**
     * The server payload is typed as Object because callers only use the fact that onNext arrived.
     */
    public Observable<Object> deleteInvoice(Map<String, String> map) {
        return Observable.create((ObservableEmitter<Object> emitter) -> {
            ShoppingApiCalls.deleteInvoice(new IHttpCallback<Object>() {
                @Override
                public void onError(int errorCode, String message) {
                    if (!emitter.isDisposed())
                        emitter.onError(new Throwable(message));
                }

                @Override
                public void onNext(Object instanceBean) {
                    emitter.onNext(instanceBean);

                }
            }, map);
        });
    }



    public Observable<ArrayList<InvoiceListEntity>> getInvoiceList() {
        return Observable.create((ObservableEmitter<ArrayList<InvoiceListEntity>> emitter) -> {
            // Unlike the other two calls, the list request takes no parameter map.
            ShoppingApiCalls.getInvoiceList(new IHttpCallback<ArrayList<InvoiceListEntity>>() {
                @Override
                public void onError(int errorCode, String message) {
                    if (!emitter.isDisposed())
                        emitter.onError(new Throwable(message));
                }

                @Override
                public void onNext(ArrayList<InvoiceListEntity> instanceBean) {
                    emitter.onNext(instanceBean);

                }
            });
        });
    }


}
