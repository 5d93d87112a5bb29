/*
 * Declares the Retrofit endpoints for opening ads, the version requirement and send info. Each
 * posts a RequestBody and returns an Observable of HttpResult with the typed payload.
 */
package com.GarsaFen.vc.api.main;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.mainactivity.MainAdBean;
import com.GarsaFen.vc.ui.mainactivity.SendInfoEntity;
import com.GarsaFen.vc.ui.mainactivity.SystemVersionEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MainApi {
    @POST("base_config/getOpenAds")
    Observable<HttpResult<MainAdBean>> getOpenAds(@Body RequestBody body);

    /**
     * VersionApi declares this same path with the same payload type.
     */
    @POST("version/require")
    Observable<HttpResult<SystemVersionEntity>> getVersion(@Body RequestBody body);

    @POST("mine/sendInfo")
    Observable<HttpResult<SendInfoEntity>> getSendInfo(@Body RequestBody body);
}
