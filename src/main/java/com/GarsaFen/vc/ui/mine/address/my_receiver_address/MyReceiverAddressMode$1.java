/*
 * Bridges an HTTP callback to an RxJava emitter: data goes to onNext, while an error becomes a
 * Throwable carrying only the message, dropping the numeric code.
 */
package com.GarsaFen.vc.ui.mine.address.my_receiver_address;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

import java.util.List;

class MyReceiverAddressMode$1 implements IHttpCallback<List<MyReceiverAddressEntity>> {
    final ObservableEmitter subscriber;

    MyReceiverAddressMode$1(ObservableEmitter subscriber) {
        this.subscriber = subscriber;
    }


    @Override
    public void onError(int code, String message) {
        // Errors are emitted only while the subscriber is still subscribed.
        if (!subscriber.isDisposed())
            subscriber.onError(new Throwable(message));
    }

    @Override
    public void onNext(List<MyReceiverAddressEntity> data) {
        subscriber.onNext(data);
    }
}
