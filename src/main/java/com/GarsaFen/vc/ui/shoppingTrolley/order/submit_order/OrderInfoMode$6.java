/*
 * Emits the order's coupon list for OrderInfoMode.getOrderCoupons; the list is forwarded as
 * received, with no filtering or copying.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import com.GarsaFen.vc.ui.shoppingTrolley.coupons.CouponsEntity;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

import java.util.List;

class OrderInfoMode$6 implements IHttpCallback<List<CouponsEntity>> {
    final OrderInfoMode model;
    final ObservableEmitter subscriber;

    OrderInfoMode$6(OrderInfoMode model, ObservableEmitter subscriber) {
        this.model = model;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(List<CouponsEntity> data) {
        subscriber.onNext(data);
    }

    @Override
    public void onError(int code, String msg) {
        // Disposal is checked first so RxJava 2 does not escalate an orphaned error globally; the
        // resulting Throwable holds msg alone.
        if (subscriber.isDisposed()) {
            return;
        }
        subscriber.onError(new Throwable(msg));
    }
}
