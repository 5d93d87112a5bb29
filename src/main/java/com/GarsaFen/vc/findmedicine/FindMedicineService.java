/*
 * Static wrappers that turn RequestSigner.buildParams output into a JSON body via JsonBodies and
 * create the matching FindMedicineApi call. Each hands that Observable, along with the caller's
 * callback, to SeaApiUtils.toSubscribe. No method returns a value, so results reach callers only
 * through the callback.
 */
package com.GarsaFen.vc.findmedicine;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.mainfragment.found.MainFoundDiseaseBean;
import com.GarsaFen.vc.ui.mainfragment.found.MainFoundSortBean;
import com.GarsaFen.vc.ui.mainfragment.found.MainFoundTagBean;
import com.GarsaFen.vc.ui.mainfragment.found.search.DiseaseSortBean;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FindMedicineService {
    /**
     * Created once when the class is initialized, from the HttpManager singleton, and shared by
     * every method here.
     */
    final static private FindMedicineApi api = HttpManager.getInstance().getApiService(FindMedicineApi.class);

    public static void getRecommendInfo(IHttpCallback<MainFoundDiseaseBean> callback){
        // The body must exist before the api call, because each FindMedicineApi method takes it as
        // its only argument.
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        // A Retrofit Observable sends nothing until it is subscribed, so creating it here does not
        // by itself start the request.
        SeaApiUtils.toSubscribe(api.getRecommendInfo(body),callback);
    }
    public static void getCategoryInfo(IHttpCallback<MainFoundSortBean> callback){
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(api.getCategoryInfo(body),callback);
    }

    public static void getPromise(IHttpCallback<List<MainFoundTagBean>> callback){
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(api.getPromise(body),callback);
    }
    /**
     * This is the only call here that takes caller data: the map goes through buildParams(map)
     * instead of the no-argument form, so its entries end up in the serialized body.
     */
    public static void getSymptom(IHttpCallback<List<DiseaseSortBean>> callback, Map<String, String> map){
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
        SeaApiUtils.toSubscribe(api.getSymptom(body),callback);
    }

}
