/*
 * Connects DeliveryActivity's annotated fields to the views in its layout and routes clicks on
 * four of them to onViewClicked, implementing the Unbinder contract used by ButterKnife.bind. The
 * constructor looks up each id in the given source view and fails fast if a required view is
 * missing or has the wrong type. It keeps the four clickable views so that unbind can detach their
 * listeners and clear every field.
 */
package com.GarsaFen.vc.ui.activitys.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private DeliveryActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view; the same holds for
   * the three view fields below.
   */
  private View ivBackView;

  private View tvTitleBtnView;

  private View tvRuleView;

  private View tvBtnView;

  @UiThread
  public DeliveryActivity_ViewBinding(DeliveryActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // content; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryActivity_ViewBinding(final DeliveryActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field if the id is absent or the view is not
    // an ImageView.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its
    // reset, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitleBtn, "field 'tvTitleBtn' and method 'onViewClicked'");
    target.tvTitleBtn = Utils.castView(view, R.id.tvTitleBtn, "field 'tvTitleBtn'", TextView.class);
    tvTitleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tvRule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjected = Utils.findRequiredViewAsType(source, R.id.tvProjected, "field 'tvProjected'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivBack = null;
    target.tvTitleBtn = null;
    target.rlTitle = null;
    target.tvRule = null;
    target.tvProjected = null;
    target.tvAll = null;
    target.tvBtn = null;
    target.rv = null;
    target.refresh = null;
    target.rlRoot = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous click handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleBtnView.setOnClickListener(null);
    tvTitleBtnView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
