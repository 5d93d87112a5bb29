package com.lorriria.lib.util.http;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The observer presenters hand to {@code $subScriber}: subclasses override {@link #onNext} and
 * {@link #onError}. The request layer has already shown the server's message, so a failure is only
 * logged here.
 */
public class HttpSubscriber2<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(e, "request failed");
    }

    @Override
    public void onComplete() {
    }
}
