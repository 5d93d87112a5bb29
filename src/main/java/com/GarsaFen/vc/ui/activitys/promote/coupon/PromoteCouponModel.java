/*
 * Wraps the callback-based getMineCoupons call in an Observable that emits the coupon list, or an
 * error carrying the server's message.
 */
package com.GarsaFen.vc.ui.activitys.promote.coupon;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.GarsaFen.vc.ui.activitys.promote.mine.PromoteMineBean;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class PromoteCouponModel implements IModel {

    public Observable<List<PromoteMineBean.CouponBean>> promoteCoupon(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<List<PromoteMineBean.CouponBean>>) emitter ->
                ApiCalls.getMineCoupons(new IHttpCallback<List<PromoteMineBean.CouponBean>>() {
                    @Override
                    public void onError(int code, String message) {
                        // The error is only forwarded while the subscriber is still attached.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(message));
                        }
                    }

                    @Override
                    public void onNext(List<PromoteMineBean.CouponBean> beans) {
                        // Each list that arrives is emitted as it comes; nothing here completes
                        // the stream.
                        emitter.onNext(beans);
                    }
                }, map));
    }


}
