/*
 * Adds JSON Content-Type and Accept headers to each outgoing OkHttp request, then passes the
 * rebuilt request down the chain and returns its response.
 */
package com.GarsaFen.vc.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @description: 参数拦截器
 */
public class ParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // addHeader appends rather than replaces, so headers already on the request stay alongside
        // these.
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Accept", "application/json");
        return chain.proceed(builder.build());
    }
}
