package com.GarsaFen.vc.points;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.activitys.pointsMall.List.PointsListBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.address.PointsAddressBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.address.add.PointsAddressHotBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.detail.PointsDetailBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.home.PointsHomeBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.list.PointsAfterListBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.logistics.PointsLogisticsBean;

import io.reactivex.q;

import java.util.List;

import okhttp3.b0;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 积分商城相关接口
 */
public interface PointsApi {
    /**
     * Paths are relative to the Retrofit base URL, span several server prefixes (point_goods,
     * integral_after_sale, shipping, company) and are sent exactly as written.
     */
    @POST("point_goods/homePointGoods")
    q<HttpResult<PointsHomeBean>> getHomePointGoods(@Body b0 req);

    @POST("point_goods/pointGoodsList")
    q<HttpResult<List<PointsListBean>>> getPointGoodsList(@Body b0 req);

    @POST("point_goods/pointGoodsDetail")
    q<HttpResult<PointsDetailBean>> getPointGoodsDetail(@Body b0 req);

    @POST("integral_after_sale/afterSaleRecord")
    q<HttpResult<PointsAfterListBean>> getAfterSaleRecord(@Body b0 req);

    @POST("shipping/getExpress")
    q<HttpResult<PointsLogisticsBean>> getExpress(@Body b0 req);

    @POST("shipping/addressList")
    q<HttpResult<List<PointsAddressBean>>> getAddressList(@Body b0 req);

    /**
     * Object-typed results mean only success or failure is used. No entity is parsed from the
     * response.
     */
    @POST("shipping/addAddress")
    q<HttpResult<Object>> addAddress(@Body b0 req);

    @POST("shipping/delAddress")
    q<HttpResult<Object>> deleteAddress(@Body b0 req);

    @POST("company/listAll")
    q<HttpResult<List<PointsAddressHotBean>>> listCompanies(@Body b0 req);
}
