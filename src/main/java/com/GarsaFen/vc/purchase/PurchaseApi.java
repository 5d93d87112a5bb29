/*
 * Retrofit interface for the purchase backend: cart, offline stores, ordering, goods, promotions,
 * home page and search history. Each endpoint is a POST whose whole body is a caller-built OkHttp
 * RequestBody. Each returns an RxJava Observable of HttpResult around the typed payload, and
 * PurchaseService passes it on to SeaApiUtils.toSubscribe.
 */
package com.GarsaFen.vc.purchase;

import com.GarsaFen.vc.network.HttpResult;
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

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The paths are relative, so Retrofit resolves them against its base URL. Each string is sent
 * exactly as written, including its case and spelling.
 */
public interface PurchaseApi {
    /**
     * The method name differs from the path compileCommodityQuantity. The payload is declared as
     * Object, so no specific reply type is bound.
     */
    @POST("ng_cart/compileCommodityQuantity")
    Observable<HttpResult<Object>> compileQuantity(@Body okhttp3.RequestBody body);

    /**
     * Delivers the whole cart as a single ShoppingTrolleyEntity rather than a list.
     */
    @POST("ng_cart/cartList")
    Observable<HttpResult<ShoppingTrolleyEntity>> getCartList(@Body okhttp3.RequestBody body);

    @POST("ng_offline_store/listAll")
    Observable<HttpResult<List<NG_GetGoodShopEntity>>> getOfflineStores(@Body okhttp3.RequestBody body);

    /**
     * The only endpoint here that yields an OrderResult. PurchaseService.submitOrder fills its
     * body from a caller map.
     */
    @POST("ng_place_an_order/submitOrder")
    Observable<HttpResult<OrderResult>> submitOrder(@Body okhttp3.RequestBody body);

    /**
     * This and five other endpoints declare Object as their payload: compileQuantity,
     * selectCartState, becomeCompanyStaff, clearSearchHistory and addToCart.
     */
    @POST("ng_cart/deleteCommodity")
    Observable<HttpResult<Object>> deleteCommodity(@Body okhttp3.RequestBody body);

    @POST("ng_cart/selectCartState")
    Observable<HttpResult<Object>> selectCartState(@Body okhttp3.RequestBody body);

    @POST("ng_order/details")
    Observable<HttpResult<NG_OrderDetailsEntity>> getOrderDetails(@Body okhttp3.RequestBody body);

    /**
     * This endpoint, searchProducts and getProductsByType share ProductListBean, so one result
     * type covers the activity, search and type listings.
     */
    @POST("ng_goods/showActivityList")
    Observable<HttpResult<ProductListBean>> getActivityProducts(@Body okhttp3.RequestBody body);

    @POST("ng_home/homeActivityGoodsList")
    Observable<HttpResult<List<PurchaseHomeDiscountBean>>> getHomeDiscountGoods(@Body okhttp3.RequestBody body);

    @POST("ng_goods/cartOfExchangeStatus")
    Observable<HttpResult<ProductPromotionsSumBean>> getExchangeStatus(@Body okhttp3.RequestBody body);

    @POST("nei_gou/becomeCompanyStaff")
    Observable<HttpResult<Object>> becomeCompanyStaff(@Body okhttp3.RequestBody body);

    /**
     * Renaming the method is harmless, but the path string must stay exactly as written to match
     * the server route.
     */
    @POST("ng_home/clearSearchKeywrods")
    Observable<HttpResult<Object>> clearSearchHistory(@Body okhttp3.RequestBody body);

    @POST("ng_cart/AddtoShoppingCart")
    Observable<HttpResult<Object>> addToCart(@Body okhttp3.RequestBody body);

    @POST("ng_home/recommend")
    Observable<HttpResult<List<PurchaseHomeRecommendBean>>> getRecommendGoods(@Body okhttp3.RequestBody body);

    @POST("ng_goods/goodsDetail")
    Observable<HttpResult<ProductDetailBean>> getGoodsDetail(@Body okhttp3.RequestBody body);

    /**
     * Unlike searchProducts, this search delivers a list of SearchDrugBean rather than a
     * ProductListBean.
     */
    @POST("ng_goods/searchResult")
    Observable<HttpResult<List<SearchDrugBean>>> searchGoods(@Body okhttp3.RequestBody body);

    @POST("ng_place_an_order/preOrderInfoPickup")
    Observable<HttpResult<OrderInfoPickup>> getPreOrderInfoPickup(@Body okhttp3.RequestBody body);

    /**
     * Delivers a list of AdCommonEntity, a type taken from the home entity package rather than
     * from the purchase screens.
     */
    @POST("ng_home/showHomeActivity")
    Observable<HttpResult<List<AdCommonEntity>>> getHomeActivities(@Body okhttp3.RequestBody body);

    @POST("ng_goods/showProductListBySearch")
    Observable<HttpResult<ProductListBean>> searchProducts(@Body okhttp3.RequestBody body);

    @POST("ng_goods/showProductListByType")
    Observable<HttpResult<ProductListBean>> getProductsByType(@Body okhttp3.RequestBody body);

    @POST("ng_order/orderList")
    Observable<HttpResult<List<NG_OrderListEntity>>> getOrderList(@Body okhttp3.RequestBody body);

    @POST("ng_home/getSearchRecord")
    Observable<HttpResult<SearchRecommondContentEntity>> getSearchRecord(@Body okhttp3.RequestBody body);

    /**
     * Home banner data arrives as one PurchaseHomeBannerBean. The discount and recommend sections
     * come from the separate list endpoints above.
     */
    @POST("ng_home/showHome")
    Observable<HttpResult<PurchaseHomeBannerBean>> getHome(@Body okhttp3.RequestBody body);
}
