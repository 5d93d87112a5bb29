/*
 * Wraps PatientApi so UI code makes a patient request with one static call and a callback. Each
 * method builds a parameter map with RequestSigner.buildParams and turns it into a RequestBody
 * with JsonBodies.toJsonRequestBody. It then gets the Observable from the shared api proxy and
 * hands it, with the callback, to SeaApiUtils.toSubscribe. The methods keep no state of their own
 * and need no particular order.
 */
package com.GarsaFen.vc.patient;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.activitys.order.info.OrderInfoPeopleBean;
import com.GarsaFen.vc.ui.activitys.order.info.OrderQuestionBean;
import com.GarsaFen.vc.ui.activitys.order.people.OrderPeopleHistoryBean;
import com.GarsaFen.vc.ui.activitys.order.people.OrderPeopleInfoBean;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 就诊人 / 过敏 API 服务。
 */
public class PatientService {
    /**
     * A Retrofit proxy created once, at class initialisation, from the HttpManager singleton and
     * shared by all eight methods.
     */
    private static final PatientApi api = HttpManager.getInstance().getApiService(PatientApi.class);

    /**
     * The first three methods send only what the no-argument buildParams produces. The rest pass
     * the caller's map to buildParams(map) and take the callback first and the map second.
     */
    public static void getPatientParam(IHttpCallback<OrderPeopleHistoryBean> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(api.getPatientParam(body), callback);
    }

    public static void getPatientList(IHttpCallback<List<OrderInfoPeopleBean>> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(api.getPatientList(body), callback);
    }

    /**
     * Named getAllergyQuestions here but posts through the getUserAllergyQuestion endpoint.
     */
    public static void getAllergyQuestions(IHttpCallback<List<OrderQuestionBean>> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(api.getUserAllergyQuestion(body), callback);
    }

    public static void getDiseaseList(IHttpCallback<List<String>> callback, Map<String, String> map) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
        SeaApiUtils.toSubscribe(api.getDiseaseList(body), callback);
    }

    public static void getPatient(IHttpCallback<OrderPeopleInfoBean> callback, Map<String, String> map) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
        SeaApiUtils.toSubscribe(api.getPatient(body), callback);
    }

    public static void modifyPatient(IHttpCallback<Object> callback, Map<String, String> map) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
        SeaApiUtils.toSubscribe(api.modifyPatient(body), callback);
    }

    public static void deletePatient(IHttpCallback<Object> callback, Map<String, String> map) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
        SeaApiUtils.toSubscribe(api.deletePatient(body), callback);
    }

    public static void findSymptom(IHttpCallback<List<String>> callback, Map<String, String> map) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
        SeaApiUtils.toSubscribe(api.findSymptom(body), callback);
    }
}
