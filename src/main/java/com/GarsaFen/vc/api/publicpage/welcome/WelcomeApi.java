/*
 * Declares two endpoints that other interfaces also declare. One is the activity config path, read
 * here as ServiceStateEntity rather than GuideApi's GuideEntity. The other is the advert list
 * path, shared with AdvertApi.
 */
package com.GarsaFen.vc.api.publicpage.welcome;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.publicpage.advertactivity.AdvertEntity;
import com.GarsaFen.vc.ui.publicpage.welcomeactivity.ServiceStateEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WelcomeApi {

    @POST("app/v1/activity/config/get")
    Observable<HttpResult<ServiceStateEntity>> getWelcomeConfig(@Body RequestBody body);

    @POST("app/v1/system/advertList")
    Observable<HttpResult<List<AdvertEntity>>> getAdvertList(@Body RequestBody body);
}
