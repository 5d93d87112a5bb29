/*
 * Static wrappers over PurchaseApi for the cart, product lists, search, orders and the purchase
 * home page. Every method follows one path: RequestSigner.buildParams output, with or without a
 * caller map, becomes a JSON RequestBody via JsonBodies. The matching PurchaseApi call turns that
 * body into an Observable, which goes to SeaApiUtils.toSubscribe together with the caller's
 * callback. No method returns a value, and the only shared state is the api field.
 */
package com.GarsaFen.vc.purchase;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailBean;
import com.GarsaFen.vc.ui.activitys.internalPurchase.home.PurchaseHomeBannerBean;
import com.GarsaFen.vc.ui.activitys.internalPurchase.home.PurchaseHomeDiscountBean;
import com.GarsaFen.vc.ui.activitys.internalPurchase.home.PurchaseHomeRecommendBean;
import com.GarsaFen.vc.ui.activitys.internalPurchase.order.details.NG_OrderDetailsEntity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.order.list.NG_OrderListEntity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder.OrderInfoPickup;
import com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder.shop.NG_GetGoodShopEntity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.activitys.promotions.ProductPromotionsSumBean;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.GarsaFen.vc.ui.search.SearchDrugBean;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.OrderResult;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class PurchaseService extends RequestSigner {
    /**
     * Built once at class initialization from the HttpManager singleton and reused by every
     * method, so all calls go through one proxy.
     */
    static private final PurchaseApi api = HttpManager.getInstance().getApiService(PurchaseApi.class);


    /**
     * Takes nothing from the caller, so the body carries only what buildParams() yields. The calls
     * from getHomeActivities to the end are built the same way.
     */
    public static void getCartList(IHttpCallback<ShoppingTrolleyEntity> callback) {
        // The body must be built before the api call, since each PurchaseApi method takes it as
        // its only argument.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        // A Retrofit Observable sends nothing until it is subscribed, so calling api.getCartList
        // alone does not reach the network. The Observable and the callback travel together to
        // toSubscribe.
        SeaApiUtils.toSubscribe(api.getCartList(body), callback);
    }

    /**
     * From here through compileQuantity, the caller's map passes through buildParams(params), and
     * JsonBodies serializes whatever that returns. The callback is typed Object because
     * PurchaseApi.deleteCommodity declares no specific payload.
     */
    public static void deleteCommodity(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.deleteCommodity(body), callback);
    }

    /**
     * The result arrives as a List of NG_GetGoodShopEntity, not a single store, so callers should
     * be ready for several entries or none.
     */
    public static void getOfflineStores(IHttpCallback<List<NG_GetGoodShopEntity>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.getOfflineStores(body), callback);
    }

    /**
     * Like deleteCommodity, selectCartState and compileQuantity, this cart call gives an
     * Object-typed callback and so yields no typed payload.
     */
    public static void addToCart(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.addToCart(body), callback);
    }

    public static void getGoodsDetail(IHttpCallback<ProductDetailBean> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.getGoodsDetail(body), callback);
    }

    /**
     * searchProducts, getProductsByType and getActivityProducts all deliver ProductListBean, so
     * one callback implementation can serve all three; only the endpoint differs.
     */
    public static void searchProducts(IHttpCallback<ProductListBean> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.searchProducts(body), callback);
    }

    public static void getProductsByType(IHttpCallback<ProductListBean> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.getProductsByType(body), callback);
    }

    /**
     * Differs from searchProducts: it hits ng_goods/searchResult and delivers List<SearchDrugBean>
     * instead of a ProductListBean.
     */
    public static void searchGoods(IHttpCallback<List<SearchDrugBean>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.searchGoods(body), callback);
    }

    public static void getRecommendGoods(IHttpCallback<List<PurchaseHomeRecommendBean>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.getRecommendGoods(body), callback);
    }

    /**
     * Delivers a list of NG_OrderListEntity, while getOrderDetails below returns one
     * NG_OrderDetailsEntity.
     */
    public static void getOrderList(IHttpCallback<List<NG_OrderListEntity>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.getOrderList(body), callback);
    }

    public static void getOrderDetails(IHttpCallback<NG_OrderDetailsEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.getOrderDetails(body), callback);
    }

    /**
     * Delivers a single OrderInfoPickup, filled from the caller's map before any order is
     * submitted through submitOrder.
     */
    public static void getPreOrderInfoPickup(IHttpCallback<OrderInfoPickup> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.getPreOrderInfoPickup(body), callback);
    }

    public static void getActivityProducts(IHttpCallback<ProductListBean> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.getActivityProducts(body), callback);
    }

    public static void getExchangeStatus(IHttpCallback<ProductPromotionsSumBean> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.getExchangeStatus(body), callback);
    }

    /**
     * Like the cart calls, this one yields an Object-typed callback, so callers get no specific
     * payload back.
     */
    public static void becomeCompanyStaff(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.becomeCompanyStaff(body), callback);
    }

    public static void selectCartState(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.selectCartState(body), callback);
    }

    /**
     * The OrderResult from the order submission is available only inside the callback, because
     * this method returns nothing.
     */
    public static void submitOrder(IHttpCallback<OrderResult> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.submitOrder(body), callback);
    }

    public static void compileQuantity(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.compileQuantity(body), callback);
    }

    /**
     * From here on the calls take no caller map and use the no-argument buildParams(), so every
     * request of each kind carries the same inputs.
     */
    public static void getHomeActivities(IHttpCallback<List<AdCommonEntity>> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(api.getHomeActivities(body), callback);
    }

    public static void getHome(IHttpCallback<PurchaseHomeBannerBean> callback){
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(api.getHome(body), callback);
    }
    /**
     * Discount goods come as a list, separate from the single banner bean that getHome delivers.
     */
    public static void getHomeDiscountGoods(IHttpCallback<List<PurchaseHomeDiscountBean>> callback){
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(api.getHomeDiscountGoods(body), callback);
    }
    public static void getSearchRecord(IHttpCallback<SearchRecommondContentEntity> callback){
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(api.getSearchRecord(body), callback);
    }
    /**
     * No parameters are sent beyond what buildParams() yields, and the Object-typed callback
     * carries no specific payload.
     */
    public static void clearSearchHistory(IHttpCallback<Object> callback){
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(api.clearSearchHistory(body), callback);
    }
}
