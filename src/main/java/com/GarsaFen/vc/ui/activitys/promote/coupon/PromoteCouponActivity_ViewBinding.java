/*
 * Looks up the activity's bound views in a root view and assigns them to its fields, and routes
 * clicks on img_back to onViewClicked. unbind reverses this by clearing the fields and the click
 * listener.
 */
package com.GarsaFen.vc.ui.activitys.promote.coupon;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PromoteCouponActivity_ViewBinding implements Unbinder {
  private PromoteCouponActivity target;

  private View view2131296724;

  @UiThread
  public PromoteCouponActivity_ViewBinding(PromoteCouponActivity target) {
    // Uses the window's decor view as the root, which covers the layout set in init.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoteCouponActivity_ViewBinding(final PromoteCouponActivity target, View source) {
    this.target = target;

    View view;
    // The back view is kept in view2131296724 so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'rvCoupon'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteCouponActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rvCoupon = null;
    target.refresh = null;

    view2131296724.setOnClickListener(null);
    view2131296724 = null;
  }
}
