/*
 * Binds the fragment's three views from the inflated layout, and each lookup is required and fails
 * when the id is missing or has the wrong type. unbind clears those fields and the stored target,
 * so a second unbind throws instead of clearing them again.
 */
package com.GarsaFen.vc.ui.mainfragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainVideoFragment_ViewBinding implements Unbinder {
  private MainVideoFragment target;

  @UiThread
  public MainVideoFragment_ViewBinding(MainVideoFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refresh = null;
    target.llEmpty = null;
  }
}
