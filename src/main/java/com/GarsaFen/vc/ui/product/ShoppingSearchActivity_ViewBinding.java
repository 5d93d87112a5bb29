/*
 * Binds ShoppingSearchActivity's annotated fields to views looked up by id in a source view.
 * Clicks on the clear icon and the cancel text are routed to onViewClicked through ButterKnife
 * debouncing listeners. Those two clicked views are also stored so that unbind can detach their
 * listeners. unbind nulls every bound field and the target.
 */
package com.GarsaFen.vc.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class ShoppingSearchActivity_ViewBinding implements Unbinder {
  private ShoppingSearchActivity target;

  private View view7f090276;

  private View view7f0906cc;

  @UiThread
  public ShoppingSearchActivity_ViewBinding(ShoppingSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingSearchActivity_ViewBinding(final ShoppingSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when an id is absent from the source. The
    // string argument names the field in that error.
    target.etContentSearch = Utils.findRequiredViewAsType(source, R.id.et_content_search, "field 'etContentSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    // Kept only so unbind can remove this listener later.
    view7f090276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSreach = Utils.findRequiredViewAsType(source, R.id.ll_sreach, "field 'llSreach'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view7f0906cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingSearchActivity target = this.target;
    // The cleared target doubles as the unbound flag, so a second unbind call throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContentSearch = null;
    target.ivClear = null;
    target.llSreach = null;
    target.tvCancle = null;
    target.rvList = null;

    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f0906cc.setOnClickListener(null);
    view7f0906cc = null;
  }
}
