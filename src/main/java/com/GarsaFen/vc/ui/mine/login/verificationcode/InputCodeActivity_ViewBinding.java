/*
 * Connects InputCodeActivity's annotated fields to views found by id and sends clicks on the back
 * image and the countdown label to its onViewClicked. The one-argument constructor searches the
 * window's decor view. Binding fails with an exception from Utils if a required view is missing or
 * has the wrong class. unbind clears the fields and listeners and can run once; a second call
 * throws IllegalStateException.
 */
package com.GarsaFen.vc.ui.mine.login.verificationcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.PhoneCode;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these views.
   */
  private View imgBackView;

  private View tvCountDownView;

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeated taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", PhoneCode.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onViewClicked'");
    target.tvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    tvCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvExplain = null;
    target.phoneCode = null;
    target.tvMsg = null;
    target.tvCountDown = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCountDownView.setOnClickListener(null);
    tvCountDownView = null;
  }
}
