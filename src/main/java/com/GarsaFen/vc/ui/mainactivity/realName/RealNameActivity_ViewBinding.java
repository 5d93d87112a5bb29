/*
 * Connects RealNameActivity's annotated fields to views in its layout and routes clicks on the
 * back icon and the submit button to onViewClicked. The constructor looks up each required view by
 * id and fails if a view is missing or has the wrong type. unbind clears the fields and detaches
 * both click listeners, and it may run only once per binding.
 */
package com.GarsaFen.vc.ui.mainactivity.realName;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View view7f0901d4;

  /**
   * Kept only so unbind can remove the submit button's click listener.
   */
  private View view7f090060;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // With only the activity given, views are searched from the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901d4 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing the tapped view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etNo = null;
    target.btSubmit = null;

    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
