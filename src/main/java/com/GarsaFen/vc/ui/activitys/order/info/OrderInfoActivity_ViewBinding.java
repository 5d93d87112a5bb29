/*
 * Connects OrderInfoActivity's view fields to the widgets in its layout and sends taps on five of
 * those widgets to the activity's single onViewClicked(View). The constructor finds each id under
 * a root view, casts it to the field's type and stores it on the activity. Views that also get a
 * click listener are kept in this binding's own fields as well, so that unbind can detach the
 * listeners later. Call unbind exactly once: it nulls every bound field and removes the listeners.
 */
package com.GarsaFen.vc.ui.activitys.order.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.flowlayout.TagFlowLayout;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OrderInfoActivity target;

  /**
   * This field and the four below hold the clickable views only, so unbind can remove their
   * listeners without going through the activity.
   */
  private View viewImgBack;

  private View viewTvOrderInfoBtn;

  private View viewTvOrderInfoOnline;

  private View viewLlOrderInfoNew;

  private View viewTvOrderInfoUpdate;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; castView then throws if the view
    // is not an ImageView, so a layout change surfaces here and not as a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener ignores a tap that comes before clicking is re-enabled on the main
    // thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler, which has to tell the views apart by the View
        // it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_info_new, "field 'llOrderInfoNew' and method 'onViewClicked'");
    target.llOrderInfoNew = Utils.castView(view, R.id.ll_order_info_new, "field 'llOrderInfoNew'", LinearLayout.class);
    viewLlOrderInfoNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOrderInfo = Utils.findRequiredViewAsType(source, R.id.rv_order_info, "field 'rvOrderInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_info_update, "field 'tvOrderInfoUpdate' and method 'onViewClicked'");
    target.tvOrderInfoUpdate = Utils.castView(view, R.id.tv_order_info_update, "field 'tvOrderInfoUpdate'", TextView.class);
    viewTvOrderInfoUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any widget type with this id satisfies the binding.
    target.vOrderInfoUpdate = Utils.findRequiredView(source, R.id.v_order_info_update, "field 'vOrderInfoUpdate'");
    view = Utils.findRequiredView(source, R.id.tv_order_info_online, "field 'tvOrderInfoOnline' and method 'onViewClicked'");
    target.tvOrderInfoOnline = Utils.castView(view, R.id.tv_order_info_online, "field 'tvOrderInfoOnline'", TextView.class);
    viewTvOrderInfoOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vOrderInfoOnline = Utils.findRequiredView(source, R.id.v_order_info_online, "field 'vOrderInfoOnline'");
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.rvOrderInfoUpdate = Utils.findRequiredViewAsType(source, R.id.rv_order_info_update, "field 'rvOrderInfoUpdate'", RecyclerView.class);
    target.rvOrderInfoOnline = Utils.findRequiredViewAsType(source, R.id.rv_order_info_online, "field 'rvOrderInfoOnline'", RecyclerView.class);
    target.rvOrderInfoCamrea = Utils.findRequiredViewAsType(source, R.id.rv_order_info_camrea, "field 'rvOrderInfoCamrea'", RecyclerView.class);
    // The two TagFlowLayout fields use camelCase ids, unlike the snake_case ids used elsewhere in
    // this layout.
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.flLabel, "field 'flLabel'", TagFlowLayout.class);
    target.flDisease = Utils.findRequiredViewAsType(source, R.id.flDisease, "field 'flDisease'", TagFlowLayout.class);
    target.clOnline = Utils.findRequiredViewAsType(source, R.id.clOnline, "field 'clOnline'", ConstraintLayout.class);
    target.tvOrderInfoHint = Utils.findRequiredViewAsType(source, R.id.tv_order_info_hint, "field 'tvOrderInfoHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_info_btn, "field 'tvOrderInfoBtn' and method 'onViewClicked'");
    target.tvOrderInfoBtn = Utils.castView(view, R.id.tv_order_info_btn, "field 'tvOrderInfoBtn'", TextView.class);
    viewTvOrderInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second unbind, or an unbind after a failed clear, fails fast here and does not silently
    // reach null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity even if a later
    // step throws.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.llOrderInfoNew = null;
    target.rvOrderInfo = null;
    target.tvOrderInfoUpdate = null;
    target.vOrderInfoUpdate = null;
    target.tvOrderInfoOnline = null;
    target.vOrderInfoOnline = null;
    target.tvOrderInfo = null;
    target.rvOrderInfoUpdate = null;
    target.rvOrderInfoOnline = null;
    target.rvOrderInfoCamrea = null;
    target.flLabel = null;
    target.flDisease = null;
    target.clOnline = null;
    target.tvOrderInfoHint = null;
    target.tvOrderInfoBtn = null;
    target.tvWeight = null;
    target.etWeight = null;

    // The anonymous listeners capture the activity, so removing them from the views drops that
    // reference along with the views.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlOrderInfoNew.setOnClickListener(null);
    viewLlOrderInfoNew = null;
    viewTvOrderInfoUpdate.setOnClickListener(null);
    viewTvOrderInfoUpdate = null;
    viewTvOrderInfoOnline.setOnClickListener(null);
    viewTvOrderInfoOnline = null;
    viewTvOrderInfoBtn.setOnClickListener(null);
    viewTvOrderInfoBtn = null;
  }
}
