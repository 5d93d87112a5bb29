package com.GarsaFen.vc.order.api;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.activitys.shareFree.RegisterList;
import com.GarsaFen.vc.ui.activitys.shareFree.ShareFree;
import com.GarsaFen.vc.ui.mine.explain.ExplainDetailsEntity;
import com.GarsaFen.vc.ui.mine.explain.ExplainListEntity;
import com.GarsaFen.vc.ui.mine.order.CombineOrderListEntity;
import com.GarsaFen.vc.ui.mine.order.afterSale.AfterSalesGoodsEntity;
import com.GarsaFen.vc.ui.mine.order.afterSale.aftersales_record.AfterSalesRecordEntity;
import com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop.ShopEntity;
import com.GarsaFen.vc.ui.mine.order.details.Jidan_preOrder;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsB2CEntity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsEntity;
import com.GarsaFen.vc.ui.mine.order.details.OrderRecordingBean;
import com.GarsaFen.vc.ui.mine.order.details.OrderRemindersBean;
import com.GarsaFen.vc.ui.mine.order.details.PopUpsEntity;
import com.GarsaFen.vc.ui.mine.order.list.OrderListEntity;
import com.GarsaFen.vc.ui.mine.order.reason.ReasonEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.shop.GetGoodShopEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @description: 订单
 */
public interface OrderApi {
  /**
   * 集单 交易 生成订单
   */
  @POST("order_task/submitOrder")
  Observable<HttpResult<Object>>
  submitOrder(@Body RequestBody requestBody);

  /**
   * 获取换购门店列表
   */
  @POST("shop/exchangeStores")
  Observable<HttpResult<List<ShopEntity>>>
  getExchangeStores(@Body RequestBody requestBody);

  /**
   * 获取售后列表商品
   */
  @POST("order/getAfterSalesGoods")
  Observable<HttpResult<List<AfterSalesGoodsEntity>>>
  getAfterSalesGoods(@Body RequestBody requestBody);


  /**
   * 确认收货
   */
  @POST("order/receive")
  Observable<HttpResult<Object>>
  receiveOrder(@Body RequestBody requestBody);

  /**
   * 分享免费订单详情
   */
  @POST("B2c_Charge_Free/activityDetail")
  Observable<HttpResult<ShareFree>>
  getShareFreeDetail(@Body RequestBody requestBody);

  /**
   * 领取订单优惠券
   */
  @POST("order_task/getCoupons")
  Observable<HttpResult<Object>>
  getOrderCoupons(@Body RequestBody requestBody);

  /**
   * 分享免费报名列表 B2C
   */
  @POST("B2c_Charge_Free/registerList")
  Observable<HttpResult<List<RegisterList>>>
  getFreeRegisterList(@Body RequestBody requestBody);


  /**
   * 订单状态记录
   */
  @POST("order/getOrderOperationForUser")
  Observable<HttpResult<List<OrderRecordingBean>>>
  getOrderOperations(@Body RequestBody requestBody);


  /**
   * 分享订单详情
   */
  @POST("Charge_Free/activityDetail")
  Observable<HttpResult<ShareFree>>
  getChargeFreeDetail(@Body RequestBody requestBody);

  /**
   * 普通订单详情
   */
  @POST("order/details")
  Observable<HttpResult<OrderDetailsEntity>>
  getOrderDetails(@Body RequestBody requestBody);


  /**
   * 填写快递单号
   */
  @POST("b2c_order/fillExpressSn")
  Observable<HttpResult<Object>>
  fillExpressSn(@Body RequestBody requestBody);

  /**
   * 确认收货 B2C
   */
  @POST("b2c_order/confirmReceipt")
  Observable<HttpResult<Object>>
  confirmReceipt(@Body RequestBody requestBody);

  /**
   * 订单列表
   */
  @POST("order/list")
  Observable<HttpResult<List<OrderListEntity>>>
  getOrderList(@Body RequestBody requestBody);


  /**
   * 取消售后 B2c
   */
  @POST("b2c_after_sale/cancelAftersale")
  Observable<HttpResult<Object>>
  cancelB2cAfterSale(@Body RequestBody requestBody);


  /**
   * 集单 结账  获取预交易订单信息
   */
  @POST("order_task/preOrder")
  Observable<HttpResult<Jidan_preOrder>>
  getPreOrder(@Body RequestBody requestBody);

