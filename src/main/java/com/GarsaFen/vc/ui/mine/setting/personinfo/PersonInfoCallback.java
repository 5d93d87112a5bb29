/*
 * Connects the user-update HTTP callback to the Rx emitter from PersonInfoModel. A result is
 * emitted with onNext, and an error becomes a Throwable carrying the server's message.
 */
package com.GarsaFen.vc.ui.mine.setting.personinfo;

import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class PersonInfoCallback implements IHttpCallback<ResUserInfoEntity> {
    final PersonInfoModel model;
    final ObservableEmitter emitter;

     PersonInfoCallback(PersonInfoModel model, ObservableEmitter emitter) {

        this.model = model;
        this.emitter = emitter;
    }

    @Override
    public void onError(int code, String message) {
        // Skips the error when the subscriber is already disposed; the numeric code is dropped.
        if (!emitter.isDisposed())
            emitter.onError(new Throwable(message));

    }

    @Override
    public void onNext(ResUserInfoEntity resUserInfoEntity) {
        emitter.onNext(resUserInfoEntity);
    }


}
