// Stand-in for okhttputils (not served): a GET request with query parameters.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder params(Map<String, String> params) { if (params != null) this.params.putAll(params); return this; }

    public GetBuilder addParams(String key, String value) { params.put(key, value); return this; }

    @Override
    public RequestCall build() {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
        Request.Builder r = new Request.Builder().url(u.build());
        for (Map.Entry<String, String> e : headers.entrySet()) r.addHeader(e.getKey(), e.getValue());
        return new RequestCall(r.build(), id);
    }
}
