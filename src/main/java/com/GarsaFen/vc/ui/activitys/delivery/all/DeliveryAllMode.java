/*
 * Wraps three callback-based DeliveryService requests as RxJava Observables so the presenter can
 * subscribe to them: the full delivery list, the pending deliveries and confirming a delivery.
 * Each method passes the caller's parameter map through unchanged. On success it forwards the
 * payload with onNext. On failure it turns the message into a Throwable for onError and drops the
 * numeric code. Nothing is kept between calls, and a request is only sent when the returned
 * Observable is subscribed, because Observable.create runs its lambda per subscription.
 */
package com.GarsaFen.vc.ui.activitys.delivery.all;

import com.GarsaFen.vc.api.delivery.DeliveryService;
import com.GarsaFen.vc.ui.activitys.delivery.DeliveryPendingBean;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class DeliveryAllMode implements IModel {
    public Observable<List<DeliveryAllBean>> getDeliveryAllList(Map<String, String> map) {
        // The request is issued inside the create lambda, so subscribing twice sends two requests
        // with the same map.
        return Observable.create((ObservableOnSubscribe<List<DeliveryAllBean>>) subscriber -> DeliveryService.getAllDeliveries(new IHttpCallback<List<DeliveryAllBean>>() {
            @Override
            public void onNext(List<DeliveryAllBean> listBean) {
                subscriber.onNext(listBean);
            }

            @Override
            public void onError(int code, String msg) {
                // A failure is only emitted while the subscriber is still live; once it has been
                // disposed, the error is not passed to it.
                if (!subscriber.isDisposed())
                    subscriber.onError(new Throwable(msg));
            }
        }, map));
    }

    public Observable<DeliveryPendingBean> getDeliveryPendingList(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<DeliveryPendingBean>) subscriber -> DeliveryService.getPendingDeliveries(new IHttpCallback<DeliveryPendingBean>() {
            @Override
            public void onNext(DeliveryPendingBean listBean) {
                subscriber.onNext(listBean);
            }

            @Override
            public void onError(int code, String msg) {
                if (!subscriber.isDisposed())
                    subscriber.onError(new Throwable(msg));
            }
        }, map));
    }

    public Observable<Object> getDeliveryFinish(Map<String, String> map) {
        // The payload is typed as Object because callers only react to success or failure, not to
        // its content.
        return Observable.create((ObservableOnSubscribe<Object>) subscriber -> DeliveryService.sureDelivery(new IHttpCallback<Object>() {
            @Override
            public void onNext(Object listBean) {
                subscriber.onNext(listBean);
            }

            @Override
            public void onError(int code, String msg) {
                if (!subscriber.isDisposed())
                    subscriber.onError(new Throwable(msg));
            }
        }, map));
    }
}
