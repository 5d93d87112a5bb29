/*
 * Connects the purchase home activity's fields to the views in its layout, and routes clicks on
 * the back icon and the search bar to the activity's onViewClicked. The constructor looks up each
 * view id under a root view and casts it to the field's type, throwing if an id is absent or has
 * the wrong type. unbind clears every field and detaches both click listeners. It may run only
 * once per binding.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseHomeActivity_ViewBinding implements Unbinder {
  private PurchaseHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener from this exact view after the activity
   * field has been nulled.
   */
  private View ivBackClick;
  private View llSreachClick;

  @UiThread
  public PurchaseHomeActivity_ViewBinding(PurchaseHomeActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseHomeActivity_ViewBinding(final PurchaseHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The quoted description appears in that error
    // message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views reach this same method, which gets the clicked view as its
        // argument. The activity therefore has to tell back and search apart by that view, for
        // example by its id.
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSreach, "field 'llSreach' and method 'onViewClicked'");
    target.llSreach = Utils.castView(view, R.id.llSreach, "field 'llSreach'", LinearLayout.class);
    llSreachClick = view;
    // Same wiring as the back icon. The shared handler distinguishes the search bar by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rvHome, "field 'rvHome'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.clHome = Utils.findRequiredViewAsType(source, R.id.clHome, "field 'clHome'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHomeActivity target = this.target;
    // A second unbind call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call stops at the check above and never touches the
    // views again.
    this.target = null;

    target.ivBack = null;
    target.toolbar = null;
    target.tvSearch = null;
    target.llSreach = null;
    target.llBar = null;
    target.appBar = null;
    target.rvHome = null;
    target.refresh = null;
    target.clHome = null;

    // Removing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives it does not keep it in memory.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    llSreachClick.setOnClickListener(null);
    llSreachClick = null;
  }
}
