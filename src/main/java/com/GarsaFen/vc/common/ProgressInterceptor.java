package com.GarsaFen.vc.common;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.a0;
import okhttp3.c0;
import okhttp3.d0;
import okhttp3.v;

/**
* @description okhttp拦截器
*/
public class ProgressInterceptor implements v {
  static final Map<String, ProgressListener> listeners = new HashMap<>();

  @Override
  public c0 intercept(v.a_2 chain) throws IOException {
    a0 request = chain.request();
    c0 originalResponse = chain.a(request);
    String url = request.h().toString();
    d0 body = originalResponse.a();
    return originalResponse.h()
        .body(new ProgressResponseBody(url, body))
        .build();
  }
}
