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

import io.reactivex.q;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.q.l;

/**
 * Every method takes the signed JSON body built by RequestSigner; the quoted string is the path,
 * and the return type decides how the response is parsed.
 */
public interface ApiService {

    /**
     * showHome, showHomeActivity, advisortySearch and advisortyDetails each exist under both home/
     * and b2c_home/ with the same body shape; the pairs differ only in path and response type.
     */
    @l("home/showHomeActivity")
    q<HttpResult<List<AdCommonEntity>>> getHomeActivities(@retrofit2.q.a_2 RequestBody body);

    @l("mine/userInfo")
    q<HttpResult<ResUserInfoEntity>> getUserInfo(@retrofit2.q.a_2 RequestBody body);

    @l("user/getUserRealInfo")
    q<HttpResult<UserRealInfo>> getUserRealInfo(@retrofit2.q.a_2 RequestBody body);

    @l("service/csServiceUrl")
    q<HttpResult<CsContactEntity>> getCsServiceUrl(@retrofit2.q.a_2 RequestBody body);

    @l("mine/updateUserInfo")
    q<HttpResult<ResUserInfoEntity>> updateUserInfo(@retrofit2.q.a_2 RequestBody body);

    @l("b2c_home/showHome")
    q<HttpResult<ExpressMallBannerBean>> getExpressMallBanners(@retrofit2.q.a_2 RequestBody body);

    /**
     * The payload is typed Object, so callers get no typed fields back from this path or the other
     * Object-typed paths.
     */
    @l("user/saveUserRealInfo")
    q<HttpResult<Object>> saveUserRealInfo(@retrofit2.q.a_2 RequestBody body);

    @l("home/showHome")
    q<HttpResult<ResShowHomeEntity>> getHomeData(@retrofit2.q.a_2 RequestBody body);

    @l("b2c_home/showHomeActivity")
    q<HttpResult<List<ExpressMallBean>>> getExpressMallActivities(@retrofit2.q.a_2 RequestBody body);

    @l("b2c_home/showHomeDiscountsList")
    q<HttpResult<List<ExpressMallRecommendBean>>> getExpressMallDiscounts(@retrofit2.q.a_2 RequestBody body);

    @l("nei_gou/isAuthentication")
    q<HttpResult<IsAuthenticationEntity>> isAuthentication(@retrofit2.q.a_2 RequestBody body);

    @l("share_send_coupon/isShareDistributor")
    q<HttpResult<isCertificationBean>> isShareDistributor(@retrofit2.q.a_2 RequestBody body);

    @l("share_send_coupon/authAction")
    q<HttpResult<isCertificationBean>> authShareCoupon(@retrofit2.q.a_2 RequestBody body);

    @l("b2c_home/showHomeDiscountsType")
    q<HttpResult<List<ExpressMallTabBean>>> getExpressMallDiscountTypes(@retrofit2.q.a_2 RequestBody body);

    @l("shop/currentService")
    q<HttpResult<CurrentServiceEntity>> getCurrentService(@retrofit2.q.a_2 RequestBody body);

    @l("day_coupons/popCouponslist")
    q<HttpResult<List<CouponsCenterEntity>>> getPopCoupons(@retrofit2.q.a_2 RequestBody body);

    @l("base_config/getPopUpWindows")
    q<HttpResult<List<PopUpWindowsEntity>>> getPopUpWindows(@retrofit2.q.a_2 RequestBody body);

    /**
     * home/recommend is declared twice, here and in getRecommendSearchProducts. The same response
     * is parsed into two different element types, so a change to it affects both.
     */
    @l("home/recommend")
    q<HttpResult<List<ResRecommendProductEntity>>> getRecommendProducts(@retrofit2.q.a_2 RequestBody body);

    /**
     * Spelled with a capital M, unlike the other mine/ paths; it is sent exactly as written.
     */
    @l("Mine/showMine")
    q<HttpResult<ResMineEntity>> getMineData(@retrofit2.q.a_2 RequestBody body);

    @l("mine/msgsList")
    q<HttpResult<List<MsgEntitiy>>> getMsgList(@retrofit2.q.a_2 RequestBody body);

    @l("mine/msgRead")
    q<HttpResult<Object>> markMsgRead(@retrofit2.q.a_2 RequestBody body);

    @l("mine/msgsAllRead")
    q<HttpResult<Object>> markAllMsgsRead(@retrofit2.q.a_2 RequestBody body);

    @l("share_send_coupon/disDetail")
    q<HttpResult<MineShareBean>> getShareDistributeDetail(@retrofit2.q.a_2 RequestBody body);

    @l("share_send_coupon/shareSendCoupons")
    q<HttpResult<MineShareBean>> shareCoupons(@retrofit2.q.a_2 RequestBody body);

    @l("mine/signBonusRecord")
    q<HttpResult<MineRedBean>> getSignBonusRecords(@retrofit2.q.a_2 RequestBody body);

    @l("mine/signStatus")
    q<HttpResult<CheckInSuccessBean>> getSignStatus(@retrofit2.q.a_2 RequestBody body);

    /**
     * Reached through ApiCalls.getRecommendSearchResults, not through a method named after the
     * color.
     */
    @l("home/whatColor")
    q<HttpResult<WhatColorEntity>> getWhatColor(@retrofit2.q.a_2 RequestBody body);

    @l("nei_gou/isOpen")
    q<HttpResult<IsOpenEntity>> isNeiGouOpen(@retrofit2.q.a_2 RequestBody body);

    @l("membercard/bindMemberCard")
    q<HttpResult<Object>> bindMemberCard(@retrofit2.q.a_2 RequestBody body);

    @l("membercard/cardList")
    q<HttpResult<List<MemberCardEntity>>> getMemberCards(@retrofit2.q.a_2 RequestBody body);

    /**
     * The advisorty spelling is part of the path and has to stay as the server spells it.
     */
    @l("b2c_home/advisortySearch")
    q<HttpResult<List<AdvisoryItemEntity>>> searchAdvisory(@retrofit2.q.a_2 RequestBody body);

    @l("home/advisortySearch")
    q<HttpResult<List<AdvisoryItemEntity>>> searchHomeAdvisory(@retrofit2.q.a_2 RequestBody body);

    @l("home/advisortyDetails")
    q<HttpResult<AdvisoryIDetailsEntity>> getAdvisoryDetails(@retrofit2.q.a_2 RequestBody body);

    @l("b2c_home/advisortyDetails")
    q<HttpResult<AdvisoryIDetailsEntity>> getExpressMallAdvisoryDetails(@retrofit2.q.a_2 RequestBody body);

    @l("home/recommend")
    q<HttpResult<List<ResRecommondProductSreachEntity>>> getRecommendSearchProducts(@retrofit2.q.a_2 RequestBody body);

    @l("mine/msgNums")
    q<HttpResult<MsgNumsEntity>> getMsgNums(@retrofit2.q.a_2 RequestBody body);

}
