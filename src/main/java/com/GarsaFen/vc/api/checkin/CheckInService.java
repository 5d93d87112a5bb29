/*
 * Wraps each CheckInApi endpoint in a static void call whose result reaches the caller only
 * through the callback. Every method runs the caller's map through RequestSigner.buildParams and
 * encodes the outcome with JsonBodies.toJsonRequestBody. It then hands the endpoint's Observable
 * and the callback to SeaApiUtils.toSubscribe. Unlike the other services, this class does not
 * extend RequestSigner, so it names that class on every buildParams call.
 */
package com.GarsaFen.vc.api.checkin;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInBean;
import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInSuccessBean;
import com.GarsaFen.vc.ui.activitys.checkIn.myPrize.MyPrizeEntity;
import com.GarsaFen.vc.ui.activitys.checkIn.myPrize.store.ExchangeStoreEntity;
import com.GarsaFen.vc.ui.activitys.epidemic.EpidemicBean;
import com.GarsaFen.vc.ui.activitys.epidemic.EpidemicUpBean;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CheckInService {

    /**
     * Retrofit proxy obtained once, when the class is first initialised, and shared by all seven
     * methods; whatever HttpManager returns at that moment is reused for the life of the class.
     */
    private static final CheckInApi api = HttpManager.getInstance().getApiService(CheckInApi.class);

    /**
     * The Observable from the proxy only describes the request; under Retrofit's RxJava adapter
     * the HTTP call runs once it is subscribed, which is left to SeaApiUtils.toSubscribe.
     */
    public static void deleteEpidemic(IHttpCallback<Object> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.deleteEpidemic(body), callback);
    }

    public static void getExchangeStores(IHttpCallback<List<ExchangeStoreEntity>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.getExchangeStores(body), callback);
    }

    public static void getEpidemicIndex(IHttpCallback<EpidemicBean> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.getEpidemicIndex(body), callback);
    }

    public static void getMyPrizes(IHttpCallback<List<MyPrizeEntity>> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.getMyPrizes(body), callback);
    }

    public static void addSign(IHttpCallback<CheckInSuccessBean> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.addSign(body), callback);
    }

    public static void registerEpidemic(IHttpCallback<EpidemicUpBean> callback, Map<String, String> params) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(params));
        SeaApiUtils.toSubscribe(api.registerEpidemic(body), callback);
    }

    /**
     * Takes no parameter map and uses the no-argument buildParams overload, so the body holds only
     * what that overload supplies.
     */
    public static void getCheckInStatus(IHttpCallback<CheckInBean> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(api.getCheckInStatus(body), callback);
    }

}
