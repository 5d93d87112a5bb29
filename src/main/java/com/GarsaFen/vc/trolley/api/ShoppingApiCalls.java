/*
 * Wraps each ShoppingApi endpoint in a static void method that builds a request body from the
 * caller's string map and passes the resulting Observable, together with the caller's
 * IHttpCallback, to SeaApiUtils.toSubscribe. Every method follows the same order. The map goes
 * through RequestSigner.buildParams, or that method is called with no map in the no-argument
 * variants. JsonBodies.toJsonRequestBody then turns the result into the body, and only after that
 * is the interface method called. All methods share one static service instance, and since every
 * method returns void, results reach the caller only through the callback. getRecommendList is the
 * one method that chooses between two endpoints based on its input.
 */
package com.GarsaFen.vc.trolley.api;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.mine.order.list.BuyAgain;
import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.GarsaFen.vc.ui.shoppingTrolley.coupons.CouponsEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.deliver_goods_stores.DeliverGoodsStoresEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.AddEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceListEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.OrderResult;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.DevFeeEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoDelivery;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPickup;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.OrderPayRemainingTimeEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.OrderPayStateEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.PayAliBean;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.PayYinlianBean;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.PaymentEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.wechat.Result;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Every member shown is static, and each one calls RequestSigner.buildParams through the class
 * name, so no instance state is involved.
 */
public class ShoppingApiCalls extends RequestSigner{
    /**
     * Created once when the class is first loaded and reused by every call below. If this lookup
     * throws, class initialization fails and no method of this class can run afterwards.
     */
    private static final ShoppingApi apiService = HttpManager.getInstance().getApiService(ShoppingApi.class);

