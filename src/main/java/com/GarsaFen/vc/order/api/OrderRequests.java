/*
 * Sends the app's order, after-sale, points-goods and share-free requests through the Retrofit
 * interface OrderApi. Every public static method follows the same path: the caller's String map
 * (or no map, for the cancel-reason list) goes through RequestSigner.buildParams,
 * JsonBodies.toJsonRequestBody wraps the result as the request body, and the matching OrderApi
 * observable is handed with the caller's callback to SeaApiUtils.toSubscribe. Several methods
 * choose between a regular endpoint and a B2C or charge-free endpoint, based on a boolean argument
 * or a map entry. The only shared state is one static OrderApi instance.
 */
package com.GarsaFen.vc.order.api;

import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.ui.activitys.shareFree.RegisterList;
import com.GarsaFen.vc.ui.activitys.shareFree.ShareFree;
import com.GarsaFen.vc.ui.mine.explain.ExplainDetailsEntity;
import com.GarsaFen.vc.ui.mine.explain.ExplainListEntity;
import com.GarsaFen.vc.ui.mine.order.CombineOrderListEntity;
import com.GarsaFen.vc.ui.mine.order.afterSale.AfterSalesGoodsEntity;
import com.GarsaFen.vc.ui.mine.order.afterSale.ReasonEntity;
import com.GarsaFen.vc.ui.mine.order.afterSale.aftersales_record.AfterSalesRecordEntity;
import com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop.ShopEntity;
import com.GarsaFen.vc.ui.mine.order.details.Jidan_preOrder;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsB2CEntity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsEntity;
import com.GarsaFen.vc.ui.mine.order.details.OrderRecordingBean;
import com.GarsaFen.vc.ui.mine.order.details.OrderRemindersBean;
import com.GarsaFen.vc.ui.mine.order.details.PopUpsEntity;
import com.GarsaFen.vc.ui.mine.order.list.OrderListEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.shop.GetGoodShopEntity;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Holds only static methods, so callers never create an instance. Results arrive through the
 * callback, not a return value.
 */
public class OrderRequests {
  /**
   * Built once when the class initialises and shared by every method. Because it is a static
   * initialiser, a failure inside HttpManager setup surfaces on the class's first use, not on each
   * call.
   */
  private static final OrderApi orderApi = HttpManager.getInstance().getApiService(OrderApi.class);


  /**
   * 获取售后进度详情
   */
  public static void getAfterSalesRecord(IHttpCallback<AfterSalesRecordEntity> callback,
                                         Map<String, String> map) {
    // The body is built before the branch, so whichever endpoint is chosen receives the same
    // parameters.
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Only the exact string "1" selects B2C. A missing key, "0" or "true" all fall through to the
    // regular endpoint. Putting the literal first avoids an exception when the key is absent, but
    // map itself must be non-null here.
    if ("1".equals(map.get("isB2C"))) {
      // Posts b2c_after_sale/afterSaleRecord.
      SeaApiUtils.toSubscribe(orderApi.getB2cAfterSalesRecord(requestBody), callback);
    } else {
      // Posts order/afterSalesRecordList. Both branches deserialize into AfterSalesRecordEntity,
      // so the callback type is the same either way.
      SeaApiUtils.toSubscribe(orderApi.getAfterSalesRecordList(requestBody), callback);
    }
  }

