/*
 * Declares the cart, order, invoice, store, recommendation and payment endpoints as Retrofit POST
 * methods. Each method takes a finished RequestBody and returns an RxJava Observable of HttpResult
 * wrapping a typed payload. Nothing here builds or signs the body, and each relative path is
 * resolved against the base URL of the client that implements the interface. Because every call
 * comes back as an Observable, no request is sent until something subscribes. Several paths are
 * declared more than once with different payload types, so the method a caller picks decides how
 * the same reply is parsed.
 */
package com.GarsaFen.vc.trolley.api;

import com.GarsaFen.vc.network.HttpResult;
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.POST;

public interface ShoppingApi {


    //选购商品状态
    @POST("cart/selectCartState")
    Observable<HttpResult<Object>> selectCartState(@retrofit2.http.Body RequestBody requestBody);

    //B2C提交订单
    @POST("b2c_order/submitOrder")
    Observable<HttpResult<OrderResult>> submitB2cOrder(@retrofit2.http.Body RequestBody requestBody);

    //提交订单
    @POST("place_an_order/submitOrder")
    Observable<HttpResult<OrderResult>> submitOrder(@retrofit2.http.Body RequestBody requestBody);

    //更换商品请求
    @POST("goods/updateReplaceGoods")
    Observable<HttpResult<Object>> updateReplaceGoods(@retrofit2.http.Body RequestBody requestBody);

    /**
     * Posts to home/audit even though it sits among the shopping endpoints. The Object payload
     * means only the HttpResult envelope offers anything through typed fields.
     */
    @POST("home/audit")
    Observable<HttpResult<Object>> getAudit(@retrofit2.http.Body RequestBody requestBody);

    //B2C购物车列表
    @POST("cart/btoccartList")
    Observable<HttpResult<ShoppingTrolleyEntity>> getB2cCartList(@retrofit2.http.Body RequestBody requestBody);

    //获取购物车列表数据
    @POST("cart/cartList")
    Observable<HttpResult<ShoppingTrolleyEntity>> getCartList(@retrofit2.http.Body RequestBody requestBody);

    //获取购物车数量
    @POST("cart/getCartNumber")
    Observable<HttpResult<ProductCartNumBean>> getCartNumber(@retrofit2.http.Body RequestBody requestBody);

    //删除商品
    @POST("cart/deleteCommodity")
    Observable<HttpResult<Object>> deleteCommodity(@retrofit2.http.Body RequestBody requestBody);

    //删除发票
    @POST("cart/deleteInvoice")
    Observable<HttpResult<Object>> deleteInvoice(@retrofit2.http.Body RequestBody requestBody);

    //领取优惠券
    @POST("cart/getCoupons")
    Observable<HttpResult<Object>> getCoupons(@retrofit2.http.Body RequestBody requestBody);

    //费用配置
    @POST("shipping/getDevFee")
    Observable<HttpResult<ArrayList<DevFeeEntity>>> getDevFee(@retrofit2.http.Body RequestBody requestBody);

    //获取订单优惠券
    @POST("cart/getOrderCoupons")
    Observable<HttpResult<List<CouponsEntity>>> getOrderCoupons(@retrofit2.http.Body RequestBody requestBody);

    //获取订单支付剩余时间
    @POST("pay/getOrderPayRemainingTime")
    Observable<HttpResult<OrderPayRemainingTimeEntity>> getOrderPayRemainingTime(@retrofit2.http.Body RequestBody requestBody);

    //获取订单支付状态
    @POST("pay/getOrderPayState")
    Observable<HttpResult<OrderPayStateEntity>> getOrderPayState(@retrofit2.http.Body RequestBody requestBody);

    /**
     * Reuses OrderPayStateEntity from getOrderPayState, so both replies are read through the same
     * fields, but this one posts to the union_pay path instead of pay.
     */
    @POST("union_pay/getPayStatus")
    Observable<HttpResult<OrderPayStateEntity>> getUnionPayStatus(@retrofit2.http.Body RequestBody requestBody);

    /**
     * This method and the next post to the same union_pay/getPayInformation path and differ only
     * in payload type, PayYinlianBean here and PayAliBean below. The caller must pick the variant
     * whose fields match the reply it expects.
     */
    @POST("union_pay/getPayInformation")
    Observable<HttpResult<PayYinlianBean>> getUnionPayYinlianInformation(@retrofit2.http.Body RequestBody requestBody);

