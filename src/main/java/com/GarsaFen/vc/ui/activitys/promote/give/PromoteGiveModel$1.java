/*
 * Turns the callback of the phone-list request into emissions on an Rx emitter. A result is passed
 * to onNext, and an error becomes a Throwable carrying the message.
 */
package com.GarsaFen.vc.ui.activitys.promote.give;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class PromoteGiveModel$1 implements IHttpCallback<PromotePhoneBean> {
  final PromoteGiveModel model;

  final ObservableEmitter emitter;

  PromoteGiveModel$1(PromoteGiveModel model, ObservableEmitter e) {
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
  public void onNext(PromotePhoneBean promotePhone) {
    emitter.onNext(promotePhone);
  }
}
