/*
 * Declares the advert list endpoint, which returns a List of AdvertEntity inside HttpResult;
 * WelcomeApi declares the same path and type.
 */
package com.GarsaFen.vc.api.publicpage.advert;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.publicpage.advertactivity.AdvertEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdvertApi {

    @POST("app/v1/system/advertList")
    Observable<HttpResult<List<AdvertEntity>>> getAdvertList(@Body RequestBody body);
}