    /**
     * Same request as above, parsed into PayAliBean. The pay/getPayInformation path below follows
     * the same pattern three times, typed as Object, Result and String.
     */
    @POST("union_pay/getPayInformation")
    Observable<HttpResult<PayAliBean>> getUnionPayAliInformation(@retrofit2.http.Body RequestBody requestBody);

    //获取支付信息
    @POST("pay/getPayInformation")
    Observable<HttpResult<Object>> getPayInformation(@retrofit2.http.Body RequestBody requestBody);

    //获取支付信息
    @POST("pay/getPayInformation")
    Observable<HttpResult<Result>> getWechatPayInformation(@retrofit2.http.Body RequestBody requestBody);

    //获取支付方式列表
    @POST("base_config/getPayment")
    Observable<HttpResult<List<PaymentEntity>>> getPaymentList(@retrofit2.http.Body RequestBody requestBody);

    //推荐列表
    @POST("home/recommend1")
    Observable<HttpResult<List<RecommendDIY.Recommend>>> getHomeRecommend(@retrofit2.http.Body RequestBody requestBody);

    //ng推荐列表
    @POST("ng_home/recommend")
    Observable<HttpResult<List<RecommendDIY.Recommend>>> getNgRecommend(@retrofit2.http.Body RequestBody requestBody);

    //pay/getPayInformation 返回字符串
    @POST("pay/getPayInformation")
    Observable<HttpResult<String>> getPayInformationRaw(@retrofit2.http.Body RequestBody body);

    /**
     * Posts to cart/changeToCart with an Object payload. What the body contains is set entirely by
     * the map the caller gives ShoppingApiCalls.changeToCart.
     */
    @POST("cart/changeToCart")
    Observable<HttpResult<Object>> changeToCart(@retrofit2.http.Body RequestBody requestBody);

    //积分提交订单接口
    @POST("cart/integralSubmitOrder")
    Observable<HttpResult<Object>> integralSubmitOrder(@retrofit2.http.Body RequestBody requestBody);

    //所有的自提店铺
    @POST("offline_store/listAll")
    Observable<HttpResult<List<DeliverGoodsStoresEntity>>> listAllOfflineStores(@retrofit2.http.Body RequestBody requestBody);

    //有库存的自提店铺
    @POST("offline_store/listHaveStock")
    Observable<HttpResult<List<DeliverGoodsStoresEntity>>> listStockOfflineStores(@retrofit2.http.Body RequestBody requestBody);

    //B2C预下单接口
    @POST("b2c_order/preOrder")
    Observable<HttpResult<OrderInfoPickup>> preB2cOrder(@retrofit2.http.Body RequestBody requestBody);

    //配送模式订单信息
    @POST("place_an_order/preOrderInfoDelivery")
    Observable<HttpResult<OrderInfoDelivery>> preOrderInfoDelivery(@retrofit2.http.Body RequestBody requestBody);

    //自提模式订单信息
    @POST("place_an_order/preOrderInfoPickup")
    Observable<HttpResult<OrderInfoPickup>> preOrderInfoPickup(@retrofit2.http.Body RequestBody requestBody);

    //选购收货地址列表
    @POST("cart/selectAddress")
    Observable<HttpResult<List<ReceiverAddressEntity>>> selectAddress(@retrofit2.http.Body RequestBody requestBody);

    //添加发票
    @POST("cart/addInvoice")
    Observable<HttpResult<AddEntity>> addInvoice(@retrofit2.http.Body RequestBody requestBody);

    //加入购物车
    @POST("cart/AddtoShoppingCart")
    Observable<HttpResult<BuyAgain>> addToShoppingCart(@retrofit2.http.Body RequestBody requestBody);

    //商品数量编辑
    @POST("cart/compileCommodityQuantity")
    Observable<HttpResult<Object>> compileCommodityQuantity(@retrofit2.http.Body RequestBody requestBody);

    //发票列表
    @POST("cart/getInvoiceList")
    Observable<HttpResult<ArrayList<InvoiceListEntity>>> getInvoiceList(@retrofit2.http.Body RequestBody requestBody);


}
