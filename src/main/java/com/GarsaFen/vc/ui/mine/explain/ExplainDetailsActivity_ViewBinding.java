/*
 * Binds ExplainDetailsActivity's sixteen view fields to the views under a root view and undoes the
 * binding in unbind. The back image and the operation text are wired to the activity's
 * onViewClicked through debouncing listeners. The one-argument constructor uses the window's decor
 * view as the root. The two clickable views are also kept in fields of this class, so unbind can
 * remove their listeners after the activity's fields are nulled.
 */
package com.GarsaFen.vc.ui.mine.explain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ExplainDetailsActivity_ViewBinding implements Unbinder {
  private ExplainDetailsActivity target;

  /**
   * Kept apart from target.imgBack so that unbind can still reach it after target's fields are
   * cleared.
   */
  private View imgBackView;

  private View tvOperationView;

  @UiThread
  public ExplainDetailsActivity_ViewBinding(ExplainDetailsActivity target) {
    // The decor view is the window's top view, so every id in the content layout is found under
    // it. The content view must therefore be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExplainDetailsActivity_ViewBinding(final ExplainDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView plus castView rather than findRequiredViewAsType because the untyped
    // view is also needed for the listener. The message names both the field and the method in
    // case the id is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.listCommodity = Utils.findRequiredViewAsType(source, R.id.list_commodity, "field 'listCommodity'", EasyRecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDispatchType = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_type, "field 'tvDispatchType'", TextView.class);
    target.llDistribution = Utils.findRequiredViewAsType(source, R.id.ll_distribution, "field 'llDistribution'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Same two-step lookup as the back image, because this view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onViewClicked'");
    target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    tvOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainDetailsActivity target = this.target;
    // Calling unbind twice throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvState = null;
    target.listCommodity = null;
    target.tvAddress = null;
    target.tvDispatchType = null;
    target.llDistribution = null;
    target.tvOrderNumber = null;
    target.tvCopy = null;
    target.tvOrderTime = null;
    target.llOrder = null;
    target.tvMoney = null;
    target.tvOperation = null;
    target.tvNum = null;
    target.tvMoney1 = null;
    target.llOperation = null;

    // Removing the listeners drops their references to the activity, since the anonymous listeners
    // capture target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvOperationView.setOnClickListener(null);
    tvOperationView = null;
  }
}
