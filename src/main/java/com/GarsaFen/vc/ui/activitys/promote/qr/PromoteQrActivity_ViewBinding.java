/*
 * Connects PromoteQrActivity's fields to views found under a root view and routes taps on the back
 * and share icons to onViewClicked. The constructor fills every field and keeps the two clickable
 * views. unbind uses those kept views to detach their listeners, then nulls the activity fields,
 * and it may run only once.
 */
package com.GarsaFen.vc.ui.activitys.promote.qr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.AlignedTextView;

public class PromoteQrActivity_ViewBinding implements Unbinder {
  private PromoteQrActivity target;

  /**
   * Kept only so that unbind can clear the back icon's click listener.
   */
  private View view7f09022e;

  private View view7f090262;

  @UiThread
  public PromoteQrActivity_ViewBinding(PromoteQrActivity target) {
    // When no root is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoteQrActivity_ViewBinding(final PromoteQrActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f09022e = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    view7f090262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredView throws when the id is absent from the layout, so a layout missing any of
    // these views fails here and not on first use.
    target.vQr = Utils.findRequiredView(source, R.id.vQr, "field 'vQr'");
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'ivQr'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.cvHead = Utils.findRequiredViewAsType(source, R.id.cvHead, "field 'cvHead'", CardView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", AlignedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteQrActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.vQr = null;
    target.ivQr = null;
    target.ivHead = null;
    target.cvHead = null;
    target.tvCode = null;

    view7f09022e.setOnClickListener(null);
    view7f09022e = null;
    view7f090262.setOnClickListener(null);
    view7f090262 = null;
  }
}
