package com.GarsaFen.vc.ui.activitys.promote.give;

import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

import java.util.List;

class PromoteGiveModel$3 implements IHttpCallback<List<PromotePhoneBean.AllUserBean>> {
  final PromoteGiveModel this$0;

  final ObservableEmitter val$e;

  PromoteGiveModel$3(PromoteGiveModel this$0, ObservableEmitter e) {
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

  /**
   * The search endpoint returns the user list directly, with no wrapper bean.
   */
  @Override
  public void onNext(List<PromotePhoneBean.AllUserBean> promotePhone) {
    val$e.onNext(promotePhone);
  }
}
