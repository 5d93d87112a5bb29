/*
 * Declares the Retrofit endpoints for daily check-in, prizes, exchange stores and epidemic
 * registration. Each method posts a caller-built RequestBody to a path relative to the Retrofit
 * base URL. It returns an Observable of HttpResult that wraps the typed payload, which
 * CheckInService hands to SeaApiUtils.toSubscribe.
 */
package com.GarsaFen.vc.api.checkin;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInBean;
import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInSuccessBean;
import com.GarsaFen.vc.ui.activitys.checkIn.myPrize.MyPrizeEntity;
import com.GarsaFen.vc.ui.activitys.checkIn.myPrize.store.ExchangeStoreEntity;
import com.GarsaFen.vc.ui.activitys.epidemic.EpidemicBean;
import com.GarsaFen.vc.ui.activitys.epidemic.EpidemicUpBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CheckInApi {

    @POST("epidemic_register/index")
    Observable<HttpResult<EpidemicBean>> getEpidemicIndex(@Body RequestBody body);

    @POST("mine/showSign")
    Observable<HttpResult<CheckInBean>> getCheckInStatus(@Body RequestBody body);

    @POST("epidemic_register/register")
    Observable<HttpResult<EpidemicUpBean>> registerEpidemic(@Body RequestBody body);

    @POST("mine/addSign")
    Observable<HttpResult<CheckInSuccessBean>> addSign(@Body RequestBody body);

    /**
     * The payload is a List, read from the HttpResult envelope just like the single-object
     * endpoints.
     */
    @POST("mine/myPrize")
    Observable<HttpResult<List<MyPrizeEntity>>> getMyPrizes(@Body RequestBody body);

    /**
     * The payload is typed as Object, so a caller of deleteEpidemic gets nothing typed beyond the
     * HttpResult envelope.
     */
    @POST("epidemic_register/delete")
    Observable<HttpResult<Object>> deleteEpidemic(@Body RequestBody body);

    @POST("mine/ExchangeStores")
    Observable<HttpResult<List<ExchangeStoreEntity>>> getExchangeStores(@Body RequestBody body);
}
