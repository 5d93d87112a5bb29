/*
 * Looks up the fragment's list and refresh-layout views under a given root view and stores them in
 * the fragment's fields, then clears them again in unbind. The constructor must run before unbind,
 * and unbind can succeed only once.
 */
package com.GarsaFen.vc.ui.mine.evaluation.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluationFragment_ViewBinding implements Unbinder {
  private EvaluationFragment target;

  @UiThread
  public EvaluationFragment_ViewBinding(EvaluationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text names the field in that failure message.
    target.listEvaluate = Utils.findRequiredViewAsType(source, R.id.list_evaluate, "field 'listEvaluate'", RecyclerView.class);
    target.main1UedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main1_ued_refreshLayout, "field 'main1UedRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationFragment target = this.target;
    // A second unbind throws here, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listEvaluate = null;
    target.main1UedRefreshLayout = null;
  }
}
