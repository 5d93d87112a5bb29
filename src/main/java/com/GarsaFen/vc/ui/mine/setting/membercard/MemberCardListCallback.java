/*
 * Forwards the member card list from the HTTP callback into the emitter supplied by
 * MemberCardModel. The activity tolerates a null list and shows it as empty.
 */
package com.GarsaFen.vc.ui.mine.setting.membercard;

import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.ObservableEmitter;

import java.util.List;

class MemberCardListCallback extends SimpleHttpCallback<List<MemberCardEntity>> {
    final MemberCardModel model;
    final ObservableEmitter emitter;

     MemberCardListCallback(MemberCardModel model, ObservableEmitter emitter) {

        this.model = model;
        this.emitter = emitter;
    }

    @Override
    public void onNext(List<MemberCardEntity> t) {
        emitter.onNext(t);

    }
}
