/*
 * Issues the advert list and config requests, each with a JSON body from the no-argument
 * buildParams, handing the Observable and callback to SeaApiUtils.toSubscribe. The two methods
 * share only the proxy, so they can be called in either order.
 */
package com.GarsaFen.vc.api.publicpage.welcome;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.publicpage.advertactivity.AdvertEntity;
import com.GarsaFen.vc.ui.publicpage.welcomeactivity.ServiceStateEntity;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.List;

import okhttp3.RequestBody;

public class WelcomeService extends RequestSigner {

    private static final WelcomeApi api = HttpManager.getInstance().getApiService(WelcomeApi.class);

    public static void getAdvertList(IHttpCallback<List<AdvertEntity>> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getAdvertList(body), callback);
    }

    /**
     * The response is parsed as ServiceStateEntity, whereas GuideService reads the same path as
     * GuideEntity.
     */
    public static void getWelcomeConfig(IHttpCallback<ServiceStateEntity> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getWelcomeConfig(body), callback);
    }
}
