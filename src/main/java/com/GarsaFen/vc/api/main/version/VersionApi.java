/*
 * Declares the single version/require endpoint, which posts a RequestBody and returns
 * SystemVersionEntity wrapped in HttpResult.
 */
package com.GarsaFen.vc.api.main.version;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.mainactivity.SystemVersionEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VersionApi {
    @POST("version/require")
    Observable<HttpResult<SystemVersionEntity>> getVersionRequire(@Body RequestBody body);
}
