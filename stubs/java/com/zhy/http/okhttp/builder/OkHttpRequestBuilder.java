// Stand-in for okhttputils (not served): what every request builder takes (url, headers, id).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected int id;

    @SuppressWarnings("unchecked")
    public T url(String url) { this.url = url; return (T) this; }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String value) { headers.put(key, value); return (T) this; }

    @SuppressWarnings("unchecked")
    public T id(int id) { this.id = id; return (T) this; }

    public abstract RequestCall build();
}
