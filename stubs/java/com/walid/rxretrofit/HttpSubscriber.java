// Stand-in for the rxretrofit library (not served): unwraps a reply and reports it to a callback.
package com.walid.rxretrofit;

import android.text.TextUtils;
import android.widget.Toast;

import android.content.Context;

import com.walid.rxretrofit.interfaces.ICodeVerify;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.IHttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HttpSubscriber<T> implements Observer<IHttpResult<T>> {
    /** Code given to the callback when no reply came back. */
    public static final int NETWORK_ERROR = -1;
    /** When false, failures are not shown as toasts. */
    public static boolean canToast = true;

    private final Context context;
    private final IHttpCallback<T> callback;
    private final ICodeVerify codeVerify;
    private final boolean toast;

    public HttpSubscriber(Context context, IHttpCallback<T> callback, ICodeVerify codeVerify, boolean toast) {
        this.context = context;
        this.callback = callback;
        this.codeVerify = codeVerify;
        this.toast = toast;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(IHttpResult<T> result) {
        int code = result.getCode();
        if (codeVerify == null || codeVerify.checkValid(code)) {
            if (codeVerify != null) codeVerify.formatCodeMessage(code, result.getMsg());
            callback.onNext(result.getData());
        } else {
            String msg = codeVerify.formatCodeMessage(code, result.getMsg());
            show(msg);
            callback.onError(code, msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg = "网络连接失败，请稍后重试";
        show(msg);
        callback.onError(NETWORK_ERROR, msg);
    }

    @Override
    public void onComplete() {
    }

    private void show(String msg) {
        if (toast && canToast && context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
