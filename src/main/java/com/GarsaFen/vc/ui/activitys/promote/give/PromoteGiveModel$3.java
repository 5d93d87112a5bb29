/*
 * Turns the callback of the user search request into emissions on an Rx emitter. The plain list of
 * users is passed to onNext, and an error becomes a Throwable carrying the message.
 */
package com.GarsaFen.vc.ui.activitys.promote.give;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

import java.util.List;

class PromoteGiveModel$3 implements IHttpCallback<List<PromotePhoneBean.AllUserBean>> {
  final PromoteGiveModel model;

  final ObservableEmitter emitter;

  PromoteGiveModel$3(PromoteGiveModel model, ObservableEmitter e) {
    this.model = model;
    emitter = e;
  }

  @Override
  public void onError(int i, String s) {
    // The error is emitted only while the emitter is not disposed; the numeric code is not passed
    // on.
    if (!emitter.isDisposed()) {
      emitter.onError(new Throwable(s));
    }
  }

  @Override
  public void onNext(List<PromotePhoneBean.AllUserBean> promotePhone) {
    emitter.onNext(promotePhone);
  }
}
