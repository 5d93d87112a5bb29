/*
 * ButterKnife binding for the coupon row holder. The constructor finds each row view under the
 * given source view and assigns it to the matching holder field. unbind nulls the same fields and
 * refuses a second call. The lookup list and the null-out list cover the same fifteen fields, so a
 * field added to one belongs in the other.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

/**
 * Binds the coupon row holder of SubmitOrderActivity's coupon list (ButterKnife looks it up by the
 * holder's binary name).
 */
public class SubmitOrderActivity$getOrderCouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null so that a second unbind can be detected.
   */
  private SubmitOrderActivity.getOrderCouponsAdapter.ViewHolder target;

  @UiThread
  public SubmitOrderActivity$getOrderCouponsAdapter$ViewHolder_ViewBinding(SubmitOrderActivity.getOrderCouponsAdapter.ViewHolder target, View source) {
    // Only a source-taking constructor exists, so the caller must supply the row's root view to
    // search.
    this.target = target;

    // Each lookup throws if the id is missing or belongs to another view type, so the row layout
    // must contain all fifteen ids with these view classes; the quoted field name appears in the
    // error.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_fuhao = Utils.findRequiredViewAsType(source, R.id.tv_fuhao, "field 'tv_fuhao'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // The imgTextview id must be a TextView in the layout, because that is the class requested
    // here.
    target.imgTextview = Utils.findRequiredViewAsType(source, R.id.imgTextview, "field 'imgTextview'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.llUnuser = Utils.findRequiredViewAsType(source, R.id.ll_unuser, "field 'llUnuser'", LinearLayout.class);
    target.iv_detail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'iv_detail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderActivity.getOrderCouponsAdapter.ViewHolder target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMore = null;
    target.tvValue = null;
    target.tv_reason = null;
    target.tv_fuhao = null;
    target.tvExplain = null;
    target.tvShuoming = null;
    target.tvDate = null;
    target.tvMore = null;
    target.llDetail = null;
    target.llItem = null;
    target.imgTextview = null;
    target.imgSelect = null;
    target.ll_head = null;
    target.llUnuser = null;
    target.iv_detail = null;
  }
}
