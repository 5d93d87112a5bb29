/*
 * Binds CancellationAccountActivity's views using ButterKnife's runtime helpers. The constructor
 * looks up each required view by id under the source view and assigns it to the activity's field.
 * Back, agreement and Next each get a debouncing click listener that forwards to onViewClicked,
 * which switches on the view id. unbind nulls every field and detaches those listeners, and it may
 * run only once.
 */
package com.GarsaFen.vc.ui.mine.setting.zx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class CancellationAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private CancellationAccountActivity target;

  /**
   * Keeps the three clickable views so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View view7f0901d4;

  private View view7f09089e;

  private View view7f09006b;

  /**
   * Uses the window's decor view as the search root. The layout must already be set, or the
   * required-view lookups throw.
   */
  @UiThread
  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationAccountActivity_ViewBinding(final CancellationAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the text to name the field and method.
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901d4 = view;
    // The debouncing listener drops clicks that arrive in quick succession before handing the view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rcyHuiyuanka = Utils.findRequiredViewAsType(source, R.id.rcy_huiyuanka, "field 'rcyHuiyuanka'", RecyclerView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    view7f09089e = view;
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
    target.llHyk = Utils.findRequiredViewAsType(source, R.id.ll_hyk, "field 'llHyk'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationAccountActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.rcyHuiyuanka = null;
    target.tvTitle2 = null;
    target.ivIcon1 = null;
    target.tvContent1 = null;
    target.ivIcon2 = null;
    target.tvContent2 = null;
    target.tvXieyi = null;
    target.btnNext = null;
    target.llHyk = null;

    // Removes the listeners so the views no longer hold the activity through the anonymous
    // classes.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f09089e.setOnClickListener(null);
    view7f09089e = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
  }
}
