/*
 * Declares the shop, promotion, evaluation, points-order and member-card HTTP endpoints as a
 * Retrofit interface. Each method is a POST whose whole payload is its single RequestBody
 * argument. The reply is decoded into an HttpResult wrapping the declared data type and handed
 * back as an RxJava Observable. Paths carry no leading slash, so Retrofit resolves them against
 * the base URL of whatever instance builds this interface. The interface holds no state: callers
 * build the body and subscribe, and no request goes out until the Observable is subscribed.
 */
package com.GarsaFen.vc.api.shop;

import com.GarsaFen.vc.network.HttpResult;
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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Endpoints are grouped by path prefix. distribution covers promotion and stores, mine covers
 * evaluations and labels, and integral_order and integral_after_sale cover points orders.
 * b2c_after_sale covers the other after-sale flow, and db_control covers member cards. No method
 * takes query or path parameters, so every filter, id or paging key has to travel inside the body.
 */
public interface ShopApi {

    /**
     * Decodes into a single StoreUserListEntity rather than a list, so any list it holds lives
     * inside that entity.
     */
    @POST("distribution/storeUserList")
    Observable<HttpResult<StoreUserListEntity>> getStoreUserList(@Body RequestBody body);

    /**
     * The data part is decoded directly as a list of VideoListBean, with no wrapping entity around
     * it.
     */
    @POST("video/videoList")
    Observable<HttpResult<List<VideoListBean>>> getVideoList(@Body RequestBody body);

    /**
     * Uses the same path as getMyExtensionPhone. This method decodes the reply as
     * StatisticsRegisterEntity and the other as PromotePhoneBean, so changing this path or the
     * server reply affects both.
     */
    @POST("distribution/myExtensionMobile")
    Observable<HttpResult<StatisticsRegisterEntity>> getMyExtensionStatistics(@Body RequestBody body);

    /**
     * The payload is typed Object, so no data shape is bound and callers get only whatever generic
     * form the converter produces for the data part.
     */
    @POST("distribution/deleteApply")
    Observable<HttpResult<Object>> deleteApply(@Body RequestBody body);

    @POST("distribution/applyDistributionDetail")
    Observable<HttpResult<DistributionDetailEntity>> getApplyDistributionDetail(@Body RequestBody body);

    /**
     * A submission endpoint that answers with coupon entries, reusing the nested CouponsListBean
     * type from PopUpsEntity.
     */
    @POST("mine/btocsubmitEvaluation")
    Observable<HttpResult<List<PopUpsEntity.CouponBean.CouponsListBean>>> getSubmittedEvaluationCoupons(@Body RequestBody body);

    /**
     * The btoc label endpoints share entity types with their mine counterparts, getDeliveryLabels
     * and getProductLabels. A field change in DeliveryLabelsEntity or ProductLablesEntity
     * therefore affects both flows.
     */
    @POST("mine/btocdeliveryLabels")
    Observable<HttpResult<DeliveryLabelsEntity>> getB2cDeliveryLabels(@Body RequestBody body);

    @POST("db_control/bindMemberCard")
    Observable<HttpResult<Object>> bindMemberCard(@Body RequestBody body);

    @POST("integral_order/info")
    Observable<HttpResult<IntegralOrderDetailsEntity>> getIntegralOrderInfo(@Body RequestBody body);

    @POST("mine/myEvaluationCompleted")
    Observable<HttpResult<List<EvaluationListEntiry.ProductEvaluation>>> getCompletedEvaluations(@Body RequestBody body);

    @POST("distribution/allMyCoupon")
    Observable<HttpResult<List<PromoteMineBean.CouponBean>>> getAllMyCoupons(@Body RequestBody body);

    @POST("mine/myEvaluation")
    Observable<HttpResult<List<EvaluationListEntiry>>> getMyEvaluations(@Body RequestBody body);

    /**
     * Points-order refund reasons and the b2c reasons from getB2cRefundReasons both decode into
     * the imported ReasonEntity. getIntegralCancelReasons uses a different class with the same
     * simple name.
     */
    @POST("integral_after_sale/goodsStatusRefund")
    Observable<HttpResult<List<ReasonEntity>>> getIntegralRefundReasons(@Body RequestBody body);

    @POST("distribution/isDistributor")
    Observable<HttpResult<PromoteBean>> isDistributor(@Body RequestBody body);

    @POST("distribution/editorDistribution")
    Observable<HttpResult<Object>> editDistribution(@Body RequestBody body);

    @POST("mine/deliveryLabels")
    Observable<HttpResult<DeliveryLabelsEntity>> getDeliveryLabels(@Body RequestBody body);

    @POST("mine/seeTheEvaluation")
    Observable<HttpResult<EvaluationDetailsEntity>> getEvaluationDetails(@Body RequestBody body);

    @POST("b2c_after_sale/refundCase")
    Observable<HttpResult<List<ReasonEntity>>> getB2cRefundReasons(@Body RequestBody body);

    @POST("distribution/searchUsers")
    Observable<HttpResult<List<PromotePhoneBean.AllUserBean>>> searchUsers(@Body RequestBody body);

