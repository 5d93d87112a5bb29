/*
 * Static entry points for the backend calls. Each method wraps a signed envelope from
 * RequestSigner.buildParams into a JSON RequestBody, picks the matching ApiService endpoint, and
 * hands the resulting Observable with the caller's callback to SeaApiUtils.toSubscribe. Methods
 * that take case_param forward that map, which buildParams modifies by adding location defaults.
 * The others send an envelope whose data holds only those defaults. Results arrive through the
 * callback, typed on the payload that HttpResult wraps, so nothing is returned.
 */
package com.GarsaFen.vc.sign.api;

import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.sign.RequestSigner;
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
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Extends RequestSigner but calls buildParams through the class name; no instance is needed
 * because every member is static.
 */
public class ApiCalls extends RequestSigner {
    /**
     * Retrofit implementation of ApiService, created once when the class initialises and shared by
     * every call below.
     */
    private static final ApiService apiService = HttpManager.getInstance().getApiService(ApiService.class);

    // 获取首页广告数据
    public static void getHomeActivities(IHttpCallback<List<AdCommonEntity>> callback, Map<String, String> case_param) {
        // Posts to home/showHomeActivity; the caller's map gains location keys if missing and is
        // signed as data.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.getHomeActivities(body), callback);
    }

    // 获取商城广告数据
    public static void getExpressMallActivities(IHttpCallback<List<ExpressMallBean>> callback) {
        // No parameters, so data holds only the latitude and longitude defaults; posts to
        // b2c_home/showHomeActivity.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getExpressMallActivities(body), callback);
    }

    // 获取商城优惠列表
    public static void getExpressMallDiscounts(IHttpCallback<List<ExpressMallRecommendBean>> callback, Map<String, String> case_param) {
        // The caller's map, with any missing location filled in, goes to
        // b2c_home/showHomeDiscountsList.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.getExpressMallDiscounts(body), callback);
    }

    // 获取商城广告Banner数据
    public static void getExpressMallBanners(IHttpCallback<ExpressMallBannerBean> callback) {
        // Posts the defaults-only envelope to b2c_home/showHome; the payload is a single banner
        // bean, not a list.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getExpressMallBanners(body), callback);
    }

    // 获取优惠券
    public static void getPopCoupons(IHttpCallback<List<CouponsCenterEntity>> callback, Map<String, String> case_param) {
        // Forwards the caller's map to day_coupons/popCouponslist and receives a list of
        // CouponsCenterEntity.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.getPopCoupons(body), callback);
    }

    // 获取分享赠券详情
    public static void getShareDistributeDetail(IHttpCallback<MineShareBean> callback) {
        // Defaults-only envelope to share_send_coupon/disDetail; it shares the MineShareBean
        // payload type with shareCoupons.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getShareDistributeDetail(body), callback);
    }

    //获得签到奖币记录
    public static void getSignBonusRecords(IHttpCallback<MineRedBean> callback, Map<String, String> case_param) {
        // The caller's map, plus location defaults, is posted to mine/signBonusRecord.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.getSignBonusRecords(body), callback);
    }

    //分享优惠券
    public static void shareCoupons(IHttpCallback<MineShareBean> callback) {
        // Posts to share_send_coupon/shareSendCoupons with no caller data beyond the location
        // defaults.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.shareCoupons(body), callback);
    }

    //签到状态
    public static void getSignStatus(IHttpCallback<CheckInSuccessBean> callback) {
        // Defaults-only envelope to mine/signStatus; the callback gets a CheckInSuccessBean.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getSignStatus(body), callback);
    }

    //首页咨询
    public static void searchHomeAdvisory(IHttpCallback<List<AdvisoryItemEntity>> callback, Map<String, String> case_param) {
        // Forwards the caller's map to home/advisortySearch; searchAdvisory sends the same shape
        // to the b2c_home path.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.searchHomeAdvisory(body), callback);
    }