  /**
   * 积分商品确认收货
   */
  @POST("order/confirmIntegralGoods")
  Observable<HttpResult<Object>>
  confirmIntegralGoods(@Body RequestBody requestBody);


  /**
   * 售后进度 b2C
   */
  @POST("b2c_after_sale/afterSaleRecord")
  Observable<HttpResult<AfterSalesRecordEntity>>
  getB2cAfterSalesRecord(@Body RequestBody requestBody);



  /**
   * 获取有库存的自提门店列表
   */
  @POST("offline_store/listHaveStockWithPickup")
  Observable<HttpResult<List<GetGoodShopEntity>>>
  listStockWithPickupShops(@Body RequestBody requestBody);

  /**
   * 售后进度
   */
  @POST("order/afterSalesRecordList")
  Observable<HttpResult<AfterSalesRecordEntity>>
  getAfterSalesRecordList(@Body RequestBody requestBody);


  /**
   * 取消订单
   */
  @POST("order/cancel")
  Observable<HttpResult<Object>>
  cancelOrder(@Body RequestBody requestBody);

  /**
   * 积分商品换购提交
   */
  @POST("order/exchangeGoods")
  Observable<HttpResult<Object>>
  exchangeGoods(@Body RequestBody requestBody);


  /**
   * 积分商品订单详情
   */
  @POST("order/integralOrderDetails")
  Observable<HttpResult<ExplainDetailsEntity>>
  getIntegralOrderDetails(@Body RequestBody requestBody);

  /**
   * 取消订单原因
   */
  @POST("refund/cancelList")
  Observable<HttpResult<List<ReasonEntity>>>
  getRefundCancelList(@Body RequestBody requestBody);

  /**
   * 订单详情 B2C
   */
  @POST("b2c_order/info")
  Observable<HttpResult<OrderDetailsB2CEntity>>
  getB2cOrderInfo(@Body RequestBody requestBody);

  /**
   * 退款原因
   */
  @POST("Refund/refundCase")
  Observable<HttpResult<List<com.GarsaFen.vc.ui.mine.order.afterSale.ReasonEntity>>>
  getRefundReasons(@Body RequestBody requestBody);

  /**
   * 积分商品订单列表
   */
  @POST("order/integralOrderlist")
  Observable<HttpResult<List<ExplainListEntity>>>
  getIntegralOrderList(@Body RequestBody requestBody);

  /**
   * 合单列表 B2C
   */
  @POST("b2c_order/combineOrderList")
  Observable<HttpResult<List<CombineOrderListEntity>>>
  getB2cCombineOrderList(@Body RequestBody requestBody);


  /**
   * 取消订单 请求
   */
  @POST("order/cancelRequest")
  Observable<HttpResult<Object>>
  cancelOrderRequest(@Body RequestBody requestBody);

  /**
   * 删除订单
   */
  @POST("order/deleteOrder")
  Observable<HttpResult<Object>>
  deleteOrder(@Body RequestBody requestBody);

  /**
   * 取消订单 B2C
   */
  @POST("b2c_order/cancel")
  Observable<HttpResult<Object>>
  cancelB2cOrder(@Body RequestBody requestBody);

  /**
   * 分享免费报名列表
   */
  @POST("Charge_Free/registerList")
  Observable<HttpResult<List<RegisterList>>>
  getChargeFreeRegisterList(@Body RequestBody requestBody);

  /**
   * 订单状态记录 B2C
   */
  @POST("b2c_order/getOrderOperationForUser")
  Observable<HttpResult<List<OrderRecordingBean>>>
  getB2cOrderOperations(@Body RequestBody requestBody);

  /**
   * 支付弹窗信息
   */
  @POST("pay/popUps")
  Observable<HttpResult<PopUpsEntity>>
  getPopUps(@Body RequestBody requestBody);

  /**
   * 取消售后
   */
  @POST("order/cancelAftersale")
  Observable<HttpResult<Object>>
  cancelAfterSale(@Body RequestBody requestBody);

  /**
   * 提醒发货
   */
  @POST("order/reminderOrder")
  Observable<HttpResult<OrderRemindersBean>>
  getReminderOrder(@Body RequestBody requestBody);


  /**
   * 合单列表 普通
   */
  @POST("order/combineOrderList")
  Observable<HttpResult<List<CombineOrderListEntity>>>
  getCombineOrders(@Body RequestBody requestBody);


}
