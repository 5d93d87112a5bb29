/*
 * Issues the three MainApi requests. None takes caller parameters, so each body comes from the
 * no-argument buildParams alone, is encoded as JSON and is handed with the callback to
 * SeaApiUtils.toSubscribe.
 */
package com.GarsaFen.vc.api.main;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.mainactivity.MainAdBean;
import com.GarsaFen.vc.ui.mainactivity.SendInfoEntity;
import com.GarsaFen.vc.ui.mainactivity.SystemVersionEntity;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import okhttp3.RequestBody;

public class MainService extends RequestSigner {

    private static final MainApi api = HttpManager.getInstance().getApiService(MainApi.class);

    public static void getOpenAds(IHttpCallback<MainAdBean> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getOpenAds(body), callback);
    }

    /**
     * Posts to the same version/require path as VersionService2.getVersion, with the same body
     * source and the same SystemVersionEntity result type.
     */
    public static void getVersion(IHttpCallback<SystemVersionEntity> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getVersion(body), callback);
    }

    public static void getSendInfo(IHttpCallback<SendInfoEntity> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getSendInfo(body), callback);
    }
}
