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

import io.reactivex.q;

import java.util.ArrayList;
import java.util.List;

import okhttp3.b0;

import retrofit2.q.l;

/**
 * Each method sends a request body built by ShoppingApiCalls and gets its data wrapped in
 * HttpResult. Paths are relative strings, so editing one changes which endpoint is called. Several
 * paths are shared by more than one method: pay/getPayInformation by four,
 * union_pay/getPayInformation by two. In those cases only the declared result type differs, and it
 * decides how the same response is parsed.
 */
public interface ShoppingApi {


    //选购商品状态
    @l("cart/selectCartState")
    q<HttpResult<Object>> selectCartState(@retrofit2.q.a_2 b0 requestBody);

    //B2C提交订单
    @l("b2c_order/submitOrder")
    q<HttpResult<OrderResult>> submitB2cOrder(@retrofit2.q.a_2 b0 requestBody);

    //提交订单
    @l("place_an_order/submitOrder")
    q<HttpResult<OrderResult>> submitOrder(@retrofit2.q.a_2 b0 requestBody);

    //更换商品请求
    @l("goods/updateReplaceGoods")
    q<HttpResult<Object>> updateReplaceGoods(@retrofit2.q.a_2 b0 requestBody);

    /**
     * Sits under the home path although it is grouped with cart calls. ShoppingApiCalls sends it
     * only the parameters produced by the no-argument buildParams.
     */
    @l("home/audit")
    q<HttpResult<Object>> getAudit(@retrofit2.q.a_2 b0 requestBody);

    //B2C购物车列表
    @l("cart/btoccartList")
    q<HttpResult<ShoppingTrolleyEntity>> getB2cCartList(@retrofit2.q.a_2 b0 requestBody);

    //获取购物车列表数据
    @l("cart/cartList")
    q<HttpResult<ShoppingTrolleyEntity>> getCartList(@retrofit2.q.a_2 b0 requestBody);

    //获取购物车数量
    @l("cart/getCartNumber")
    q<HttpResult<ProductCartNumBean>> getCartNumber(@retrofit2.q.a_2 b0 requestBody);

    //删除商品
    @l("cart/deleteCommodity")
    q<HttpResult<Object>> deleteCommodity(@retrofit2.q.a_2 b0 requestBody);

    //删除发票
    @l("cart/deleteInvoice")
    q<HttpResult<Object>> deleteInvoice(@retrofit2.q.a_2 b0 requestBody);

    //领取优惠券
    @l("cart/getCoupons")
    q<HttpResult<Object>> getCoupons(@retrofit2.q.a_2 b0 requestBody);

    //费用配置
    @l("shipping/getDevFee")
    q<HttpResult<ArrayList<DevFeeEntity>>> getDevFee(@retrofit2.q.a_2 b0 requestBody);

    //获取订单优惠券
    @l("cart/getOrderCoupons")
    q<HttpResult<List<CouponsEntity>>> getOrderCoupons(@retrofit2.q.a_2 b0 requestBody);

    //获取订单支付剩余时间
    @l("pay/getOrderPayRemainingTime")
    q<HttpResult<OrderPayRemainingTimeEntity>> getOrderPayRemainingTime(@retrofit2.q.a_2 b0 requestBody);

    //获取订单支付状态
    @l("pay/getOrderPayState")
    q<HttpResult<OrderPayStateEntity>> getOrderPayState(@retrofit2.q.a_2 b0 requestBody);

    /**
     * Returns the same OrderPayStateEntity as getOrderPayState, so one handler can process the
     * state from either pay path.
     */
    @l("union_pay/getPayStatus")
    q<HttpResult<OrderPayStateEntity>> getUnionPayStatus(@retrofit2.q.a_2 b0 requestBody);

    /**
     * Shares its path with getUnionPayAliInformation. Nothing here chooses which shape the server
     * returns. The caller must pick the method whose bean matches what its request parameters ask
     * for.
     */
    @l("union_pay/getPayInformation")
    q<HttpResult<PayYinlianBean>> getUnionPayYinlianInformation(@retrofit2.q.a_2 b0 requestBody);

