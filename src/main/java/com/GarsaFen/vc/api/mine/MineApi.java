/*
 * Static entry points for the account screens: addresses, phone and binding state, account
 * cancellation and the promise list. Every method follows the same three steps. It builds a
 * parameter map with the inherited buildParams, with or without caller-supplied entries, and
 * serializes it to a JSON RequestBody through JsonBodies. It then passes the Observable returned
 * by the shared MineApiService proxy, together with the caller's callback, to
 * SeaApiUtils.toSubscribe. All methods are void, so results reach callers only through the
 * callback.
 */
package com.GarsaFen.vc.api.mine;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.mine.address.AddressListEntity;
import com.GarsaFen.vc.ui.mine.address.my_receiver_address.MyReceiverAddressEntity;
import com.GarsaFen.vc.ui.mine.setting.binding_state.BingingStateEntity;
import com.GarsaFen.vc.ui.mine.setting.feedback.UpFeedBackEntity;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhoneEntity;
import com.GarsaFen.vc.ui.mine.setting.zx.CancelAccountValidateBean;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressEntity;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MineApi extends RequestSigner {
    /**
     * Created once at class initialisation from the HttpManager singleton and shared by every
     * method below, so the service proxy is not rebuilt per request.
     */
    private static final MineApiService api = HttpManager.getInstance().getApiService(MineApiService.class);

    //获取地址列表
    public static void getAddressList(IHttpCallback<List<AddressListEntity>> callback){
        // Methods without caller data still go through buildParams(), so their bodies are built
        // the same way as the ones that take a map.
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getAddressList(requestBody), callback);
    }

    //获取绑定状态
    public static void getBindingState( IHttpCallback<BingingStateEntity> callback){
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getBindingState(requestBody), callback);
    }

    /**
     * The caller's map is handed to buildParams(map) before serialization; changeAddress decodes a
     * whole list of MyReceiverAddressEntity, whereas modifyAddress decodes a single
     * ReceiverAddressEntity.
     */
    public static void changeAddress(IHttpCallback<List<MyReceiverAddressEntity>> callback, Map<String, String> map){
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.changeAddress(requestBody), callback);
    }

    /**
     * The result is typed as Object here and in unbind, bind, cancelAccount and getPromise, so
     * those callbacks receive no typed payload.
     */
    public static void deleteAddress(IHttpCallback<Object> callback, Map<String, String> map){
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.deleteAddress(requestBody), callback);
    }

    public static void getPhone( IHttpCallback<GetPhoneEntity> callback){
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getPhone(requestBody), callback);
    }

    public static void modifyAddress(IHttpCallback<ReceiverAddressEntity> callback, Map<String, String> map){
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.modifyAddress(requestBody), callback);
    }

    public static void unbind( IHttpCallback<Object> callback, Map<String, String> map){
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.unbind(requestBody), callback);
    }

    public static void bind( IHttpCallback<Object> callback, Map<String, String> map){
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.bind(requestBody), callback);
    }

    public static void cancelAccount( IHttpCallback<Object> callback, Map<String, String> map){
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.cancelAccount(requestBody), callback);
    }

    //验证是否允许注销？
    public static void validateCancelAccount( IHttpCallback<CancelAccountValidateBean> callback){
        // Takes no map, so the check is requested with the base parameters alone; the answer is
        // decoded into CancelAccountValidateBean.
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.validateCancelAccount(requestBody), callback);
    }

    /**
     * Reads set/promiseList into UpFeedBackEntity items, while getPromise below posts the caller's
     * map to set/getPromise.
     */
    public static void getPromiseList( IHttpCallback<List<UpFeedBackEntity>> callback){
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getPromiseList(requestBody), callback);
    }

    public static void getPromise(IHttpCallback<Object> callback, Map<String, String> map){
        RequestBody requestBody = JsonBodies.toJsonRequestBody(buildParams(map));
        SeaApiUtils.toSubscribe(api.getPromise(requestBody), callback);
    }
}
