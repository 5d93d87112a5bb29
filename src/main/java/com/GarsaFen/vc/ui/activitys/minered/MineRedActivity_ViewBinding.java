/*
 * Wires MineRedActivity's annotated fields and click handler to the views in its layout. The
 * single-argument constructor binds from the activity's decor view. Each clickable view (img_back,
 * tvRule, llGet, llUse) is cast into its field and given a DebouncingOnClickListener that forwards
 * to onViewClicked. The binding also keeps that view in a private field so unbind can remove the
 * listener later. unbind clears the activity's fields and the listeners, and may run only once.
 */
package com.GarsaFen.vc.ui.activitys.minered;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class MineRedActivity_ViewBinding implements Unbinder {
  private MineRedActivity target;

  /**
   * These four fields hold the clickable views, so unbind can clear their listeners after the
   * activity's own fields are nulled.
   */
  private View view7f0901d4;

  private View view7f090675;

  private View view7f090320;

  private View view7f090335;

  @UiThread
  public MineRedActivity_ViewBinding(MineRedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRedActivity_ViewBinding(final MineRedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901d4 = view;
    // The debouncing listener drops rapid repeat clicks before it forwards the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one step, and no reference is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tvRule, "field 'tvRule'", TextView.class);
    view7f090675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tvGet, "field 'tvGet'", TextView.class);
    target.vGet = Utils.findRequiredView(source, R.id.vGet, "field 'vGet'");
    view = Utils.findRequiredView(source, R.id.llGet, "field 'llGet' and method 'onViewClicked'");
    target.llGet = Utils.castView(view, R.id.llGet, "field 'llGet'", LinearLayout.class);
    view7f090320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tvUse, "field 'tvUse'", TextView.class);
    target.vUse = Utils.findRequiredView(source, R.id.vUse, "field 'vUse'");
    view = Utils.findRequiredView(source, R.id.llUse, "field 'llUse' and method 'onViewClicked'");
    target.llUse = Utils.castView(view, R.id.llUse, "field 'llUse'", LinearLayout.class);
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRedActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvRule = null;
    target.tvMoney = null;
    target.tvGet = null;
    target.vGet = null;
    target.llGet = null;
    target.tvUse = null;
    target.vUse = null;
    target.llUse = null;
    target.rvList = null;

    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f090675.setOnClickListener(null);
    view7f090675 = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
  }
}