  /**
   * 合单列表
   */
  public static void getCombineOrderList(IHttpCallback<List<CombineOrderListEntity>> callback,
                                         Map<String, String> map, boolean isOrder) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // isOrder true selects the regular order/combineOrderList; false selects
    // b2c_order/combineOrderList. Both return List<CombineOrderListEntity>.
    if (isOrder) {
      SeaApiUtils.toSubscribe(orderApi.getCombineOrders(requestBody), callback);
    } else {
      SeaApiUtils.toSubscribe(orderApi.getB2cCombineOrderList(requestBody), callback);

    }
  }

  /**
   * 取消订单 B2C
   */
  public static void cancelB2cOrder(IHttpCallback<Object> callback,
                                    Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts b2c_order/cancel. The Object result type leaves the payload untyped, so the callback
    // mainly signals success or failure.
    SeaApiUtils.toSubscribe(orderApi.cancelB2cOrder(requestBody), callback);
  }

  /**
   * 取消订单
   */
  public static void cancelOrder(IHttpCallback<Object> callback,
                                 Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts order/cancel, which is a different endpoint from the order/cancelRequest used by
    // cancelOrderRequest.
    SeaApiUtils.toSubscribe(orderApi.cancelOrder(requestBody), callback);
  }

  /**
   * 取消订单 请求
   */
  public static void cancelOrderRequest(IHttpCallback<Object> callback,
                                        Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts order/cancelRequest.
    SeaApiUtils.toSubscribe(orderApi.cancelOrderRequest(requestBody), callback);
  }

  /**
   * 积分商品确认收货
   */
  public static void confirmIntegralGoods(IHttpCallback<Object> callback,
                                          Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts order/confirmIntegralGoods, the points-goods counterpart of confirmReceipt.
    SeaApiUtils.toSubscribe(orderApi.confirmIntegralGoods(requestBody), callback);
  }

  /**
   * 删除订单
   */
  public static void deleteOrder(IHttpCallback<Object> callback,
                                 Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    SeaApiUtils.toSubscribe(orderApi.deleteOrder(requestBody), callback);
  }


  /**
   * 普通订单详情
   */
  public static void getOrderDetails(IHttpCallback<OrderDetailsEntity> callback,
                                     Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts order/details. The B2C version is getB2cOrderInfo, which has a different entity type.
    // Nothing here chooses between the two, unlike confirmReceipt, so the caller must pick the
    // right method.
    SeaApiUtils.toSubscribe(orderApi.getOrderDetails(requestBody), callback);
  }

  /**
   * 订单详情 B2C
   */
  public static void getB2cOrderInfo(IHttpCallback<OrderDetailsB2CEntity> callback,
                                     Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    SeaApiUtils.toSubscribe(orderApi.getB2cOrderInfo(requestBody), callback);
  }

  /**
   * 积分商品换购提交
   */
  public static void exchangeGoods(IHttpCallback<Object> callback,
                                   Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts order/exchangeGoods.
    SeaApiUtils.toSubscribe(orderApi.exchangeGoods(requestBody), callback);
  }

  /**
   * 获取换购门店列表
   */
  public static void getExchangeStores(IHttpCallback<List<ShopEntity>> callback,
                                       Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts shop/exchangeStores.
    SeaApiUtils.toSubscribe(orderApi.getExchangeStores(requestBody), callback);
  }

  /**
   * 填写快递单号
   */
  public static void fillExpressSn(IHttpCallback<Object> callback,
                                   Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts b2c_order/fillExpressSn. This endpoint has no regular-order counterpart in OrderApi.
    SeaApiUtils.toSubscribe(orderApi.fillExpressSn(requestBody), callback);
  }

  /**
   * 领取订单优惠券
   */
  public static void getOrderCoupons(IHttpCallback<Object> callback,
                                     Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts order_task/getCoupons.
    SeaApiUtils.toSubscribe(orderApi.getOrderCoupons(requestBody), callback);
  }

  /**
   * 获取有库存的自提门店列表
   */
  public static void listStockWithPickupShops(IHttpCallback<List<GetGoodShopEntity>> callback,
                                              Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts offline_store/listHaveStockWithPickup.
    SeaApiUtils.toSubscribe(orderApi.listStockWithPickupShops(requestBody), callback);
  }


  /**
   * 积分商品订单详情
   */
  public static void getIntegralOrderDetails(IHttpCallback<ExplainDetailsEntity> callback,
                                             Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts order/integralOrderDetails, which returns ExplainDetailsEntity.
    SeaApiUtils.toSubscribe(orderApi.getIntegralOrderDetails(requestBody), callback);
  }

  /**
   * 积分商品订单列表信息
   */
  public static void getIntegralOrderList(IHttpCallback<List<ExplainListEntity>> callback,
                                          Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    SeaApiUtils.toSubscribe(orderApi.getIntegralOrderList(requestBody), callback);
  }


  /**
   * 集单 交易 获取预交易订单信息
   */
  public static void getPreOrder(IHttpCallback<Jidan_preOrder> callback, Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts order_task/preOrder. submitOrder, below, posts to the same order_task path family.
    SeaApiUtils.toSubscribe(orderApi.getPreOrder(requestBody), callback);

  }

  /**
   * 集单 交易 生成订单
   */
  public static void submitOrder(IHttpCallback<Object> callback, Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    SeaApiUtils.toSubscribe(orderApi.submitOrder(requestBody), callback);
  }

  /**
   * 普通订单列表
   */
  public static void getOrderList(IHttpCallback<List<OrderListEntity>> callback,
                                  Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts order/list.
    SeaApiUtils.toSubscribe(orderApi.getOrderList(requestBody), callback);
  }


  /**
   * 订单状态记录 B2C
   */
  public static void getB2cOrderOperations(IHttpCallback<List<OrderRecordingBean>> callback,
                                           Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts b2c_order/getOrderOperationForUser. Its result has the same element type as
    // getOrderOperations, but this class has no flag that switches between the two.
    SeaApiUtils.toSubscribe(orderApi.getB2cOrderOperations(requestBody), callback);
  }

  /**
   * 订单状态记录
   */
  public static void getOrderOperations(IHttpCallback<List<OrderRecordingBean>> callback,
                                        Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts order/getOrderOperationForUser.
    SeaApiUtils.toSubscribe(orderApi.getOrderOperations(requestBody), callback);
  }

  /**
   * 提醒发货
   */
  public static void getReminderOrder(IHttpCallback<OrderRemindersBean> callback,
                                      Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts order/reminderOrder. This returns a typed OrderRemindersBean rather than Object.
    SeaApiUtils.toSubscribe(orderApi.getReminderOrder(requestBody), callback);
  }


  /**
   * 获取支付弹窗信息
   */
  public static void getPopUps(IHttpCallback<PopUpsEntity> callback,
                               Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts pay/popUps.
    SeaApiUtils.toSubscribe(orderApi.getPopUps(requestBody), callback);
  }

  /**
   * 确认收货
   */
  public static void confirmReceipt(IHttpCallback<Object> callback,
                                    Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));

    // Uses the same rule as getAfterSalesRecord: only "1" under isB2C selects
    // b2c_order/confirmReceipt. Any other value, including a map without the key, goes to
    // order/receive.
    if ("1".equals(map.get("isB2C"))) {
      SeaApiUtils.toSubscribe(orderApi.confirmReceipt(requestBody), callback);
    } else {
      SeaApiUtils.toSubscribe(orderApi.receiveOrder(requestBody), callback);
    }
  }

  /**
   * 退款原因
   */
  public static void getRefundReasons(IHttpCallback<List<ReasonEntity>> callback,
                                      Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // This ReasonEntity is the after-sale one imported above, which is not the type used by
    // getRefundCancelList. The request posts Refund/refundCase.
    SeaApiUtils.toSubscribe(orderApi.getRefundReasons(requestBody), callback);
  }

  /**
   * 分享免费报名列表
   */
  public static void getFreeRegisterList(IHttpCallback<List<RegisterList>> callback,
                                         Map<String, String> map, boolean isFree) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // isFree true selects Charge_Free/registerList; false selects B2c_Charge_Free/registerList.
    // Both yield List<RegisterList>.
    if (isFree) {
      SeaApiUtils.toSubscribe(orderApi.getChargeFreeRegisterList(requestBody), callback);
    } else {
      SeaApiUtils.toSubscribe(orderApi.getFreeRegisterList(requestBody), callback);
    }
  }

  /**
   * 取消售后
   */
  public static void cancelAfterSaleByType(IHttpCallback<Object> callback, Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // When map is null, neither endpoint is subscribed, so no request is sent and the callback
    // receives no result.
    if (map != null) {
      // Here the key is "type", and "1" selects the regular order/cancelAftersale. Any other
      // value, or none, selects b2c_after_sale/cancelAftersale. That default is the reverse of the
      // isB2C checks, where a missing key means the regular endpoint.
      if ("1".equals(map.get("type"))) {
        SeaApiUtils.toSubscribe(orderApi.cancelAfterSale(requestBody), callback);
      } else {
        SeaApiUtils.toSubscribe(orderApi.cancelB2cAfterSale(requestBody), callback);
      }
    }

  }

  /**
   * 获取取消订单原因
   */
  public static void getRefundCancelList(SimpleHttpCallback<List<com.GarsaFen.vc.ui.mine.order.reason.ReasonEntity>> callback) {
    // The body comes from the no-argument buildParams overload, so the caller supplies no
    // parameters. The fully qualified ReasonEntity matches the element type of
    // OrderApi.getRefundCancelList.
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
    SeaApiUtils.toSubscribe(orderApi.getRefundCancelList(requestBody), callback);
  }

  /**
   * 获取售后列表商品
   */
  public static void getAfterSalesGoods(SimpleHttpCallback<List<AfterSalesGoodsEntity>> callback,
                                        Map<String, String> map) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // Posts order/getAfterSalesGoods. Like getRefundCancelList, this method takes a
    // SimpleHttpCallback instead of an IHttpCallback.
    SeaApiUtils.toSubscribe(orderApi.getAfterSalesGoods(requestBody), callback);
  }


  /**
   * 分享免费订单详情
   */
  public static void getShareFreeDetail(IHttpCallback<ShareFree> callback,
                                        Map<String, String> map, boolean isFree) {
    RequestBody requestBody = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
    // isFree true selects Charge_Free/activityDetail; false selects
    // B2c_Charge_Free/activityDetail. Both deserialize into ShareFree.
    if (isFree) {
      SeaApiUtils.toSubscribe(orderApi.getChargeFreeDetail(requestBody), callback);
    } else {
      SeaApiUtils.toSubscribe(orderApi.getShareFreeDetail(requestBody), callback);
    }

  }


}
