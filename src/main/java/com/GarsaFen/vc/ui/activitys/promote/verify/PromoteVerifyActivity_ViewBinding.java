/*
 * Connects PromoteVerifyActivity's fields to views found under a root view and routes taps on the
 * back image and the verify button to onViewClicked. The two clickable views are kept so that
 * unbind can remove their listeners after it nulls the activity fields.
 */
package com.GarsaFen.vc.ui.activitys.promote.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class PromoteVerifyActivity_ViewBinding implements Unbinder {
  private PromoteVerifyActivity target;

  /**
   * Held only for unbind, which clears the back image's listener.
   */
  private View view7f0901d4;

  private View view7f0906a2;

  @UiThread
  public PromoteVerifyActivity_ViewBinding(PromoteVerifyActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoteVerifyActivity_ViewBinding(final PromoteVerifyActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is not found, naming the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields without click handlers are only looked up and cast to the requested type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etVerifyJobId = Utils.findRequiredViewAsType(source, R.id.etVerifyJobId, "field 'etVerifyJobId'", EditText.class);
    target.etVerifyName = Utils.findRequiredViewAsType(source, R.id.etVerifyName, "field 'etVerifyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvVerifyBtn, "field 'tvVerifyBtn' and method 'onViewClicked'");
    target.tvVerifyBtn = Utils.castView(view, R.id.tvVerifyBtn, "field 'tvVerifyBtn'", TextView.class);
    view7f0906a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteVerifyActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etVerifyJobId = null;
    target.etVerifyName = null;
    target.tvVerifyBtn = null;

    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0906a2.setOnClickListener(null);
    view7f0906a2 = null;
  }
}
