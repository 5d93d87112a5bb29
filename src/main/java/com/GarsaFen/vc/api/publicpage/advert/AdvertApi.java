package com.GarsaFen.vc.api.publicpage.advert;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.publicpage.advertactivity.AdvertEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdvertApi {

    /**
     * WelcomeApi maps this path to a List; here the data is parsed as a single AdvertEntity.
     */
    @POST("app/v1/system/advertList")
    Observable<HttpResult<AdvertEntity>> getAdvertList(@Body RequestBody body);
}
