/*
 * Turns two callback-based HTTP requests into RxJava Observables for the presenter: the coupon
 * list for a commodity, and claiming one coupon. Each method builds its parameter map up front. It
 * issues the request only when the Observable is subscribed, passing a success value to onNext and
 * a failure message, wrapped in a Throwable, to onError.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.coupons;

import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsActMode implements IModel {

    /**
     * 获取优惠券列表
     */
    public Observable<List<CouponsEntity>> couponsListMode(final String commodityID) {
        // The Observable captures this map, so every subscription sends the same "commodityID"
        // entry; a null ID is stored as a null value.
        final Map<String, String> map = new HashMap<>();
        map.put("commodityID", commodityID);
        return Observable.create((ObservableOnSubscribe<List<CouponsEntity>>) subscriber -> {
            CouponsApi.couponsList(new IHttpCallback<List<CouponsEntity>>() {
                @Override
                public void onNext(List<CouponsEntity> couponsEntity) {
                    subscriber.onNext(couponsEntity);
                }

                @Override
                public void onError(int errNo, String errMsg) {
                    // Only errMsg survives and errNo is dropped. The disposed check keeps an error
                    // from being emitted after the subscriber has gone, which RxJava would
                    // otherwise report as undeliverable.
                    if (!subscriber.isDisposed()) {
                        subscriber.onError(new Throwable(errMsg));
                    }
                }
            }, map);
        });
    }

    /**
     * 获取优惠券
     */
    public Observable<Object> getCouponsMode(final String commodityID, final String couponsID) {
        final Map<String, String> map = new HashMap<>();
        map.put("commodityID", commodityID);
        // The coupon ID is sent with commodityID, so the claim names one coupon of one commodity.
        map.put("couponsID", couponsID);
        return Observable.create((ObservableOnSubscribe<Object>) subscriber -> {
            ShoppingApiCalls.getCoupons(new IHttpCallback<Object>() {
                @Override
                public void onNext(Object object) {
                    subscriber.onNext(object);
                }

                @Override
                public void onError(int errNo, String errMsg) {
                    if (!subscriber.isDisposed()) {
                        subscriber.onError(new Throwable(errMsg));
                    }
                }
            }, map);
        });
    }
}
