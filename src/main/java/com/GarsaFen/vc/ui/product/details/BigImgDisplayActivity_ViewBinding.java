/*
 * Binds BigImgDisplayActivity's views by id and wires the back button's click to onViewClicked;
 * unbind reverses this. The binding keeps the target and the clickable view so that unbind can
 * clear the fields and remove the listener.
 */
package com.GarsaFen.vc.ui.product.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class BigImgDisplayActivity_ViewBinding implements Unbinder {
  private BigImgDisplayActivity target;

  private View ivBackView;

  @UiThread
  public BigImgDisplayActivity_ViewBinding(BigImgDisplayActivity target) {
    // The activity form looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImgDisplayActivity_ViewBinding(final BigImgDisplayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rlGroupBigimg = Utils.findRequiredViewAsType(source, R.id.rl_group_bigimg, "field 'rlGroupBigimg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImgDisplayActivity target = this.target;
    // target is cleared first, so a second call to unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rlGroupBigimg = null;
    target.ivBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
