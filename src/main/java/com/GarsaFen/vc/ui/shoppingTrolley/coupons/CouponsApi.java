/*
 * Declares the Retrofit POST for a product's coupon list and a static helper. The helper signs the
 * params, wraps them as a JSON body and subscribes the call, so the callback receives the decoded
 * coupon list.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.coupons;

import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.network.RequestApiPath;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.sign.RequestSigner;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * cart/couponsList (a product's coupons), the one cart path ShoppingApiCalls does not carry.
 */
interface CouponsApi {

    @POST(RequestApiPath.COUPONS_LIST)
    Observable<HttpResult<List<CouponsEntity>>> couponsList(@Body RequestBody body);

    static void couponsList(IHttpCallback<List<CouponsEntity>> callback, Map<String, String> params) {
        // Params pass through RequestSigner first, so the signed map, not the raw one, becomes the
        // body.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(HttpManager.getInstance().getApiService(CouponsApi.class).couponsList(body), callback);
    }
}
