/*
 * Finds the navigation bar and list views under a root view and assigns them to the activity's
 * fields, then clears those fields on unbind. The one-argument constructor uses the window's decor
 * view as the root.
 */
package com.GarsaFen.vc.ui.mine.setting.membercard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBar;

public class ChooseMemberCardListActivity_ViewBinding implements Unbinder {
  private ChooseMemberCardListActivity target;

  @UiThread
  public ChooseMemberCardListActivity_ViewBinding(ChooseMemberCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMemberCardListActivity_ViewBinding(ChooseMemberCardListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationbar'", NavigationBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMemberCardListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.rvList = null;
  }
}
