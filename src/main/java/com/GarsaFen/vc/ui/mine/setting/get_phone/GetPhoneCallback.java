/*
 * Forwards each successful phone-info response from the HTTP callback into the Rx emitter that
 * GetPhoneModel passes in, so the result reaches that subscriber.
 */
package com.GarsaFen.vc.ui.mine.setting.get_phone;

import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.ObservableEmitter;

class GetPhoneCallback extends SimpleHttpCallback<GetPhoneEntity> {
    final GetPhoneModel model;
    final ObservableEmitter emitter;

     GetPhoneCallback(GetPhoneModel model, ObservableEmitter emitter) {

        this.model = model;
        this.emitter = emitter;
    }

    @Override
    public void onNext(GetPhoneEntity resUserInfoEntity) {
        emitter.onNext(resUserInfoEntity);

    }
}