    //当前门店服务
    public static void getCurrentService(IHttpCallback<CurrentServiceEntity> callback, Map<String, String> case_param) {
        // The caller's map, with location defaults added, is posted to shop/currentService.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.getCurrentService(body), callback);
    }

    /*推荐列表*/
    public static void getRecommendSearchProducts(IHttpCallback<List<ResRecommondProductSreachEntity>> callback, Map<String, String> case_param) {
        // Posts to home/recommend and parses items as ResRecommondProductSreachEntity;
        // getRecommendSearchResultsWithMap makes the identical call.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.getRecommendSearchProducts(body), callback);
    }

    /*推荐列表*/
    public static void getRecommendProducts(IHttpCallback<List<ResRecommendProductEntity>> callback, Map<String, String> case_param) {
        // Uses the same home/recommend endpoint as getRecommendSearchProducts, but the reply list
        // is parsed as ResRecommendProductEntity.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.getRecommendProducts(body), callback);
    }

    //首页数据
    public static void getHomeData(IHttpCallback<ResShowHomeEntity> callback, Map<String, String> case_param) {
        // Forwards the caller's map to home/showHome and receives a ResShowHomeEntity.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.getHomeData(body), callback);
    }

    //我的页面数据
    public static void getMineData(IHttpCallback<ResMineEntity> callback) {
        // Defaults-only envelope to Mine/showMine; the path's capital M is sent as written.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getMineData(body), callback);
    }

    //获取消息数量
    public static void getMsgNums(IHttpCallback<MsgNumsEntity> callback) {
        // No caller data; posts the location defaults to mine/msgNums and receives an
        // MsgNumsEntity.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getMsgNums(body), callback);
    }

    //将所有消息设置为已读
    public static void markAllMsgsRead(IHttpCallback<Object> callback) {
        // Posts to mine/msgsAllRead without any caller map; the payload is typed Object, so
        // callers get no specific result type.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.markAllMsgsRead(body), callback);
    }

    //用户信息
    public static void getUserInfo(IHttpCallback<ResUserInfoEntity> callback) {
        // Defaults-only envelope to mine/userInfo; updateUserInfo returns the same
        // ResUserInfoEntity type.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getUserInfo(body), callback);
    }

    //获取实名认证信息
    public static void getUserRealInfo(IHttpCallback<UserRealInfo> callback) {
        // Posts only the location defaults to user/getUserRealInfo.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getUserRealInfo(body), callback);
    }

    //推荐列表带参数传递
    public static void getRecommendSearchResultsWithMap(IHttpCallback<List<ResRecommondProductSreachEntity>> callback, Map<String, String> case_param) {
        // Identical to getRecommendSearchProducts: same map handling, the home/recommend endpoint
        // and the same result type.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.getRecommendSearchProducts(body), callback);
    }

    //保存实名认证信息带参数传递
    public static void saveUserRealInfo(IHttpCallback<Object> callback, Map<String, String> case_param) {
        // Apart from the location defaults, the caller's map is the only content sent to
        // user/saveUserRealInfo; the payload is typed Object.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.saveUserRealInfo(body), callback);
    }

    //获取分享赠送优惠券资格
    public static void authShareCoupon(IHttpCallback<isCertificationBean> callback, Map<String, String> case_param) {
        // Forwards the caller's map to share_send_coupon/authAction; its result type matches
        // isShareDistributor.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.authShareCoupon(body), callback);
    }

    //更新用户信息
    public static void updateUserInfo(IHttpCallback<ResUserInfoEntity> callback, Map<String, String> case_param) {
        // The caller's map goes to mine/updateUserInfo, and the reply is a full ResUserInfoEntity,
        // like getUserInfo.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.updateUserInfo(body), callback);
    }

    //获取客服地址
    public static void getCsServiceUrl(IHttpCallback<CsContactEntity> callback) {
        // Defaults-only envelope to service/csServiceUrl; the reply is parsed as CsContactEntity.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getCsServiceUrl(body), callback);
    }

