/*
 * Wraps shop backend endpoints as static calls that each report back through an IHttpCallback and
 * return nothing themselves. Nearly every method follows the same three steps. First, the caller's
 * string map goes through RequestSigner.buildParams. Next, the result is serialized by
 * JsonBodies.toJsonRequestBody into a JSON request body. Finally, that body goes to one method of
 * the shared ShopApi proxy, and the returned call is handed with the callback to
 * SeaApiUtils.toSubscribe. Four methods choose between two endpoints by testing one string key in
 * the params, and eight take no params and send only what the no-argument buildParams produces.
 * Method names and the endpoints they call often differ, so the ShopApi call in each body is what
 * decides which request goes out.
 */
package com.GarsaFen.vc.api.shop;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.refund.ReasonEntity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.details.IntegralOrderDetailsEntity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.list.IntegralOrderlistEntity;
import com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder.IntegralPlaceOrderEntity;
import com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder.ShipEntity;
import com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder.SubmitOrderEntity;
import com.GarsaFen.vc.ui.activitys.promote.PromoteBean;
import com.GarsaFen.vc.ui.activitys.promote.give.PromotePhoneBean;
import com.GarsaFen.vc.ui.activitys.promote.mine.PromoteMineBean;
import com.GarsaFen.vc.ui.activitys.promote.qr.PromoteQrBean;
import com.GarsaFen.vc.ui.baidumap.CityListEntity;
import com.GarsaFen.vc.ui.mainfragment.video.VideoListBean;
import com.GarsaFen.vc.ui.mainfragment.video.detail.MainVideoDetailGoodsBean;
import com.GarsaFen.vc.ui.mine.evaluation.DeliveryLabelsEntity;
import com.GarsaFen.vc.ui.mine.evaluation.ProductLablesEntity;
import com.GarsaFen.vc.ui.mine.evaluation.details.EvaluationDetailsEntity;
import com.GarsaFen.vc.ui.mine.evaluation.list.EvaluationListEntiry;
import com.GarsaFen.vc.ui.mine.generalize.apply_for.DistributionDetailEntity;
import com.GarsaFen.vc.ui.mine.generalize.bill.BillEntity;
import com.GarsaFen.vc.ui.mine.generalize.details.GeneralizeDetailsEntity;
import com.GarsaFen.vc.ui.mine.generalize.shopowner.ShopownerEntity;
import com.GarsaFen.vc.ui.mine.generalize.statistics.StatisticsOrderEntity;
import com.GarsaFen.vc.ui.mine.generalize.statistics.StatisticsRegisterEntity;
import com.GarsaFen.vc.ui.mine.generalize.storeUserList.StoreUserListEntity;
import com.GarsaFen.vc.ui.mine.login.bindingCard.CardListEntity;
import com.GarsaFen.vc.ui.mine.order.details.PopUpsEntity;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * API 调用辅助类
 */
public class ApiCalls {

    /**
     * Obtained from the HttpManager singleton once, when ApiCalls is initialized, then shared by
     * every method. No method replaces or re-fetches it, so all requests go through the service
     * HttpManager returned at that moment.
     */
    private static final ShopApi apiService = HttpManager.getInstance().getApiService(ShopApi.class);


