/*
 * Declares the Retrofit endpoints for patient records, allergy questions, disease names and
 * symptom lookup. Each posts one RequestBody and returns an Observable of HttpResult;
 * PatientService builds those bodies and passes the Observables on with a callback.
 */
package com.GarsaFen.vc.patient;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.activitys.order.info.OrderInfoPeopleBean;
import com.GarsaFen.vc.ui.activitys.order.info.OrderQuestionBean;
import com.GarsaFen.vc.ui.activitys.order.people.OrderPeopleHistoryBean;
import com.GarsaFen.vc.ui.activitys.order.people.OrderPeopleInfoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 就诊人相关接口
 */
public interface PatientApi {
    @POST("patient/patientParam")
    Observable<HttpResult<OrderPeopleHistoryBean>> getPatientParam(@Body RequestBody req);

    @POST("patient/patientList")
    Observable<HttpResult<List<OrderInfoPeopleBean>>> getPatientList(@Body RequestBody req);

    @POST("base_config/getUserAllergyQuestion")
    Observable<HttpResult<List<OrderQuestionBean>>> getUserAllergyQuestion(@Body RequestBody req);

    /**
     * Disease and symptom lookups come back as plain lists of strings with no ids, so any filter
     * has to travel in the request body.
     */
    @POST("hos/getDiseaseList")
    Observable<HttpResult<List<String>>> getDiseaseList(@Body RequestBody req);

    @POST("patient/getPatient")
    Observable<HttpResult<OrderPeopleInfoBean>> getPatient(@Body RequestBody req);

    @POST("patient/modifyPatient")
    Observable<HttpResult<Object>> modifyPatient(@Body RequestBody req);

    @POST("patient/deletePatient")
    Observable<HttpResult<Object>> deletePatient(@Body RequestBody req);

    @POST("find_medicine/findSymptom")
    Observable<HttpResult<List<String>>> findSymptom(@Body RequestBody req);
}