    @POST("mine/submitEvaluation")
    Observable<HttpResult<Object>> submitEvaluation(@Body RequestBody body);

    @POST("mine/productLables")
    Observable<HttpResult<List<ProductLablesEntity>>> getProductLabels(@Body RequestBody body);

    @POST("distribution/applyRecord")
    Observable<HttpResult<Object>> getApplyRecord(@Body RequestBody body);

    @POST("integral_order/fillExpressSn")
    Observable<HttpResult<Object>> fillExpressSn(@Body RequestBody body);

    @POST("integral_order/confirmReceipt")
    Observable<HttpResult<Object>> confirmReceipt(@Body RequestBody body);

    /**
     * Hits a separate integral_order path from submitIntegralOrder and returns
     * IntegralPlaceOrderEntity, not SubmitOrderEntity.
     */
    @POST("integral_order/preOrder")
    Observable<HttpResult<IntegralPlaceOrderEntity>> preOrder(@Body RequestBody body);

    @POST("distribution/isCompanyStaff")
    Observable<HttpResult<Object>> isCompanyStaff(@Body RequestBody body);

    /**
     * The type is fully qualified because the imported ReasonEntity belongs to the after-sale
     * refund package, while this one comes from the order reason package.
     */
    @POST("refund/integralCancelList")
    Observable<HttpResult<List<com.GarsaFen.vc.ui.mine.order.reason.ReasonEntity>>> getIntegralCancelReasons(@Body RequestBody body);

    @POST("shipping/getShipList")
    Observable<HttpResult<List<ShipEntity>>> getShipList(@Body RequestBody body);

    @POST("company/listAll")
    Observable<HttpResult<List<CityListEntity>>> getCompanyList(@Body RequestBody body);

    @POST("distribution/partTimeJobDistribution")
    Observable<HttpResult<Object>> partTimeJobDistribution(@Body RequestBody body);

    /**
     * This method and getStoreRegisterOrders decode into ShopownerEntity even though they call
     * different paths.
     */
    @POST("distribution/myStoreExtensionMobile")
    Observable<HttpResult<ShopownerEntity>> getMyStoreExtension(@Body RequestBody body);

    @POST("distribution/distributionDetail")
    Observable<HttpResult<PromoteMineBean>> getDistributionDetail(@Body RequestBody body);

    @POST("distribution/myCode")
    Observable<HttpResult<PromoteQrBean>> getMyCode(@Body RequestBody body);

    @POST("distribution/storeRegisterOrders")
    Observable<HttpResult<ShopownerEntity>> getStoreRegisterOrders(@Body RequestBody body);

    @POST("distribution/partTimeDistributionDetail")
    Observable<HttpResult<GeneralizeDetailsEntity>> getPartTimeDistributionDetail(@Body RequestBody body);

    @POST("goods/videoGoodsList")
    Observable<HttpResult<List<MainVideoDetailGoodsBean>>> getVideoGoodsList(@Body RequestBody body);

    @POST("integral_after_sale/exchangeAndRefund")
    Observable<HttpResult<Object>> exchangeAndRefund(@Body RequestBody body);

    @POST("b2c_after_sale/exchangeGoods")
    Observable<HttpResult<Object>> exchangeGoods(@Body RequestBody body);

    @POST("distribution/couponSend")
    Observable<HttpResult<PromotePhoneBean>> sendCoupon(@Body RequestBody body);

    @POST("mine/btocproductLables")
    Observable<HttpResult<List<ProductLablesEntity>>> getB2cProductLabels(@Body RequestBody body);

    @POST("integral_after_sale/cancelAftersale")
    Observable<HttpResult<Object>> cancelAfterSale(@Body RequestBody body);

    /**
     * Returns SubmitOrderEntity, a different shape from the preOrder reply, even though both live
     * under integral_order.
     */
    @POST("integral_order/submitOrder")
    Observable<HttpResult<SubmitOrderEntity>> submitIntegralOrder(@Body RequestBody body);

    @POST("integral_order/orderList")
    Observable<HttpResult<List<IntegralOrderlistEntity>>> getIntegralOrderList(@Body RequestBody body);

    @POST("db_control/getMemberCardERPListNew")
    Observable<HttpResult<CardListEntity>> getMemberCardList(@Body RequestBody body);

    /**
     * Second mapping of distribution/myExtensionMobile. Here the reply is read as
     * PromotePhoneBean, while getMyExtensionStatistics reads the same path as
     * StatisticsRegisterEntity.
     */
    @POST("distribution/myExtensionMobile")
    Observable<HttpResult<PromotePhoneBean>> getMyExtensionPhone(@Body RequestBody body);

    @POST("distribution/recordList")
    Observable<HttpResult<List<BillEntity>>> getRecordList(@Body RequestBody body);

    @POST("distribution/registerMember")
    Observable<HttpResult<List<StatisticsOrderEntity>>> getRegisterMembers(@Body RequestBody body);

    @POST("integral_order/cancelOrder")
    Observable<HttpResult<Object>> cancelIntegralOrder(@Body RequestBody body);
}
