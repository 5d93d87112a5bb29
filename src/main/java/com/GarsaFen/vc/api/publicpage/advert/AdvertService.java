/*
 * Fetches the advert list by building a JSON body from the no-argument buildParams. It sends that
 * body through the shared AdvertApi proxy and passes the Observable and callback to
 * SeaApiUtils.toSubscribe.
 */
package com.GarsaFen.vc.api.publicpage.advert;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.publicpage.advertactivity.AdvertEntity;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import java.util.List;

import okhttp3.RequestBody;

public class AdvertService extends RequestSigner {

    /**
     * Created once, when the class initialises.
     */
    private static final AdvertApi api = HttpManager.getInstance().getApiService(AdvertApi.class);

    public static void getAdvertList(IHttpCallback<List<AdvertEntity>> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getAdvertList(body), callback);
    }
}
