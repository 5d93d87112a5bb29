// Stand-in for the rxretrofit library (not served): a callback whose failure needs no handling.
package com.walid.rxretrofit.interfaces;

public abstract class SimpleHttpCallback<T> implements IHttpCallback<T> {
    @Override
    public void onError(int code, String msg) {
    }
}
