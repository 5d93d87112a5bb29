/*
 * Fetches the guide configuration with a body built from the no-argument buildParams. It passes
 * the endpoint's Observable and the callback to SeaApiUtils.toSubscribe.
 */
package com.GarsaFen.vc.api.publicpage.guide;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.publicpage.guideactivity.GuideEntity;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import okhttp3.RequestBody;

public class GuideService extends RequestSigner {

    private static final GuideApi api = HttpManager.getInstance().getApiService(GuideApi.class);

    /**
     * Takes no caller input, so each call posts only what buildParams() supplies at call time.
     */
    public static void getGuideConfig(IHttpCallback<GuideEntity> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getGuideConfig(body), callback);
    }
}
