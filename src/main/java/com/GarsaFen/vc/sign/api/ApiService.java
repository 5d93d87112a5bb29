/*
 * Retrofit interface for the endpoints that ApiCalls reaches. Each method is a POST whose body is
 * the whole signed JSON envelope. Each returns an RxJava Observable of HttpResult around the typed
 * payload, and with Retrofit's Rx adapter the request is made on subscription, not when the method
 * is called. Paths are relative to the base URL of the Retrofit instance. "With caller parameters"
 * below means a caller's map arrives inside data; "defaults only" means data holds just the
 * location keys.
 */
package com.GarsaFen.vc.sign.api;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInSuccessBean;
import com.GarsaFen.vc.ui.activitys.minered.MineRedBean;
import com.GarsaFen.vc.ui.activitys.mineshare.MineShareBean;
import com.GarsaFen.vc.ui.advisory.AdvisoryItemEntity;
import com.GarsaFen.vc.ui.advisory.details.AdvisoryIDetailsEntity;
import com.GarsaFen.vc.ui.mainactivity.MsgNumsEntity;
import com.GarsaFen.vc.ui.mainactivity.WhatColorEntity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterEntity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.PopUpWindowsEntity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.UserRealInfo;
import com.GarsaFen.vc.ui.mainfragment.expressMall.ExpressMallBannerBean;
import com.GarsaFen.vc.ui.mainfragment.expressMall.ExpressMallBean;
import com.GarsaFen.vc.ui.mainfragment.expressMall.ExpressMallRecommendBean;
import com.GarsaFen.vc.ui.mainfragment.expressMall.ExpressMallTabBean;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.CurrentServiceEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.ResRecommendProductEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.ResShowHomeEntity;
import com.GarsaFen.vc.ui.mainfragment.mine.IsAuthenticationEntity;
import com.GarsaFen.vc.ui.mainfragment.mine.IsOpenEntity;
import com.GarsaFen.vc.ui.mainfragment.mine.ResMineEntity;
import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.GarsaFen.vc.ui.mainfragment.mine.isCertificationBean;
import com.GarsaFen.vc.ui.mine.cs.CsContactEntity;
import com.GarsaFen.vc.ui.mine.msg.MsgEntitiy;
import com.GarsaFen.vc.ui.mine.setting.membercard.MemberCardEntity;
import com.GarsaFen.vc.ui.product.entitiy.ResRecommondProductSreachEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.POST;

/**
 * Implemented by Retrofit at runtime; ApiCalls keeps one instance in a static field.
 */
public interface ApiService {

    /**
     * Called by getHomeActivities with caller parameters.
     */
    @POST("home/showHomeActivity")
    Observable<HttpResult<List<AdCommonEntity>>> getHomeActivities(@retrofit2.http.Body RequestBody body);

    /**
     * Called by getUserInfo with defaults only.
     */
    @POST("mine/userInfo")
    Observable<HttpResult<ResUserInfoEntity>> getUserInfo(@retrofit2.http.Body RequestBody body);

    /**
     * Called by getUserRealInfo with defaults only.
     */
    @POST("user/getUserRealInfo")
    Observable<HttpResult<UserRealInfo>> getUserRealInfo(@retrofit2.http.Body RequestBody body);

    /**
     * Called by getCsServiceUrl with defaults only.
     */
    @POST("service/csServiceUrl")
    Observable<HttpResult<CsContactEntity>> getCsServiceUrl(@retrofit2.http.Body RequestBody body);

    /**
     * Takes caller parameters; its reply type matches mine/userInfo.
     */
    @POST("mine/updateUserInfo")
    Observable<HttpResult<ResUserInfoEntity>> updateUserInfo(@retrofit2.http.Body RequestBody body);

    /**
     * Returns a single banner bean, unlike the list-returning b2c_home endpoints.
     */
    @POST("b2c_home/showHome")
    Observable<HttpResult<ExpressMallBannerBean>> getExpressMallBanners(@retrofit2.http.Body RequestBody body);

    /**
     * Takes caller parameters; the payload type is Object.
     */
    @POST("user/saveUserRealInfo")
    Observable<HttpResult<Object>> saveUserRealInfo(@retrofit2.http.Body RequestBody body);

    /**
     * Called by getHomeData with caller parameters.
     */
    @POST("home/showHome")
    Observable<HttpResult<ResShowHomeEntity>> getHomeData(@retrofit2.http.Body RequestBody body);

    /**
     * Called by getExpressMallActivities with defaults only.
     */
    @POST("b2c_home/showHomeActivity")
    Observable<HttpResult<List<ExpressMallBean>>> getExpressMallActivities(@retrofit2.http.Body RequestBody body);

    /**
     * Called by getExpressMallDiscounts with caller parameters.
     */
    @POST("b2c_home/showHomeDiscountsList")
    Observable<HttpResult<List<ExpressMallRecommendBean>>> getExpressMallDiscounts(@retrofit2.http.Body RequestBody body);

    /**
     * Called by isAuthentication with defaults only.
     */
    @POST("nei_gou/isAuthentication")
    Observable<HttpResult<IsAuthenticationEntity>> isAuthentication(@retrofit2.http.Body RequestBody body);

    /**
     * Same payload type as authAction below.
     */
    @POST("share_send_coupon/isShareDistributor")
    Observable<HttpResult<isCertificationBean>> isShareDistributor(@retrofit2.http.Body RequestBody body);

    /**
     * Called by authShareCoupon with caller parameters.
     */
    @POST("share_send_coupon/authAction")
    Observable<HttpResult<isCertificationBean>> authShareCoupon(@retrofit2.http.Body RequestBody body);

