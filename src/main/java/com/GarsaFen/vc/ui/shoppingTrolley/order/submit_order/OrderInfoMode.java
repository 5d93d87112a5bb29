/*
 * Exposes the order-confirmation network calls as RxJava Observables for an MVP model. Each method
 * wraps one ShoppingApiCalls request in Observable.create and pairs it with a matching numbered
 * callback class, which relays the response or error to the subscriber. The request is issued
 * inside the subscribe lambda, so nothing is sent until something subscribes, and each new
 * subscription sends its own request. Parameter maps go to the API layer unchanged.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.GarsaFen.vc.ui.shoppingTrolley.coupons.CouponsEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceListEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.OrderResult;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderInfoMode implements IModel {

    public OrderInfoMode() {
    }

    /**
     * 预下单借口 配送
     *
     * @param param param
     */
    public Observable<OrderInfoDelivery> preOrderInfoDelivery(final Map<String, String> param) {

        // The cast fixes the lambda's type so the emitter handed to OrderInfoMode$1 belongs to an
        // Observable<OrderInfoDelivery>; every method below repeats this pattern.
        return Observable.create((ObservableOnSubscribe<OrderInfoDelivery>) subscriber -> ShoppingApiCalls.preOrderInfoDelivery(new OrderInfoMode$1(this, subscriber), param));
    }

    /**
     * 自提
     *
     * @param param param
     */
    public Observable<OrderInfoPickup> preOrderInfoPickup(final Map<String, String> param) {

        // Uses the pickup endpoint and OrderInfoMode$2, yet emits the same OrderInfoPickup type as
        // preOrder.
        return Observable.create((ObservableOnSubscribe<OrderInfoPickup>) subscriber -> ShoppingApiCalls.preOrderInfoPickup(new OrderInfoMode$2(this, subscriber), param));
    }


    /**
     * 预下单借口 B2C
     *
     * @param param param
     */
    public Observable<OrderInfoPickup> preOrder(final Map<String, String> param) {

        // Calls the B2C endpoint with its own callback, OrderInfoMode$3; the result fields come
        // back in the same class as the pickup pre-order.
        return Observable.create((ObservableOnSubscribe<OrderInfoPickup>) subscriber -> ShoppingApiCalls.preB2cOrder(new OrderInfoMode$3(this, subscriber), param));
    }

    /**
     * 提交订单接口
     *
     * @param param param
     */
    public Observable<OrderResult> submitOrder(final Map<String, String> param) {

        // submitOrder and submitOrderB2C both emit OrderResult and differ only in the
        // ShoppingApiCalls method they invoke.
        return Observable.create((ObservableOnSubscribe<OrderResult>) subscriber -> ShoppingApiCalls.submitOrder(new OrderInfoMode$4(this, subscriber), param));
    }


    /**
     * 提交订单接口 B2C
     *
     * @param param param
     */
    public Observable<OrderResult> submitOrderB2C(final Map<String, String> param) {

        return Observable.create((ObservableOnSubscribe<OrderResult>) subscriber -> ShoppingApiCalls.submitB2cOrder(new OrderInfoMode$5(this, subscriber), param));
    }

    /**
     * 获取订单优惠券
     *
     * @param param param
     */
    public Observable<List<CouponsEntity>> getOrderCoupons(final Map<String, String> param) {

        return Observable.create((ObservableOnSubscribe<List<CouponsEntity>>) subscriber ->
                ShoppingApiCalls.getOrderCoupons(new OrderInfoMode$6(this, subscriber), param));
    }


    /**
     * 获取发票抬头
     */
    public Observable<ArrayList<InvoiceListEntity>> getInvoiceList() {

        // Takes no parameters: the invoice list request receives only the callback.
        return Observable.create((ObservableOnSubscribe<ArrayList<InvoiceListEntity>>) subscriber -> ShoppingApiCalls.getInvoiceList(new OrderInfoMode$7(this, subscriber)));
    }


    /**
     * 查询配送费
     */
    public Observable<ArrayList<DevFeeEntity>> getDevFee(final Map<String, String> param) {

        return Observable.create((ObservableOnSubscribe<ArrayList<DevFeeEntity>>) subscriber -> ShoppingApiCalls.getDevFee(new OrderInfoMode$8(this, subscriber), param));
    }

    /**
     * 更新商品替换
     */
    public Observable<Object> updateReplaceGoods(final Map<String, String> param) {

        // Typed as Object because the response is not mapped to a class here; failures arrive as
        // Exception, not a bare Throwable.
        return Observable.create((ObservableOnSubscribe<Object>) subscriber -> ShoppingApiCalls.updateReplaceGoods(new OrderInfoMode$9(this, subscriber), param));
    }


}
