/*
 * Wires PointsLogisticsActivity's view fields and its click handler to the layout. The constructor
 * finds each required view by id, casts it into the activity's field, and attaches click listeners
 * for ivBack and tvCopy; unbind reverses all of this. ButterKnife.bind(this) in the activity
 * locates and constructs this class.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class PointsLogisticsActivity_ViewBinding implements Unbinder {
  private PointsLogisticsActivity target;

  private View ivBackView;

  private View tvCopyView;

  @UiThread
  public PointsLogisticsActivity_ViewBinding(PointsLogisticsActivity target) {
    // Binding against the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsLogisticsActivity_ViewBinding(final PointsLogisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout, and
    // the message names the field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The clicked views are kept so unbind can remove their listeners after the activity's fields
    // are cleared.
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has been posted, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rvLog = Utils.findRequiredViewAsType(source, R.id.rvLog, "field 'rvLog'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsLogisticsActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCode = null;
    target.tvCopy = null;
    target.tvName = null;
    target.rvLog = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
