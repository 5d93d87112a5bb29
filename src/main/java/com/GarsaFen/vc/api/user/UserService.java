/*
 * Wraps each UserApi endpoint in a static method that turns caller parameters into a JSON request
 * body and starts the call. Every method runs the same steps: buildParams, reached through
 * RequestSigner, builds the parameter set, and JsonBodies turns it into a RequestBody.
 * SeaApiUtils.toSubscribe then receives the Observable together with the callback. The methods
 * return nothing, so results reach callers only through the IHttpCallback.
 */
package com.GarsaFen.vc.api.user;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.GarsaFen.vc.ui.mine.login.changePsw.TokenEntity;
import com.GarsaFen.vc.ui.mine.login.login.AliPayUserinfoEntity;
import com.GarsaFen.vc.ui.mine.login.verificationcode.VerificationCode;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.Map;

import okhttp3.RequestBody;

public class UserService extends RequestSigner {

    /**
     * Created once, when the class is first initialized, from the HttpManager singleton, and
     * shared by all the static methods.
     */
    private static final UserApi api = HttpManager.getInstance().getApiService(UserApi.class);

    /**
     * Uses the no-argument buildParams, so the body carries no caller-supplied fields.
     */
    public static void getAlipaySign(IHttpCallback<String> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getAlipaySign(body), callback);
    }

    /**
     * The body is built from what buildParams returns for the caller's map, not from the raw map
     * itself. Every method below follows the same pattern.
     */
    public static void getAlipayUserinfo(IHttpCallback<AliPayUserinfoEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams(params));
        SeaApiUtils.toSubscribe(api.getAlipayUserinfo(body), callback);
    }

    public static void login(IHttpCallback<ResUserInfoEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams(params));
        SeaApiUtils.toSubscribe(api.login(body), callback);
    }

    public static void modifyPassword(IHttpCallback<TokenEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams(params));
        SeaApiUtils.toSubscribe(api.modifyPassword(body), callback);
    }

    public static void register(IHttpCallback<ResUserInfoEntity> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams(params));
        SeaApiUtils.toSubscribe(api.register(body), callback);
    }

    public static void sendVerificationCode(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams(params));
        SeaApiUtils.toSubscribe(api.sendVerificationCode(body), callback);
    }

    public static void getVerificationCode(IHttpCallback<VerificationCode> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams(params));
        SeaApiUtils.toSubscribe(api.getVerificationCode(body), callback);
    }

    public static void completeUserInfo(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams(params));
        SeaApiUtils.toSubscribe(api.completeUserInfo(body), callback);
    }

}
