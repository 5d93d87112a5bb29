// Stand-in for okhttputils (not served): a form POST.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostFormBuilder params(Map<String, String> params) { if (params != null) this.params.putAll(params); return this; }

    public PostFormBuilder addParams(String key, String value) { params.put(key, value); return this; }

    @Override
    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) form.add(e.getKey(), e.getValue());
        }
        Request.Builder r = new Request.Builder().url(url).post(form.build());
        for (Map.Entry<String, String> e : headers.entrySet()) r.addHeader(e.getKey(), e.getValue());
        return new RequestCall(r.build(), id);
    }
}
