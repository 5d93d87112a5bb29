/*
 * Wires the five views of one saved-address row into that row's ViewHolder fields, and clears them
 * again later. The constructor looks up each view by id in source and casts it, and it fails with
 * an exception naming the field if a view is missing or of the wrong type. unbind() nulls the
 * fields and may run only once, because a second call throws.
 */
package com.GarsaFen.vc.ui.baidumap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class SelectAddressMainActivity$addressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAddressMainActivity.addressAdapter.ViewHolder target;

  @UiThread
  public SelectAddressMainActivity$addressAdapter$ViewHolder_ViewBinding(SelectAddressMainActivity.addressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLabelBlue = Utils.findRequiredViewAsType(source, R.id.tv_label_blue, "field 'tvLabelBlue'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressMainActivity.addressAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so any later unbind call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvLabelBlue = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llItem = null;
  }
}
