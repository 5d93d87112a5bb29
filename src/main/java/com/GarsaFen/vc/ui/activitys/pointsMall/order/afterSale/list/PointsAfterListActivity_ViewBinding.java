/*
 * Binds the activity's views by id. It assigns ivBack and rvAfter, routes taps on ivBack to
 * onViewClicked through a debouncing listener, and unbind releases all of them.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class PointsAfterListActivity_ViewBinding implements Unbinder {
  private PointsAfterListActivity target;

  private View ivBackView;

  @UiThread
  public PointsAfterListActivity_ViewBinding(PointsAfterListActivity target) {
    // Views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsAfterListActivity_ViewBinding(final PointsAfterListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The clicked view is kept so that unbind can remove its listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvAfter = Utils.findRequiredViewAsType(source, R.id.rvAfter, "field 'rvAfter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsAfterListActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvAfter = null;

    // Removing the listener drops the listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