    /**
     * The pattern shared by every method that takes a map: sign or build the params, serialize
     * them, then hand the not-yet-subscribed Observable to toSubscribe. Nothing else here
     * subscribes, so that last call is what has to start the request.
     */
    public static void selectCartState(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.selectCartState(body), callback);
    }

    /**
     * Replies with OrderResult, the same type as submitOrder below, so one callback type can
     * handle either submission.
     */
    public static void submitB2cOrder(IHttpCallback<OrderResult> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.submitB2cOrder(body), callback);
    }

    /**
     * Posts under place_an_order, the path prefix also used by preOrderInfoDelivery and
     * preOrderInfoPickup, rather than under b2c_order.
     */
    public static void submitOrder(IHttpCallback<OrderResult> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.submitOrder(body), callback);
    }

    public static void updateReplaceGoods(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.updateReplaceGoods(body), callback);
    }

    /**
     * No-argument form, where buildParams() gets no caller map. getB2cCartList, getCartList,
     * getCartNumber and getInvoiceList use the same form.
     */
    public static void getAudit(IHttpCallback<Object> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getAudit(body), callback);
    }

    /**
     * Shares ShoppingTrolleyEntity with getCartList and differs only in path, so either reply
     * fills the same model.
     */
    public static void getB2cCartList(IHttpCallback<ShoppingTrolleyEntity> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getB2cCartList(body), callback);
    }

    public static void getCartList(IHttpCallback<ShoppingTrolleyEntity> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getCartList(body), callback);
    }

    public static void getCartNumber(IHttpCallback<ProductCartNumBean> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getCartNumber(body), callback);
    }

    public static void deleteCommodity(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.deleteCommodity(body), callback);
    }

    public static void deleteInvoice(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.deleteInvoice(body), callback);
    }

    public static void getCoupons(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.getCoupons(body), callback);
    }

    /**
     * The callback is typed with ArrayList to match the payload declared in ShoppingApi, so the
     * two must change together.
     */
    public static void getDevFee(IHttpCallback<ArrayList<DevFeeEntity>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.getDevFee(body), callback);
    }

    public static void getOrderCoupons(IHttpCallback<List<CouponsEntity>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.getOrderCoupons(body), callback);
    }

    public static void getOrderPayRemainingTime(IHttpCallback<OrderPayRemainingTimeEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.getOrderPayRemainingTime(body), callback);
    }

    public static void getOrderPayState(IHttpCallback<OrderPayStateEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.getOrderPayState(body), callback);
    }

    /**
     * Posts to the union_pay status path but reports through the same OrderPayStateEntity callback
     * type as getOrderPayState.
     */
    public static void getUnionPayStatus(IHttpCallback<OrderPayStateEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.getUnionPayStatus(body), callback);
    }

    /**
     * getPayInformation, getWechatPayInformation and getPayInformationRaw all post to
     * pay/getPayInformation. They differ only in reply type (Object, Result, String), so the
     * choice decides how the reply is parsed.
     */
    public static void getPayInformation(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.getPayInformation(body), callback);
    }

    /**
     * This method and getUnionPayAliInformation likewise share union_pay/getPayInformation and
     * differ only in payload type.
     */
    public static void getUnionPayYinlianInformation(IHttpCallback<PayYinlianBean> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.getUnionPayYinlianInformation(body), callback);
    }

    public static void getUnionPayAliInformation(IHttpCallback<PayAliBean> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.getUnionPayAliInformation(body), callback);
    }

    public static void getWechatPayInformation(IHttpCallback<Result> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.getWechatPayInformation(body), callback);
    }

    /**
     * Typed HttpResult<String>, so the caller receives no bean and must interpret the string
     * itself.
     */
    public static void getPayInformationRaw(IHttpCallback<String> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.getPayInformationRaw(body), callback);
    }

    public static void getPaymentList(IHttpCallback<List<PaymentEntity>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.getPaymentList(body), callback);
    }

    /**
     * Routes on ng_type: the value "ng" sends the body to ng_home/recommend, and anything else
     * sends it to home/recommend1. For example, {ng_type=ng} goes to the ng endpoint, while
     * {ng_type=NG} or {} goes to home/recommend1, because the comparison is exact and
     * case-sensitive.
     */
    public static void getRecommendList(IHttpCallback<List<RecommendDIY.Recommend>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Putting the literal first means a missing key yields false instead of throwing, but
        // params itself must be non-null here. The key is read from the caller's map after
        // buildParams has received it, and the same body is sent whichever branch runs.
        if ("ng".equals(params.get("ng_type"))) {
            SeaApiUtils.toSubscribe(apiService.getNgRecommend(body), callback);
        } else {
            SeaApiUtils.toSubscribe(apiService.getHomeRecommend(body), callback);
        }
    }

    /**
     * Posts under the cart path, unlike submitOrder and submitB2cOrder, and its reply is untyped
     * Object rather than OrderResult.
     */
    public static void integralSubmitOrder(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.integralSubmitOrder(body), callback);
    }

    /**
     * This method and listStockOfflineStores share DeliverGoodsStoresEntity, so one list handler
     * can show either the listAll or the listHaveStock result.
     */
    public static void listAllOfflineStores(IHttpCallback<List<DeliverGoodsStoresEntity>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.listAllOfflineStores(body), callback);
    }

    public static void listStockOfflineStores(IHttpCallback<List<DeliverGoodsStoresEntity>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.listStockOfflineStores(body), callback);
    }

    /**
     * Replies with OrderInfoPickup, as preOrderInfoPickup does, while preOrderInfoDelivery uses
     * OrderInfoDelivery. Each callback type has to stay in step with ShoppingApi.
     */
    public static void preB2cOrder(IHttpCallback<OrderInfoPickup> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.preB2cOrder(body), callback);
    }

    public static void preOrderInfoDelivery(IHttpCallback<OrderInfoDelivery> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.preOrderInfoDelivery(body), callback);
    }

    public static void preOrderInfoPickup(IHttpCallback<OrderInfoPickup> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.preOrderInfoPickup(body), callback);
    }

    public static void selectAddress(IHttpCallback<List<ReceiverAddressEntity>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.selectAddress(body), callback);
    }

    public static void addInvoice(IHttpCallback<AddEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.addInvoice(body), callback);
    }

    /**
     * The add-to-cart reply is typed BuyAgain from the order list package, so changes to that
     * class affect this call as well.
     */
    public static void addToShoppingCart(IHttpCallback<BuyAgain> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.addToShoppingCart(body), callback);
    }

    public static void changeToCart(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.changeToCart(body), callback);
    }

    /**
     * Sends whatever quantity fields the map holds. The Object reply carries no typed data back.
     */
    public static void compileCommodityQuantity(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.compileCommodityQuantity(body), callback);
    }

    /**
     * The last no-argument call. Like getDevFee, its callback uses ArrayList to match the
     * interface.
     */
    public static void getInvoiceList(IHttpCallback<ArrayList<InvoiceListEntity>> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getInvoiceList(body), callback);
    }

}
