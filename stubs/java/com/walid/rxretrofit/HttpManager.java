// Stand-in for the rxretrofit library (not served): sets up Retrofit over OkHttp and RxJava, and
// runs requests on the io threads with replies on the main thread.
package com.walid.rxretrofit;

import android.content.Context;

import com.walid.rxretrofit.interfaces.ICodeVerify;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.IHttpResult;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    private Retrofit retrofit;
    private ICodeVerify codeVerify;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /** Points every api at baseUrl; the interceptors see each request in order. */
    public void init(String baseUrl, ICodeVerify codeVerify, Interceptor... interceptors) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        this.codeVerify = codeVerify;
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public boolean isReady() {
        return retrofit != null;
    }

    public <T> T getApiService(Class<T> service) {
        if (retrofit == null) {
            throw new IllegalStateException("HttpManager.init has not run");
        }
        return retrofit.create(service);
    }

    public <T> HttpSubscriber<T> toSubscribe(Observable<? extends IHttpResult<T>> observable, Context context,
                                             IHttpCallback<T> callback, boolean toast) {
        HttpSubscriber<T> subscriber = new HttpSubscriber<>(context, callback, codeVerify, toast);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(r -> (IHttpResult<T>) r)
                .subscribe(subscriber);
        return subscriber;
    }
}
