/*
 * Binds PointsAddressActivity's back button, address list and add row to its fields, and sends
 * clicks on the back button and add row to onViewClicked. Each lookup throws at bind time if its
 * id is absent. unbind clears the fields and listeners and throws if called twice.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class PointsAddressActivity_ViewBinding implements Unbinder {
  private PointsAddressActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View ivBackView;
  private View llAddView;

  @UiThread
  public PointsAddressActivity_ViewBinding(PointsAddressActivity target) {
    // Searches the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsAddressActivity_ViewBinding(final PointsAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llAdd, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsAddressActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvAddress = null;
    target.llAdd = null;

    // Listeners are removed through these stored views because the activity fields were nulled
    // just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
