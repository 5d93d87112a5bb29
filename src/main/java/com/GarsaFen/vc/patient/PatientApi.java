package com.GarsaFen.vc.patient;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.activitys.order.info.OrderInfoPeopleBean;
import com.GarsaFen.vc.ui.activitys.order.info.OrderQuestionBean;
import com.GarsaFen.vc.ui.activitys.order.people.OrderPeopleHistoryBean;
import com.GarsaFen.vc.ui.activitys.order.people.OrderPeopleInfoBean;

import io.reactivex.q;

import java.util.List;

import okhttp3.b0;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 就诊人相关接口
 */
public interface PatientApi {
    /**
     * Paths are relative to the Retrofit base URL. Each call sends its single argument as the POST
     * body, so every parameter must already be inside it.
     */
    @POST("patient/patientParam")
    q<HttpResult<OrderPeopleHistoryBean>> getPatientParam(@Body b0 req);

    @POST("patient/patientList")
    q<HttpResult<List<OrderInfoPeopleBean>>> getPatientList(@Body b0 req);

    @POST("base_config/getUserAllergyQuestion")
    q<HttpResult<List<OrderQuestionBean>>> getUserAllergyQuestion(@Body b0 req);

    @POST("hos/getDiseaseList")
    q<HttpResult<List<String>>> getDiseaseList(@Body b0 req);

    @POST("patient/getPatient")
    q<HttpResult<OrderPeopleInfoBean>> getPatient(@Body b0 req);

    /**
     * The data is typed Object, so callers get only success or failure and no parsed entity.
     */
    @POST("patient/modifyPatient")
    q<HttpResult<Object>> modifyPatient(@Body b0 req);

    @POST("patient/deletePatient")
    q<HttpResult<Object>> deletePatient(@Body b0 req);

    @POST("find_medicine/findSymptom")
    q<HttpResult<List<String>>> findSymptom(@Body b0 req);
}
