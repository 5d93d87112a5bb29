package com.GarsaFen.vc.ui.activitys.promote.give;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

class PromoteGiveModel$1 implements IHttpCallback<PromotePhoneBean> {
  final PromoteGiveModel this$0;

  final ObservableEmitter val$e;

  PromoteGiveModel$1(PromoteGiveModel this$0, ObservableEmitter e) {
    this.this$0 = this$0;
    val$e = e;
  }

  /**
   * The error code is dropped and only the message is passed on. Nothing is emitted once the
   * subscriber has disposed.
   */
  @Override
  public void onError(int i, String s) {
    if (!val$e.isDisposed()) {
      val$e.onError(new Throwable(s));
    }
  }

  @Override
  public void onNext(PromotePhoneBean promotePhone) {
    val$e.onNext(promotePhone);
  }
}
