/*
 * Turns DeliveryService.getDeliveryDetail's callback into an Observable, sending the request with
 * the given map each time it is subscribed. A result is emitted via onNext. A failure's message
 * becomes a Throwable, emitted only while the subscriber is not disposed, and the error code is
 * dropped.
 */
package com.GarsaFen.vc.ui.activitys.delivery.detail;

import com.GarsaFen.vc.api.delivery.DeliveryService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class DeliveryDetailMode implements IModel {


    public Observable<DeliveryDetailBean> getDeliveryDetailList(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<DeliveryDetailBean>) subscriber -> DeliveryService.getDeliveryDetail(new IHttpCallback<DeliveryDetailBean>() {
            @Override
            public void onNext(DeliveryDetailBean listBean) {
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