    /**
     * Tab list, called with defaults only.
     */
    @POST("b2c_home/showHomeDiscountsType")
    Observable<HttpResult<List<ExpressMallTabBean>>> getExpressMallDiscountTypes(@retrofit2.http.Body RequestBody body);

    /**
     * Called by getCurrentService with caller parameters.
     */
    @POST("shop/currentService")
    Observable<HttpResult<CurrentServiceEntity>> getCurrentService(@retrofit2.http.Body RequestBody body);

    /**
     * Called by getPopCoupons with caller parameters.
     */
    @POST("day_coupons/popCouponslist")
    Observable<HttpResult<List<CouponsCenterEntity>>> getPopCoupons(@retrofit2.http.Body RequestBody body);

    /**
     * Called by getPopUpWindows with defaults only.
     */
    @POST("base_config/getPopUpWindows")
    Observable<HttpResult<List<PopUpWindowsEntity>>> getPopUpWindows(@retrofit2.http.Body RequestBody body);

    /**
     * Same path as getRecommendSearchProducts, parsed into a different element type.
     */
    @POST("home/recommend")
    Observable<HttpResult<List<ResRecommendProductEntity>>> getRecommendProducts(@retrofit2.http.Body RequestBody body);

    /**
     * The path starts with a capital M, unlike the other mine/ paths.
     */
    @POST("Mine/showMine")
    Observable<HttpResult<ResMineEntity>> getMineData(@retrofit2.http.Body RequestBody body);

    /**
     * Called by getMsgList with caller parameters.
     */
    @POST("mine/msgsList")
    Observable<HttpResult<List<MsgEntitiy>>> getMsgList(@retrofit2.http.Body RequestBody body);

    /**
     * Takes caller parameters; msgsAllRead below takes none.
     */
    @POST("mine/msgRead")
    Observable<HttpResult<Object>> markMsgRead(@retrofit2.http.Body RequestBody body);

    /**
     * Called by markAllMsgsRead with defaults only.
     */
    @POST("mine/msgsAllRead")
    Observable<HttpResult<Object>> markAllMsgsRead(@retrofit2.http.Body RequestBody body);

    /**
     * Shares MineShareBean with shareSendCoupons below.
     */
    @POST("share_send_coupon/disDetail")
    Observable<HttpResult<MineShareBean>> getShareDistributeDetail(@retrofit2.http.Body RequestBody body);

    /**
     * Called by shareCoupons with defaults only.
     */
    @POST("share_send_coupon/shareSendCoupons")
    Observable<HttpResult<MineShareBean>> shareCoupons(@retrofit2.http.Body RequestBody body);

    /**
     * Called by getSignBonusRecords with caller parameters.
     */
    @POST("mine/signBonusRecord")
    Observable<HttpResult<MineRedBean>> getSignBonusRecords(@retrofit2.http.Body RequestBody body);

    /**
     * Called by getSignStatus with defaults only.
     */
    @POST("mine/signStatus")
    Observable<HttpResult<CheckInSuccessBean>> getSignStatus(@retrofit2.http.Body RequestBody body);

    /**
     * Reached through ApiCalls.getRecommendSearchResults, with defaults only.
     */
    @POST("home/whatColor")
    Observable<HttpResult<WhatColorEntity>> getWhatColor(@retrofit2.http.Body RequestBody body);

    /**
     * Called by isNeiGouOpen with defaults only.
     */
    @POST("nei_gou/isOpen")
    Observable<HttpResult<IsOpenEntity>> isNeiGouOpen(@retrofit2.http.Body RequestBody body);

    /**
     * Called by bindMemberCard with caller parameters.
     */
    @POST("membercard/bindMemberCard")
    Observable<HttpResult<Object>> bindMemberCard(@retrofit2.http.Body RequestBody body);

    /**
     * Called by getMemberCards with caller parameters.
     */
    @POST("membercard/cardList")
    Observable<HttpResult<List<MemberCardEntity>>> getMemberCards(@retrofit2.http.Body RequestBody body);

    /**
     * The b2c_home variant of home/advisortySearch, with the same item type.
     */
    @POST("b2c_home/advisortySearch")
    Observable<HttpResult<List<AdvisoryItemEntity>>> searchAdvisory(@retrofit2.http.Body RequestBody body);

    /**
     * Called by searchHomeAdvisory with caller parameters.
     */
    @POST("home/advisortySearch")
    Observable<HttpResult<List<AdvisoryItemEntity>>> searchHomeAdvisory(@retrofit2.http.Body RequestBody body);

    /**
     * The home variant; shares its detail type with b2c_home/advisortyDetails.
     */
    @POST("home/advisortyDetails")
    Observable<HttpResult<AdvisoryIDetailsEntity>> getAdvisoryDetails(@retrofit2.http.Body RequestBody body);

    /**
     * Called by getExpressMallAdvisoryDetails with caller parameters.
     */
    @POST("b2c_home/advisortyDetails")
    Observable<HttpResult<AdvisoryIDetailsEntity>> getExpressMallAdvisoryDetails(@retrofit2.http.Body RequestBody body);

    /**
     * Called by both getRecommendSearchProducts and getRecommendSearchResultsWithMap.
     */
    @POST("home/recommend")
    Observable<HttpResult<List<ResRecommondProductSreachEntity>>> getRecommendSearchProducts(@retrofit2.http.Body RequestBody body);

    /**
     * Called by getMsgNums with defaults only.
     */
    @POST("mine/msgNums")
    Observable<HttpResult<MsgNumsEntity>> getMsgNums(@retrofit2.http.Body RequestBody body);

}
