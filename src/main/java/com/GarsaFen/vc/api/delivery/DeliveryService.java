/*
 * Exposes each DeliveryApi endpoint as a static void call. It builds a JSON body from the caller's
 * map via the inherited static buildParams and passes the endpoint's Observable and the callback
 * to SeaApiUtils.toSubscribe. Results reach the caller only through that callback.
 */
package com.GarsaFen.vc.api.delivery;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.activitys.delivery.DeliveryPendingBean;
import com.GarsaFen.vc.ui.activitys.delivery.all.DeliveryAllBean;
import com.GarsaFen.vc.ui.activitys.delivery.detail.DeliveryDetailBean;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Extending RequestSigner lets the static buildParams be called without a class prefix; nothing
 * here creates an instance.
 */
public class DeliveryService extends RequestSigner {

    /**
     * Single Retrofit proxy, created at class initialisation and shared by all four methods.
     */
    private static final DeliveryApi api = HttpManager.getInstance().getApiService(DeliveryApi.class);

    public static void getAllDeliveries(IHttpCallback<List<DeliveryAllBean>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams(params));
        SeaApiUtils.toSubscribe(api.getAllDeliveries(body), callback);
    }

    public static void getDeliveryDetail(IHttpCallback<DeliveryDetailBean> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams(params));
        SeaApiUtils.toSubscribe(api.getDeliveryDetail(body), callback);
    }

    public static void sureDelivery(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams(params));
        SeaApiUtils.toSubscribe(api.sureDelivery(body), callback);
    }

    public static void getPendingDeliveries(IHttpCallback<DeliveryPendingBean> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams(params));
        SeaApiUtils.toSubscribe(api.getPendingDeliveries(body), callback);
    }
}
