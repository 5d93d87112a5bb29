/*
 * Wraps four callback-based order requests: loading order details, submitting the order, listing
 * its usable coupons and listing invoices. Each method returns a q value built from a lambda that
 * starts the request with a callback. The callback passes a result to subscriber.a. On failure it
 * passes the message, wrapped in a Throwable, to the overload of the same name, unless the
 * subscriber is disposed. Parameters travel in string maps: this class builds the map for order
 * details, and the caller builds it for submission and coupons.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order;

import com.GarsaFen.vc.ui.shoppingTrolley.coupons.CouponsEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceListEntity;
import com.lorriria.lib.mvp.b;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.q;
import io.reactivex.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitOrderActMode implements b {

    /**
     * 初始化订单信息
     */
    public q<OrderInformationEntity> orderInformation(final String couponsID, final String commodityInfo, final String addressID) {
        // All three entries go into one map that every subscription shares; null arguments become
        // null values.
        final Map<String, String> map = new HashMap<>();
        map.put("couponsID", couponsID);
        map.put("commodityInfo", commodityInfo);
        map.put("addressID", addressID);
        return q.a((s<OrderInformationEntity>) subscriber -> {
            com.GarsaFen.vc.a.i.b.g(new IHttpCallback<OrderInformationEntity>() {
                @Override
                public void onNext(OrderInformationEntity class1Entities) {
                    subscriber.a(class1Entities);
                }

                @Override
                public void onError(int errNo, String errMsg) {
                    // errNo is discarded, and only errMsg reaches the subscriber, and only while
                    // it is not disposed.
                    if (!subscriber.isDisposed()) {
                        subscriber.a(new Throwable(errMsg));
                    }
                }
            }, map);
        });
    }

    /**
     * 提交订单
     */
    public q<OrderResult> submitOrder(final Map<String, String> map, final List<String> filePathList) {
        // The caller's map and filePathList are passed unchanged to the request, with no check
        // here.
        return q.a((s<OrderResult>) subscriber -> {
            com.GarsaFen.vc.a.i.b.a(new IHttpCallback<OrderResult>() {
                @Override
                public void onNext(OrderResult orderResult) {
                    subscriber.a(orderResult);
                }

                @Override
                public void onError(int errNo, String errMsg) {
                    if (!subscriber.isDisposed()) {
                        subscriber.a(new Throwable(errMsg));
                    }
                }
            }, map, filePathList);
        });
    }

    /**
     * 获取订单优惠券列表
     */
    public q<List<CouponsEntity>> getOrderCoupons(final Map<String, String> map) {
        // The presenter fills this map with commodityInfo and addressID before calling.
        return q.a((s<List<CouponsEntity>>) subscriber -> {
            com.GarsaFen.vc.a.i.b.j(new IHttpCallback<List<CouponsEntity>>() {
                @Override
                public void onNext(List<CouponsEntity> entities) {
                    subscriber.a(entities);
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
     * 获取发票列表
     */
    public q<ArrayList<InvoiceListEntity>> getInvoiceList() {
        // Takes no parameters; the request receives only the callback.
        return q.a((s<ArrayList<InvoiceListEntity>>) subscriber -> {
            com.GarsaFen.vc.a.i.b.b(new IHttpCallback<ArrayList<InvoiceListEntity>>() {
                @Override
                public void onNext(ArrayList<InvoiceListEntity> invoiceListEntities) {
                    subscriber.a(invoiceListEntities);
                }

                @Override
                public void onError(int errNo, String errMsg) {
                    if (!subscriber.isDisposed()) {
                        subscriber.a(new Throwable(errMsg));
                    }
                }
            });
        });
    }
}
