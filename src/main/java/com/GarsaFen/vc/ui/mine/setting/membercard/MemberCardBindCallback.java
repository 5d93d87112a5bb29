/*
 * Passes the bind response, typed only as Object, from the HTTP callback into the emitter from
 * MemberCardModel. The presenter treats its arrival as success.
 */
package com.GarsaFen.vc.ui.mine.setting.membercard;

import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.ObservableEmitter;

class MemberCardBindCallback extends SimpleHttpCallback<Object> {
    final MemberCardModel model;
    final ObservableEmitter emitter;

     MemberCardBindCallback(MemberCardModel model, ObservableEmitter emitter) {

        this.model = model;
        this.emitter = emitter;
    }

    @Override
    public void onNext(Object t) {

        emitter.onNext(t);
    }
}
