/*
 * Connects the refund-application screen's layout to the activity. It looks up each required view
 * by id under a root view, casts it to its expected type and stores it in the activity's fields.
 * Four views (back, reason row, submit, explain) get debounced click listeners that all call the
 * activity's single onViewClicked handler. The constructor must run after the layout exists, and
 * unbind undoes every field and listener, allowed once per binding.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.iad.IadImageSelectLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ApplyAfterSalesRefundActivity_ViewBinding implements Unbinder {
  private ApplyAfterSalesRefundActivity target;

  /**
   * Only the four clickable views are kept here, so unbind can detach their listeners even after
   * the activity's fields are nulled.
   */
  private View imgBackView;
  private View llReasonView;
  private View tvSubmitView;
  private View tvExplainView;

  @UiThread
  public ApplyAfterSalesRefundActivity_ViewBinding(ApplyAfterSalesRefundActivity target) {
    // The root defaults to the window's decor view, so the activity's content view must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSalesRefundActivity_ViewBinding(final ApplyAfterSalesRefundActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is absent from the layout
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // A debounced listener turns a quick double tap into one handler call, which matters most for
    // the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clicked view reaches the same handler, so onViewClicked has to branch on v's id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listCommodity = Utils.findRequiredViewAsType(source, R.id.list_commodity, "field 'listCommodity'", EasyRecyclerView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.llRefundMoney = Utils.findRequiredViewAsType(source, R.id.ll_refund_money, "field 'llRefundMoney'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reason, "field 'llReason' and method 'onViewClicked'");
    target.llReason = Utils.castView(view, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    llReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "field 'tvExplain' and method 'onViewClicked'");
    target.tvExplain = Utils.castView(view, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    tvExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", IadImageSelectLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSalesRefundActivity target = this.target;
    // Calling unbind a second time throws because target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.listCommodity = null;
    target.tvRefundMoney = null;
    target.llRefundMoney = null;
    target.tvReason = null;
    target.llReason = null;
    target.etDescribe = null;
    target.tvNum = null;
    target.tvSubmit = null;
    target.tvExplain = null;
    target.photoLayout = null;

    // Removing the listeners drops their anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llReasonView.setOnClickListener(null);
    llReasonView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
  }
}
