/*
 * Declares the find_medicine POST endpoints for recommendations, categories, promises and symptom
 * lookup. Each one takes a prebuilt OkHttp body and returns an RxJava Observable that wraps its
 * payload in HttpResult. FindMedicineService is what calls them.
 */
package com.GarsaFen.vc.findmedicine;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.mainfragment.found.MainFoundDiseaseBean;
import com.GarsaFen.vc.ui.mainfragment.found.MainFoundSortBean;
import com.GarsaFen.vc.ui.mainfragment.found.MainFoundTagBean;
import com.GarsaFen.vc.ui.mainfragment.found.search.DiseaseSortBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindMedicineApi {
    //推荐信息
    @POST("find_medicine/getRecommendInfo")
    Observable<HttpResult<MainFoundDiseaseBean>> getRecommendInfo(@Body okhttp3.RequestBody body);
    //分类信息
    @POST("find_medicine/getCategoryInfo")
    Observable<HttpResult<MainFoundSortBean>> getCategoryInfo(@Body okhttp3.RequestBody body);

    /**
     * Unlike the two calls above, this one delivers a list of MainFoundTagBean rather than a
     * single bean.
     */
    @POST("find_medicine/getPromise")
    Observable<HttpResult<List<MainFoundTagBean>>> getPromise(@Body okhttp3.RequestBody body);
    //症状查询
    @POST("find_medicine/getSymptom")
    Observable<HttpResult<List<DiseaseSortBean>>> getSymptom(@Body okhttp3.RequestBody body);
}
