/*
 * Gives the points-mall screens one static call per PointsApi endpoint. Each method builds a
 * parameter map with RequestSigner.buildParams and wraps it as a RequestBody through
 * JsonBodies.toJsonRequestBody. It obtains the Observable from the shared api proxy and passes it,
 * with the caller's callback, to SeaApiUtils.toSubscribe. The methods hold no state and can be
 * called in any order, and the Observable sends nothing until subscribed.
 */
package com.GarsaFen.vc.points;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.activitys.pointsMall.List.PointsListBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.address.PointsAddressBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.address.add.PointsAddressHotBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.detail.PointsDetailBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.home.PointsHomeBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.list.PointsAfterListBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.logistics.PointsLogisticsBean;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 积分商城相关 API 服务。
 */
public class PointsService {
    /**
     * A single Retrofit proxy made at class initialisation from the HttpManager singleton and used
     * by all nine methods.
     */
    private static final PointsApi api = HttpManager.getInstance().getApiService(PointsApi.class);

    /**
     * Only getAddressList and listCompanies use the no-argument buildParams. Every other method
     * forwards the caller's map, with the callback as first argument and the map as second.
     */
    public static void getAddressList(IHttpCallback<List<PointsAddressBean>> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(api.getAddressList(body), callback);
    }

    public static void addAddress(IHttpCallback<Object> callback, Map<String, String> map) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
        SeaApiUtils.toSubscribe(api.addAddress(body), callback);
    }

    public static void getAfterSaleRecord(IHttpCallback<PointsAfterListBean> callback, Map<String, String> map) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
        SeaApiUtils.toSubscribe(api.getAfterSaleRecord(body), callback);
    }

    public static void getPointGoodsDetail(IHttpCallback<PointsDetailBean> callback, Map<String, String> map) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
        SeaApiUtils.toSubscribe(api.getPointGoodsDetail(body), callback);
    }

    public static void getHomePointGoods(IHttpCallback<PointsHomeBean> callback, Map<String, String> map) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
        SeaApiUtils.toSubscribe(api.getHomePointGoods(body), callback);
    }

    public static void getPointGoodsList(IHttpCallback<List<PointsListBean>> callback, Map<String, String> map) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
        SeaApiUtils.toSubscribe(api.getPointGoodsList(body), callback);
    }

    public static void getExpress(IHttpCallback<PointsLogisticsBean> callback, Map<String, String> map) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
        SeaApiUtils.toSubscribe(api.getExpress(body), callback);
    }

    /**
     * The caller's map is the only input from this method that says which address to remove. The
     * result type is Object, so success shows only in the HttpResult wrapper.
     */
    public static void deleteAddress(IHttpCallback<Object> callback, Map<String, String> map) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams(map));
        SeaApiUtils.toSubscribe(api.deleteAddress(body), callback);
    }

    /**
     * Posts to company/listAll and decodes the reply as a list of PointsAddressHotBean entries.
     */
    public static void listCompanies(IHttpCallback<List<PointsAddressHotBean>> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(RequestSigner.buildParams());
        SeaApiUtils.toSubscribe(api.listCompanies(body), callback);
    }
}
