/*
 * Declares the activity config endpoint, read here as GuideEntity; WelcomeApi reads the same path
 * as ServiceStateEntity.
 */
package com.GarsaFen.vc.api.publicpage.guide;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.publicpage.guideactivity.GuideEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GuideApi {

    @POST("app/v1/activity/config/get")
    Observable<HttpResult<GuideEntity>> getGuideConfig(@Body RequestBody body);
}
