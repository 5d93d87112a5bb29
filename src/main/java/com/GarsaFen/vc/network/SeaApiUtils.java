/*
 * Hands an observable of HttpResult-wrapped responses, with its callback, to the shared
 * HttpManager along with the app instance, and returns the resulting subscriber.
 */
package com.GarsaFen.vc.network;

import com.lorriria.lib.app.MartianApp;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.HttpSubscriber;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;

public class SeaApiUtils  {

    public static <T> HttpSubscriber<T> toSubscribe(Observable<HttpResult<T>> observable,
                                                    IHttpCallback<T> callback) {
        return HttpManager.getInstance().toSubscribe(observable, MartianApp.getInstance(), callback, true);
    }

}
