/*
 * Bridges the invoice list callback to the emitter of OrderInfoMode.getInvoiceList, the only
 * request in that model sent without a parameter map.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceListEntity;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;

class OrderInfoMode$7 implements IHttpCallback<ArrayList<InvoiceListEntity>> {
    final OrderInfoMode model;
    final ObservableEmitter subscriber;

    OrderInfoMode$7(OrderInfoMode model, ObservableEmitter subscriber) {
        this.model = model;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(ArrayList<InvoiceListEntity> data) {
        // The ArrayList is passed on as is; no copy is made before it reaches subscribers.
        subscriber.onNext(data);
    }

    @Override
    public void onError(int code, String msg) {
        // Dropped if already disposed, which keeps RxJava 2 from reporting it globally; code is
        // not carried forward.
        if (subscriber.isDisposed()) {
            return;
        }
        subscriber.onError(new Throwable(msg));
    }
}
