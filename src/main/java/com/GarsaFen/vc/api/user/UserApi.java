/*
 * Declares the account endpoints as a Retrofit interface in the same form as the shop API. These
 * cover registration, login, verification codes, password change, profile completion, and Alipay
 * signing and user info. Each is a POST with one RequestBody, and its reply is wrapped in
 * HttpResult and returned as an RxJava Observable.
 */
package com.GarsaFen.vc.api.user;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.GarsaFen.vc.ui.mine.login.changePsw.TokenEntity;
import com.GarsaFen.vc.ui.mine.login.login.AliPayUserinfoEntity;
import com.GarsaFen.vc.ui.mine.login.verificationcode.VerificationCode;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserApi {

    @POST("user/register")
    Observable<HttpResult<ResUserInfoEntity>> register(@Body RequestBody body);

    @POST("user/completeUserInfo")
    Observable<HttpResult<Object>> completeUserInfo(@Body RequestBody body);

    @POST("user/verificationCode")
    Observable<HttpResult<VerificationCode>> getVerificationCode(@Body RequestBody body);

    @POST("user/sendVerificationCode")
    Observable<HttpResult<Object>> sendVerificationCode(@Body RequestBody body);

    /**
     * The data part is a plain String, so the converter must find a string value there rather than
     * an object.
     */
    @POST("pay/getAlipaySign")
    Observable<HttpResult<String>> getAlipaySign(@Body RequestBody body);

    @POST("user/login")
    Observable<HttpResult<ResUserInfoEntity>> login(@Body RequestBody body);

    @POST("mine/modifyPsw")
    Observable<HttpResult<TokenEntity>> modifyPassword(@Body RequestBody body);

    @POST("pay/getAlipayUserinfo")
    Observable<HttpResult<AliPayUserinfoEntity>> getAlipayUserinfo(@Body RequestBody body);
}
