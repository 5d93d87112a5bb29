/*
 * Binds the activity's annotated view fields to views found by id under a source view, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so the
 * content layout must already be set when it runs. Each lookup is required: a missing id, or a
 * view of another class, throws with a message naming the field. unbind clears all the bound
 * fields and works only once, since it marks the binding as cleared by nulling target.
 */
package com.GarsaFen.vc.ui.activitys.shareFree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class ShareFreeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as already cleared.
   */
  private ShareFreeActivity target;

  @UiThread
  public ShareFreeActivity_ViewBinding(ShareFreeActivity target) {
    // The decor view spans the whole window, so any id in the content layout resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFreeActivity_ViewBinding(ShareFreeActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class. The quoted text names the
    // field in the error.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.tvRemainingTime2 = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time2, "field 'tvRemainingTime2'", TextView.class);
    target.tvRemainingTime3 = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time3, "field 'tvRemainingTime3'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponContent = Utils.findRequiredViewAsType(source, R.id.tv_coupon_content, "field 'tvCouponContent'", TextView.class);
    target.tvServiceLife = Utils.findRequiredViewAsType(source, R.id.tv_service_life, "field 'tvServiceLife'", TextView.class);
    target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tvRenshu'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvHuodongjianjie = Utils.findRequiredViewAsType(source, R.id.tv_huodongjianjie, "field 'tvHuodongjianjie'", TextView.class);
    target.listJilu = Utils.findRequiredViewAsType(source, R.id.list_jilu, "field 'listJilu'", RecyclerView.class);
    // Declared as a plain View, so only presence is checked, not type.
    target.vProgress = Utils.findRequiredView(source, R.id.vProgress, "field 'vProgress'");
    target.gProgress = Utils.findRequiredViewAsType(source, R.id.gProgress, "field 'gProgress'", Guideline.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTimeMsg = Utils.findRequiredViewAsType(source, R.id.tv_time_msg, "field 'tvTimeMsg'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and nulled first, so a second unbind throws IllegalStateException instead of
    // clearing again.
    ShareFreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eighteen bound fields so the activity keeps no view references. Any later use of
    // these fields throws NullPointerException.
    target.mRootView = null;
    target.tvRemainingTime = null;
    target.tvRemainingTime2 = null;
    target.tvRemainingTime3 = null;
    target.tvCouponMoney = null;
    target.tvCouponName = null;
    target.tvCouponContent = null;
    target.tvServiceLife = null;
    target.tvRenshu = null;
    target.tvShare = null;
    target.tvHuodongjianjie = null;
    target.listJilu = null;
    target.vProgress = null;
    target.gProgress = null;
    target.tvProgress = null;
    target.llTime = null;
    target.tvTimeMsg = null;
    target.ll_content = null;
  }
}
