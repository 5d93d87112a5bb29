/*
 * Connects ApplyAfterSalesActivity's view fields to views found under a root view and sends
 * back-button clicks to its onViewClicked. unbind clears those fields and the listener again.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ApplyAfterSalesActivity_ViewBinding implements Unbinder {
  private ApplyAfterSalesActivity target;

  private View imgBackView;

  @UiThread
  public ApplyAfterSalesActivity_ViewBinding(ApplyAfterSalesActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSalesActivity_ViewBinding(final ApplyAfterSalesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // A debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listCommodity = Utils.findRequiredViewAsType(source, R.id.list_commodity, "field 'listCommodity'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSalesActivity target = this.target;
    // Clearing target makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.listCommodity = null;

    // Removes the listener so the back view no longer holds the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
