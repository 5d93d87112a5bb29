// Stand-in for the rxretrofit library (not served): the callback a request reports to.
package com.walid.rxretrofit.interfaces;

public interface IHttpCallback<T> {
    void onNext(T t);

    void onError(int code, String msg);
}