    /**
     * Same endpoint as above, parsed as PayAliBean instead. A mismatch between the request and the
     * chosen method shows up as a parse result that does not fit the bean.
     */
    @l("union_pay/getPayInformation")
    q<HttpResult<PayAliBean>> getUnionPayAliInformation(@retrofit2.q.a_2 b0 requestBody);

    //获取支付信息
    @l("pay/getPayInformation")
    q<HttpResult<Object>> getPayInformation(@retrofit2.q.a_2 b0 requestBody);

    //获取支付信息
    @l("pay/getPayInformation")
    q<HttpResult<Result>> getWechatPayInformation(@retrofit2.q.a_2 b0 requestBody);

    //获取支付方式列表
    @l("base_config/getPayment")
    q<HttpResult<List<PaymentEntity>>> getPaymentList(@retrofit2.q.a_2 b0 requestBody);

    //推荐列表
    @l("home/recommend1")
    q<HttpResult<List<RecommendDIY.Recommend>>> getHomeRecommend(@retrofit2.q.a_2 b0 requestBody);

    //ng推荐列表
    @l("ng_home/recommend")
    q<HttpResult<List<RecommendDIY.Recommend>>> getNgRecommend(@retrofit2.q.a_2 b0 requestBody);

    //pay/getPayInformation 返回字符串
    @l("pay/getPayInformation")
    q<HttpResult<String>> getPayInformationRaw(@retrofit2.q.a_2 b0 body);

    /**
     * Returns no typed data. Callers get only success or failure through the wrapper.
     */
    @l("cart/changeToCart")
    q<HttpResult<Object>> changeToCart(@retrofit2.q.a_2 b0 requestBody);

    //积分提交订单接口
    @l("cart/integralSubmitOrder")
    q<HttpResult<Object>> integralSubmitOrder(@retrofit2.q.a_2 b0 requestBody);

    //所有的自提店铺
    @l("offline_store/listAll")
    q<HttpResult<List<DeliverGoodsStoresEntity>>> listAllOfflineStores(@retrofit2.q.a_2 b0 requestBody);

    //有库存的自提店铺
    @l("offline_store/listHaveStock")
    q<HttpResult<List<DeliverGoodsStoresEntity>>> listStockOfflineStores(@retrofit2.q.a_2 b0 requestBody);

    //B2C预下单接口
    @l("b2c_order/preOrder")
    q<HttpResult<OrderInfoPickup>> preB2cOrder(@retrofit2.q.a_2 b0 requestBody);

    //配送模式订单信息
    @l("place_an_order/preOrderInfoDelivery")
    q<HttpResult<OrderInfoDelivery>> preOrderInfoDelivery(@retrofit2.q.a_2 b0 requestBody);

    //自提模式订单信息
    @l("place_an_order/preOrderInfoPickup")
    q<HttpResult<OrderInfoPickup>> preOrderInfoPickup(@retrofit2.q.a_2 b0 requestBody);

    //选购收货地址列表
    @l("cart/selectAddress")
    q<HttpResult<List<ReceiverAddressEntity>>> selectAddress(@retrofit2.q.a_2 b0 requestBody);

    //添加发票
    @l("cart/addInvoice")
    q<HttpResult<AddEntity>> addInvoice(@retrofit2.q.a_2 b0 requestBody);

    //加入购物车
    @l("cart/AddtoShoppingCart")
    q<HttpResult<BuyAgain>> addToShoppingCart(@retrofit2.q.a_2 b0 requestBody);

    //商品数量编辑
    @l("cart/compileCommodityQuantity")
    q<HttpResult<Object>> compileCommodityQuantity(@retrofit2.q.a_2 b0 requestBody);

    //发票列表
    @l("cart/getInvoiceList")
    q<HttpResult<ArrayList<InvoiceListEntity>>> getInvoiceList(@retrofit2.q.a_2 b0 requestBody);


}
