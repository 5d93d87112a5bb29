package com.GarsaFen.vc.ui.shoppingTrolley.coupons;

import com.lorriria.lib.mvp.b;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.q;
import io.reactivex.s;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model for the coupon sheet. Each method wraps one request callback and passes its map as the
 * request parameters.
 */
public class CouponsActMode implements b {

    /**
     * 获取优惠券列表
     */
    public q<List<CouponsEntity>> couponsListMode(final String commodityID) {
        final Map<String, String> map = new HashMap<>();
        map.put("commodityID", commodityID);
        // Only errMsg is kept in the Throwable and errNo is dropped. An error is forwarded only
        // while the subscriber is not disposed.
        return q.a((s<List<CouponsEntity>>) subscriber -> {
            com.GarsaFen.vc.a.i.b.a(new IHttpCallback<List<CouponsEntity>>() {
                @Override
                public void onNext(List<CouponsEntity> couponsEntity) {
                    subscriber.a(couponsEntity);
                }

                @Override
                public void onError(int errNo, String errMsg) {
                    if (!subscriber.isDisposed()) {
                        subscriber.a(new Throwable(errMsg));
                    }
                }
            }, map);
        });
    }

    /**
     * 获取优惠券
     */
    public q<Object> getCouponsMode(final String commodityID, final String couponsID) {
        // Both IDs go in as given. A null ID is stored as a null value, since HashMap accepts
        // nulls.
        final Map<String, String> map = new HashMap<>();
        map.put("commodityID", commodityID);
        map.put("couponsID", couponsID);
        return q.a((s<Object>) subscriber -> {
            com.GarsaFen.vc.a.i.b.b(new IHttpCallback<Object>() {
                @Override
                public void onNext(Object object) {
                    subscriber.a(object);
                }

                @Override
                public void onError(int errNo, String errMsg) {
                    if (!subscriber.isDisposed()) {
                        subscriber.a(new Throwable(errMsg));
                    }
                }
            }, map);
        });
    }
}
