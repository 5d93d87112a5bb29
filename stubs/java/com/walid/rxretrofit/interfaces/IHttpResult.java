// Stand-in for the rxretrofit library (not served): the reply envelope every request is read into.
package com.walid.rxretrofit.interfaces;

public interface IHttpResult<T> {
    int getCode();

    String getMsg();

    T getData();
}
