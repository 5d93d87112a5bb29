/*
 * Connects PurchaseVerifyActivity's annotated fields to views found under a root view. It also
 * routes clicks on the back arrow and the submit button to onViewClicked. The constructor looks up
 * every view and keeps the two clickable ones in fields so unbind can later remove their
 * listeners. unbind clears the activity's view fields and listeners and may run only once; a
 * second call throws.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.verify;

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

public class PurchaseVerifyActivity_ViewBinding implements Unbinder {
  private PurchaseVerifyActivity target;

  private View view7f0901d4;

  private View view7f090618;

  @UiThread
  public PurchaseVerifyActivity_ViewBinding(PurchaseVerifyActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseVerifyActivity_ViewBinding(final PurchaseVerifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is not found,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901d4 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click has
    // finished being handled, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etJobId = Utils.findRequiredViewAsType(source, R.id.etJobId, "field 'etJobId'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.etCard, "field 'etCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    view7f090618 = view;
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
    PurchaseVerifyActivity target = this.target;
    // Nulling target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etJobId = null;
    target.etName = null;
    target.etCard = null;
    target.tvBtn = null;

    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f090618.setOnClickListener(null);
    view7f090618 = null;
  }
}
