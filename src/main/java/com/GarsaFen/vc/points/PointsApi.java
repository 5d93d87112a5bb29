/*
 * Declares the Retrofit endpoints for the points mall: the home and list views of point goods,
 * goods detail, after-sale records, express tracking, the shipping address book and a company
 * list. Each method posts one RequestBody and returns an Observable of HttpResult. PointsService
 * builds the bodies and passes the Observables to SeaApiUtils with a callback.
 */
package com.GarsaFen.vc.points;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.activitys.pointsMall.List.PointsListBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.address.PointsAddressBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.address.add.PointsAddressHotBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.detail.PointsDetailBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.home.PointsHomeBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.list.PointsAfterListBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.logistics.PointsLogisticsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 积分商城相关接口
 */
public interface PointsApi {
    @POST("point_goods/homePointGoods")
    Observable<HttpResult<PointsHomeBean>> getHomePointGoods(@Body RequestBody req);

    @POST("point_goods/pointGoodsList")
    Observable<HttpResult<List<PointsListBean>>> getPointGoodsList(@Body RequestBody req);

    @POST("point_goods/pointGoodsDetail")
    Observable<HttpResult<PointsDetailBean>> getPointGoodsDetail(@Body RequestBody req);

    @POST("integral_after_sale/afterSaleRecord")
    Observable<HttpResult<PointsAfterListBean>> getAfterSaleRecord(@Body RequestBody req);

    /**
     * Express tracking and the address calls share the shipping/ prefix, while the company list
     * lives under company/. addAddress and delAddress return HttpResult<Object>, so their outcome
     * shows only in the wrapper.
     */
    @POST("shipping/getExpress")
    Observable<HttpResult<PointsLogisticsBean>> getExpress(@Body RequestBody req);

    @POST("shipping/addressList")
    Observable<HttpResult<List<PointsAddressBean>>> getAddressList(@Body RequestBody req);

    @POST("shipping/addAddress")
    Observable<HttpResult<Object>> addAddress(@Body RequestBody req);

    @POST("shipping/delAddress")
    Observable<HttpResult<Object>> deleteAddress(@Body RequestBody req);

    @POST("company/listAll")
    Observable<HttpResult<List<PointsAddressHotBean>>> listCompanies(@Body RequestBody req);
}
