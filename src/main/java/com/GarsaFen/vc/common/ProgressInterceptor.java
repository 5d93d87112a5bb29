/*
 * OkHttp interceptor that wraps every response body in a ProgressResponseBody tagged with the
 * request URL, so download progress reaches whatever ProgressListener is stored in the static
 * listeners map under that exact URL string.
 */
package com.GarsaFen.vc.common;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
* @description okhttp拦截器
*/
public class ProgressInterceptor implements Interceptor {
  static final Map<String, ProgressListener> listeners = new HashMap<>();

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Response originalResponse = chain.proceed(request);
    String url = request.url().toString();
    ResponseBody body = originalResponse.body();
    return originalResponse.newBuilder()
        .body(new ProgressResponseBody(url, body))
        .build();
  }
}
