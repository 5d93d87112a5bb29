/*
 * Binds OrderInfoDialog's two text views from its own view tree and makes the button call the
 * dialog's no-argument onViewClicked. The button view is also kept here so unbind can detach its
 * listener. unbind nulls both fields, and a second call throws.
 */
package com.GarsaFen.vc.ui.activitys.order.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class OrderInfoDialog_ViewBinding implements Unbinder {
  private OrderInfoDialog target;

  private View viewTvOrderInfoDialogBtn;

  @UiThread
  public OrderInfoDialog_ViewBinding(OrderInfoDialog target) {
    // The dialog is itself a View, so it serves as both target and search root.
    this(target, target);
  }

  @UiThread
  public OrderInfoDialog_ViewBinding(final OrderInfoDialog target, View source) {
    this.target = target;

    View view;
    target.tvOrderInfoDialog = Utils.findRequiredViewAsType(source, R.id.tv_order_info_dialog, "field 'tvOrderInfoDialog'", TextView.class);
    // The button is both stored in a field and given a listener; the message view only needs the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_order_info_dialog_btn, "field 'tvOrderInfoDialogBtn' and method 'onViewClicked'");
    target.tvOrderInfoDialogBtn = Utils.castView(view, R.id.tv_order_info_dialog_btn, "field 'tvOrderInfoDialogBtn'", TextView.class);
    viewTvOrderInfoDialogBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoDialog target = this.target;
    // Clearing target first marks the binding as used, so a repeated unbind is reported here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderInfoDialog = null;
    target.tvOrderInfoDialogBtn = null;

    viewTvOrderInfoDialogBtn.setOnClickListener(null);
    viewTvOrderInfoDialogBtn = null;
  }
}
