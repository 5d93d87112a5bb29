/*
 * Carries the code, message and data of a reply to the request library through the getters that
 * its IHttpResult interface declares; nothing here sets them.
 */
package com.GarsaFen.vc.network;

import com.walid.rxretrofit.interfaces.IHttpResult;

/**
 * The reply envelope of every api call: {"code":0,"msg":"","data":...}.
 */
public class HttpResult<T> implements IHttpResult<T> {
    private int code;
    private String msg;
    private T data;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public T getData() {
        return data;
    }
}
