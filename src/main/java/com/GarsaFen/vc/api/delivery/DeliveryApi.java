/*
 * Declares the Retrofit endpoints for delivery orders: the pending list, the full list, money
 * details and confirming a delivery. Each posts a prepared RequestBody and returns an Observable
 * of HttpResult.
 */
package com.GarsaFen.vc.api.delivery;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.activitys.delivery.DeliveryPendingBean;
import com.GarsaFen.vc.ui.activitys.delivery.all.DeliveryAllBean;
import com.GarsaFen.vc.ui.activitys.delivery.detail.DeliveryDetailBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeliveryApi {

    @POST("distribution/distributionOrderList")
    Observable<HttpResult<DeliveryPendingBean>> getPendingDeliveries(@Body RequestBody body);

    /**
     * Confirmation yields an untyped Object payload, so only the HttpResult envelope carries
     * meaning for callers.
     */
    @POST("distribution/sureDelivery")
    Observable<HttpResult<Object>> sureDelivery(@Body RequestBody body);

    @POST("distribution/moneyDetails")
    Observable<HttpResult<DeliveryDetailBean>> getDeliveryDetail(@Body RequestBody body);

    @POST("distribution/allDistributionOrderList")
    Observable<HttpResult<List<DeliveryAllBean>>> getAllDeliveries(@Body RequestBody body);
}
