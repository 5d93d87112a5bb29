/*
 * Binds CancellationAccountCodeActivity's back button, title, number, code field, resend label and
 * Next button using ButterKnife's runtime helpers. The three clickable views get debouncing
 * listeners that pass the view to onViewClicked. unbind clears the fields and listeners and throws
 * if it is called again.
 */
package com.GarsaFen.vc.ui.mine.setting.zx;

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

public class CancellationAccountCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private CancellationAccountCodeActivity target;

  /**
   * Remembers the back, resend and Next views for listener removal in unbind.
   */
  private View view7f0901d4;

  private View view7f09073b;

  private View view7f09006b;

  /**
   * Searches the window's decor view, so the content layout must be set before binding.
   */
  @UiThread
  public CancellationAccountCodeActivity_ViewBinding(CancellationAccountCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationAccountCodeActivity_ViewBinding(final CancellationAccountCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Missing ids throw with a message naming the field; castView also verifies the view's type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901d4 = view;
    // Quick repeated taps are dropped; an accepted tap reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The code field is only read later and gets no listener.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    view7f09073b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f09006b = view;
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
    CancellationAccountCodeActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.btnNext = null;

    // Detaching the listeners drops the views' references to the activity.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f09073b.setOnClickListener(null);
    view7f09073b = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
  }
}
