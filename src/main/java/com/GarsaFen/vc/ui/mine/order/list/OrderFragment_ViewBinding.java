/*
 * Binds OrderFragment's list and refresh-layout fields from the fragment's root view, and clears
 * them in unbind. No click listeners are attached, so only target is kept. unbind nulls it first,
 * so calling it twice throws IllegalStateException.
 */
package com.GarsaFen.vc.ui.mine.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.listOrder = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'listOrder'", EasyRecyclerView.class);
    // Utils fails with the given description if this id is missing from the layout or is not a
    // SmartRefreshLayout.
    target.rfreshLayout = Utils.findRequiredViewAsType(source, R.id.rfreshLayout, "field 'rfreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listOrder = null;
    target.rfreshLayout = null;
  }
}