    /**
     * Sends the caller's params to getAllMyCoupons, and the callback receives a list of
     * PromoteMineBean.CouponBean.
     */
    public static void getMineCoupons(IHttpCallback<List<PromoteMineBean.CouponBean>> callback, Map<String, String> params) {

        // The JSON body is built from the map that buildParams returns, not from params directly,
        // so whatever buildParams does to the map is what the server sees.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // The method returns void, so the callback passed to toSubscribe is the caller's only way
        // to get the response.
        SeaApiUtils.toSubscribe(apiService.getAllMyCoupons(body), callback);
    }
    /**
     * Sends the params to getMyExtensionPhone and parses the reply as a PromotePhoneBean.
     */
    public static void getPromotePhone(IHttpCallback<PromotePhoneBean> callback, Map<String, String> params) {

        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.getMyExtensionPhone(body), callback);
    }
    /**
     * Goes to searchUsers, and the callback receives a list of PromotePhoneBean.AllUserBean
     * entries.
     */
    public static void getAllPromoteUsers(IHttpCallback<List<PromotePhoneBean.AllUserBean>> callback, Map<String, String> params) {

        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.searchUsers(body), callback);
    }
    /**
     * Goes to sendCoupon, yet the reply is parsed as a PromotePhoneBean, the same type
     * getPromotePhone receives from a different endpoint.
     */
    public static void getPromotePhoneList(IHttpCallback<PromotePhoneBean> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.sendCoupon(body), callback);
    }
    /**
     * Calls isCompanyStaff with an Object callback, so no specific entity is parsed and the caller
     * must inspect the raw response itself.
     */
    public static void submitOperation(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.isCompanyStaff(body), callback);
    }
    /**
     * 激励 账单
     */
    public static void getBills(IHttpCallback<List<BillEntity>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // The endpoint is getRecordList, and each bill arrives as a BillEntity in the list.
        SeaApiUtils.toSubscribe(apiService.getRecordList(body), callback);
    }
    /**
     * 激励统计-下单情况
     */
    public static void getStatisticsOrders(IHttpCallback<List<StatisticsOrderEntity>> callback,
                                           Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Calls getRegisterMembers while the callback expects a list of StatisticsOrderEntity, so
        // that entity's fields must match this endpoint's response.
        SeaApiUtils.toSubscribe(apiService.getRegisterMembers(body), callback);
    }
    /**
     * 激励统计-我的商家列表
     */
    public static void getShopowners(IHttpCallback<ShopownerEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Calls getStoreRegisterOrders and parses the reply as a ShopownerEntity, the same type
        // getShopownerDetail gets from getMyStoreExtension.
        SeaApiUtils.toSubscribe(apiService.getStoreRegisterOrders(body), callback);
    }
    /**
     * 激励统计-助手
     */
    public static void getStoreUsers(IHttpCallback<StoreUserListEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // The endpoint is getStoreUserList, and the reply is parsed as a single
        // StoreUserListEntity rather than a list.
        SeaApiUtils.toSubscribe(apiService.getStoreUserList(body), callback);
    }
    /**
     * 积分成功品下单
     */
    public static void getSubmitOrder(IHttpCallback<SubmitOrderEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Posts the order params to submitIntegralOrder, and the created order comes back as a
        // SubmitOrderEntity.
        SeaApiUtils.toSubscribe(apiService.submitIntegralOrder(body), callback);
    }
    /**
     * 提交评价
     */
    public static void postSettings(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Goes to submitEvaluation, and the Object callback means the reply is not mapped to any
        // entity.
        SeaApiUtils.toSubscribe(apiService.submitEvaluation(body), callback);
    }
    /**
     * 提交成功弹窗-优惠卷
     */
    public static void getPopUpCouponList(IHttpCallback<List<PopUpsEntity.CouponBean.CouponsListBean>> callback,
                                          Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Calls getSubmittedEvaluationCoupons, and the callback receives the innermost nested
        // type, PopUpsEntity.CouponBean.CouponsListBean, as a list.
        SeaApiUtils.toSubscribe(apiService.getSubmittedEvaluationCoupons(body), callback);
    }
    /**
     * Takes no params, so the body holds only what the no-argument buildParams yields, and it is
     * sent to deleteApply.
     */
    public static void submitClaim(IHttpCallback<Object> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.deleteApply(body), callback);
    }
    /**
     * Sends the params to bindMemberCard with an untyped Object callback.
     */
    public static void submitSettings(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.bindMemberCard(body), callback);
    }
    /**
     * 激励-统计
     */
    public static void getPromoteInfo(IHttpCallback<PromoteBean> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        // Calls isDistributor with no caller fields and parses the reply into a PromoteBean.
        SeaApiUtils.toSubscribe(apiService.isDistributor(body), callback);
    }
    /**
     * 激励详情
     */
    public static void getGeneralizeDetails(IHttpCallback<GeneralizeDetailsEntity> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        // The endpoint is getPartTimeDistributionDetail, and the body carries no caller fields.
        SeaApiUtils.toSubscribe(apiService.getPartTimeDistributionDetail(body), callback);
    }
    /**
     * shop海报
     */
    public static void getPromoteMine (IHttpCallback<PromoteMineBean> callback){

        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        // Uses the API's getDistributionDetail endpoint. This class's own getDistributionDetail
        // method calls getApplyDistributionDetail instead.
        SeaApiUtils.toSubscribe(apiService.getDistributionDetail(body), callback);
    }
    /**
     * 评价标签
     */
    public static void getDeliveryLabels(IHttpCallback<DeliveryLabelsEntity> callback, Map<String, String> params) {
        // The body is built before the null check, so buildParams(null) still runs even when no
        // request follows.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // When params is null, nothing is subscribed and the callback is never passed on, so the
        // caller gets no response at all.
        if (params != null) {
            // "1".equals tolerates a missing key or a null value, and only the exact string "1"
            // selects getDeliveryLabels. For example, type "1" calls getDeliveryLabels, while type
            // "2" or no type key falls through to getB2cDeliveryLabels.
            if ("1".equals(params.get("type"))) {
                SeaApiUtils.toSubscribe(apiService.getDeliveryLabels(body), callback);
            } else {
                SeaApiUtils.toSubscribe(apiService.getB2cDeliveryLabels(body), callback);
            }
        }
    }

    /**
     * Sends the params to editDistribution with an Object callback.
     */
    public static void postOperation(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.editDistribution(body), callback);
    }
    /**
     * 积分成功品售后
     */
    public static void requestRefundByType(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Unlike getDeliveryLabels, params is read here without a null check, so a null map throws
        // NullPointerException unless buildParams has already failed on it. An isJifen value of
        // "1" routes to exchangeAndRefund, while "0" or a missing key routes to exchangeGoods, and
        // the same body is sent either way.
        if ("1".equals(params.get("isJifen"))) {
            SeaApiUtils.toSubscribe(apiService.exchangeAndRefund(body), callback);
        } else {
            SeaApiUtils.toSubscribe(apiService.exchangeGoods(body), callback);
        }

    }

    /**
     * 换货填写物流信息
     */
    public static void postData(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // The endpoint is fillExpressSn.
        SeaApiUtils.toSubscribe(apiService.fillExpressSn(body), callback);
    }
    /**
     * 已评价商品列表
     */
    public static void getProductEvaluations(IHttpCallback<List<EvaluationListEntiry.ProductEvaluation>> callback,
                                             Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Calls getCompletedEvaluations, and each item arrives as the nested
        // EvaluationListEntiry.ProductEvaluation type.
        SeaApiUtils.toSubscribe(apiService.getCompletedEvaluations(body), callback);
    }
    /**
     * 评论详情
     */
    public static void getEvaluationDetails(IHttpCallback<EvaluationDetailsEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // The API method shares its name with this wrapper, getEvaluationDetails, and the reply is
        // a single EvaluationDetailsEntity.
        SeaApiUtils.toSubscribe(apiService.getEvaluationDetails(body), callback);
    }
    /**
     * 评论列表
     */
    public static void getEvaluationList(IHttpCallback<List<EvaluationListEntiry>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Calls getMyEvaluations, which returns whole EvaluationListEntiry items, whereas
        // getProductEvaluations above receives their nested ProductEvaluation type.
        SeaApiUtils.toSubscribe(apiService.getMyEvaluations(body), callback);
    }
    /**
     * 我的卡列表
     */
    public static void getBankCards(IHttpCallback<CardListEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Calls getMemberCardList and parses the reply into a single CardListEntity, not a list.
        SeaApiUtils.toSubscribe(apiService.getMemberCardList(body), callback);
    }
    /**
     * 物流方式
     */
    public static void getShipOptions(IHttpCallback<List<ShipEntity>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Calls getShipList, and each shipping option arrives as a ShipEntity.
        SeaApiUtils.toSubscribe(apiService.getShipList(body), callback);
    }
    /**
     * 售后原因
     */
    public static void getRefundReasons(IHttpCallback<List<ReasonEntity>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Uses the same isJifen test as requestRefundByType. A value of "1" loads
        // getIntegralRefundReasons, and any other value or no key loads getB2cRefundReasons.
        // Params must not be null.
        if ("1".equals(params.get("isJifen"))) {
            SeaApiUtils.toSubscribe(apiService.getIntegralRefundReasons(body), callback);
        } else {
            SeaApiUtils.toSubscribe(apiService.getB2cRefundReasons(body), callback);
        }
    }

    /**
     * 订单详情
     */
    public static void getIntegralOrderDetails(IHttpCallback<IntegralOrderDetailsEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Calls getIntegralOrderInfo for one order's details.
        SeaApiUtils.toSubscribe(apiService.getIntegralOrderInfo(body), callback);
    }
    /**
     * 列表
     */
    public static void getIntegralOrders(IHttpCallback<List<IntegralOrderlistEntity>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Calls getIntegralOrderList, and each row is an IntegralOrderlistEntity.
        SeaApiUtils.toSubscribe(apiService.getIntegralOrderList(body), callback);
    }
    /**
     * 视频商品
     */
    public static void getVideoGoods(IHttpCallback<List<MainVideoDetailGoodsBean>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Calls getVideoGoodsList, and the goods arrive as MainVideoDetailGoodsBean entries.
        SeaApiUtils.toSubscribe(apiService.getVideoGoodsList(body), callback);
    }
    /**
     * 视频列表
     */
    public static void getVideoList(IHttpCallback<List<VideoListBean>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Calls getVideoList, and each entry is a VideoListBean.
        SeaApiUtils.toSubscribe(apiService.getVideoList(body), callback);
    }
    /**
     * 激励统计-注册用户
     */
    public static void getRegisterStatistics(IHttpCallback<StatisticsRegisterEntity> callback,
                                             Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Calls getMyExtensionStatistics and parses the reply as a StatisticsRegisterEntity.
        SeaApiUtils.toSubscribe(apiService.getMyExtensionStatistics(body), callback);
    }
    /**
     * 激励统计-商家详情
     */
    public static void getShopownerDetail(IHttpCallback<ShopownerEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Calls getMyStoreExtension and parses the reply into the same ShopownerEntity type that
        // getShopowners uses.
        SeaApiUtils.toSubscribe(apiService.getMyStoreExtension(body), callback);
    }
    /**
     * 激励申请-信息提交
     */
    public static void submitForm(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Sends the form params to partTimeJobDistribution with an Object callback.
        SeaApiUtils.toSubscribe(apiService.partTimeJobDistribution(body), callback);
    }
    /**
     * Calls preOrder and returns an IntegralPlaceOrderEntity. Submitting the order is a separate
     * request, made by getSubmitOrder through submitIntegralOrder.
     */
    public static void getPlaceOrderInfo(IHttpCallback<IntegralPlaceOrderEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.preOrder(body), callback);
    }
    /**
     * 产品评论标签
     */
    public static void getProductLabels(IHttpCallback<List<ProductLablesEntity>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // Branches on type like getDeliveryLabels but without its null guard. Type "1" goes to
        // getProductLabels, any other value or no key goes to getB2cProductLabels, and a null map
        // throws when get is called.
        if ("1".equals(params.get("type"))) {
            SeaApiUtils.toSubscribe(apiService.getProductLabels(body), callback);
        } else {
            SeaApiUtils.toSubscribe(apiService.getB2cProductLabels(body), callback);
        }

    }
    /**
     * 激励申请-城市
     */
    public static void getCityList(IHttpCallback<List<CityListEntity>> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        // Calls getCompanyList, and the callback parses each entry as a CityListEntity.
        SeaApiUtils.toSubscribe(apiService.getCompanyList(body), callback);
    }
    /**
     * 激励审核详情
     */
    public static void getDistributionDetail(IHttpCallback<DistributionDetailEntity> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        // Calls getApplyDistributionDetail, not the API's getDistributionDetail, which
        // getPromoteMine uses.
        SeaApiUtils.toSubscribe(apiService.getApplyDistributionDetail(body), callback);
    }

    /**
     * Calls getApplyRecord, and the reply stays untyped through an Object callback.
     */
    public static void getApplyRecord(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(apiService.getApplyRecord(body), callback);
    }
    /**
     * 理由列表
     */
    public static void getOrderReasons(IHttpCallback<List<com.GarsaFen.vc.ui.mine.order.reason.ReasonEntity>> callback) {
        // The callback type is written fully qualified because the imported ReasonEntity is the
        // afterSale.refund one. The two classes share a simple name, and this one lives in
        // ui.mine.order.reason.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        // Calls getIntegralCancelReasons with no caller fields in the body.
        SeaApiUtils.toSubscribe(apiService.getIntegralCancelReasons(body), callback);
    }
    /**
     * 撤销售后
     */
    public static void postStatus(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // The endpoint is cancelAfterSale, and its Object callback carries no typed result.
        SeaApiUtils.toSubscribe(apiService.cancelAfterSale(body), callback);

    }
    /**
     * 取消订单
     */
    public static void postUpdate(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // The endpoint is cancelIntegralOrder, and its Object callback carries no typed result.
        SeaApiUtils.toSubscribe(apiService.cancelIntegralOrder(body), callback);
    }
    /**
     * 确认收货
     */
    public static void postBatch(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        // The endpoint is confirmReceipt, and its Object callback carries no typed result.
        SeaApiUtils.toSubscribe(apiService.confirmReceipt(body), callback);
    }
    /**
     * Takes no params, sends the no-argument buildParams body to getMyCode, and delivers a
     * PromoteQrBean.
     */
    public static void getPromoteQr (IHttpCallback<PromoteQrBean> callback){

        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getMyCode(body), callback);
    }

}