    //商城选项卡
    public static void getExpressMallDiscountTypes(IHttpCallback<List<ExpressMallTabBean>> callback) {
        // Defaults-only envelope to b2c_home/showHomeDiscountsType, returning a list of tab beans.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getExpressMallDiscountTypes(body), callback);
    }

    //是否认证
    public static void isAuthentication(IHttpCallback<IsAuthenticationEntity> callback) {
        // Defaults-only envelope to nei_gou/isAuthentication; the reply is an
        // IsAuthenticationEntity.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.isAuthentication(body), callback);
    }

    //是否认证赠送优惠券资格
    public static void isShareDistributor(IHttpCallback<isCertificationBean> callback) {
        // Defaults-only envelope to share_send_coupon/isShareDistributor; authShareCoupon posts
        // caller parameters to the sibling authAction.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.isShareDistributor(body), callback);
    }

    //内购是否开启
    public static void isNeiGouOpen(IHttpCallback<IsOpenEntity> callback) {
        // Defaults-only envelope to nei_gou/isOpen; the reply is parsed as IsOpenEntity.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.isNeiGouOpen(body), callback);
    }

    //绑定会员卡
    public static void bindMemberCard(IHttpCallback<Object> callback, Map<String, String> case_param) {
        // The caller's map goes to membercard/bindMemberCard; the payload is typed Object.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.bindMemberCard(body), callback);
    }

    //会员卡列表
    public static void getMemberCards(IHttpCallback<List<MemberCardEntity>> callback, Map<String, String> case_param) {
        // The caller's map goes to membercard/cardList, returning a list of MemberCardEntity.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.getMemberCards(body), callback);
    }

    //商城咨询
    public static void searchAdvisory(IHttpCallback<List<AdvisoryItemEntity>> callback, Map<String, String> case_param) {
        // The caller's map goes to b2c_home/advisortySearch, the b2c_home counterpart of
        // searchHomeAdvisory.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.searchAdvisory(body), callback);
    }

    //获取弹出窗
    public static void getPopUpWindows(IHttpCallback<List<PopUpWindowsEntity>> callback) {
        // Defaults-only envelope to base_config/getPopUpWindows, returning a list of
        // PopUpWindowsEntity.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getPopUpWindows(body), callback);
    }

    //获取咨询详情
    public static void getAdvisoryDetails(IHttpCallback<AdvisoryIDetailsEntity> callback, Map<String, String> case_param) {
        // The caller's map goes to home/advisortyDetails; getExpressMallAdvisoryDetails uses the
        // b2c_home path with the same result type.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.getAdvisoryDetails(body), callback);
    }

    //商城咨询详情
    public static void getExpressMallAdvisoryDetails(IHttpCallback<AdvisoryIDetailsEntity> callback, Map<String, String> case_param) {
        // The caller's map goes to b2c_home/advisortyDetails and is parsed as
        // AdvisoryIDetailsEntity.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.getExpressMallAdvisoryDetails(body), callback);
    }

    //消息列表
    public static void getMsgList(IHttpCallback<List<MsgEntitiy>> callback, Map<String, String> case_param) {
        // The caller's map goes to mine/msgsList, returning MsgEntitiy items.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.getMsgList(body), callback);
    }

    //消息设置为已读
    public static void markMsgRead(IHttpCallback<Object> callback, Map<String, String> case_param) {
        // The caller's map goes to mine/msgRead; unlike markAllMsgsRead, it carries caller data,
        // and the reply is typed Object.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(case_param));
        SeaApiUtils.toSubscribe(apiService.markMsgRead(body), callback);
    }

    /*首页配色*/
    public static void getRecommendSearchResults(IHttpCallback<WhatColorEntity> callback) {
        // Goes through getWhatColor to home/whatColor with defaults only; the callback gets a
        // WhatColorEntity.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(apiService.getWhatColor(body), callback);
    }
}
