// Stand-in for okhttputils (not served): request builders that hand on to OkHttp 3 for real.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient client = new OkHttpClient();

    public static void initClient(OkHttpClient okHttpClient) { client = okHttpClient; }

    public static OkHttpClient getOkHttpClient() { return client; }

    public static GetBuilder get() { return new GetBuilder(); }

    public static PostFormBuilder post() { return new PostFormBuilder(); }
}
