/*
 * Requests the version requirement with a body built only from the no-argument buildParams, and
 * delivers the SystemVersionEntity result to the callback via SeaApiUtils.toSubscribe.
 */
package com.GarsaFen.vc.api.main.version;

import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.network.SeaApiUtils;
import com.GarsaFen.vc.ui.mainactivity.SystemVersionEntity;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import okhttp3.RequestBody;

public class VersionService2 extends RequestSigner {

    /**
     * Proxy created once, when the class initialises.
     */
    private static final VersionApi api = HttpManager.getInstance().getApiService(VersionApi.class);

    public static void getVersion(IHttpCallback<SystemVersionEntity> callback) {
        RequestBody body = JsonBodies.toJsonRequestBody(buildParams());
        SeaApiUtils.toSubscribe(api.getVersionRequire(body), callback);
    }
}
