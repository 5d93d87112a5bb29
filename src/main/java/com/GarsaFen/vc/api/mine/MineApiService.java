/*
 * Retrofit declaration of the account endpoints used by MineApi. Each method issues a POST whose
 * path is resolved against the Retrofit base URL, sends the supplied RequestBody as the body, and
 * emits the decoded response wrapped in HttpResult through an RxJava Observable. No request is
 * sent until that Observable is subscribed.
 */
package com.GarsaFen.vc.api.mine;

import com.GarsaFen.vc.network.HttpResult;
import com.GarsaFen.vc.ui.mine.address.AddressListEntity;
import com.GarsaFen.vc.ui.mine.address.my_receiver_address.MyReceiverAddressEntity;
import com.GarsaFen.vc.ui.mine.setting.binding_state.BingingStateEntity;
import com.GarsaFen.vc.ui.mine.setting.feedback.UpFeedBackEntity;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhoneEntity;
import com.GarsaFen.vc.ui.mine.setting.zx.CancelAccountValidateBean;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 我的接口
 */
public interface MineApiService {

    /*
    获取地址列表
     */
    @POST("Mine/addressList")
    Observable<HttpResult<List<AddressListEntity>>> getAddressList(@Body RequestBody jsonBody);


    /**
     * The payload here is a list, unlike modifyAddress, which decodes one ReceiverAddressEntity.
     */
    @POST("Mine/changeAddress")
    Observable<HttpResult<List<MyReceiverAddressEntity>>> changeAddress(@Body RequestBody jsonBody);

    @POST("set/getPromise")
    Observable<HttpResult<Object>> getPromise(@Body RequestBody jsonBody);

    @POST("set/binding")
    Observable<HttpResult<Object>> bind(@Body RequestBody jsonBody);

    @POST("set/unbind")
    Observable<HttpResult<Object>> unbind(@Body RequestBody jsonBody);

    /**
     * Paths mix three prefixes (Mine/, set/, user/) and are relative; a leading slash would make
     * Retrofit resolve them from the host root instead of the base URL.
     */
    @POST("user/cancelAccount")
    Observable<HttpResult<Object>> cancelAccount(@Body RequestBody jsonBody);

    @POST("set/telephone")
    Observable<HttpResult<GetPhoneEntity>> getPhone(@Body RequestBody jsonBody);

    @POST("user/cancelAccountValidate")
    Observable<HttpResult<CancelAccountValidateBean>> validateCancelAccount(@Body RequestBody jsonBody);

    @POST("Mine/delAddress")
    Observable<HttpResult<Object>> deleteAddress(@Body RequestBody jsonBody);

    @POST("Mine/modifyAddress")
    Observable<HttpResult<ReceiverAddressEntity>> modifyAddress(@Body RequestBody jsonBody);

    @POST("set/promiseList")
    Observable<HttpResult<List<UpFeedBackEntity>>> getPromiseList(@Body RequestBody jsonBody);

    @POST("set/bindingState")
    Observable<HttpResult<BingingStateEntity>> getBindingState(@Body RequestBody jsonBody);
}
