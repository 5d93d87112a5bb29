/*
 * Connects BindCardActivity's @BindView fields to views in a root view and sends clicks on four of
 * them to onViewClicked. The constructor fills each field with a required lookup, and for the four
 * clickable views it also keeps the view and attaches a DebouncingOnClickListener that calls the
 * activity's handler. unbind reverses this: it nulls every field and removes the listeners, and it
 * may run only once per binding.
 */
package com.GarsaFen.vc.ui.mine.login.bindingCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class BindCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private BindCardActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View imgBackView;
  private View btnNoCardView;
  private View btnNewView;
  private View btnBindingView;

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardActivity_ViewBinding(final BindCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a rapid second tap, so one click cannot start next() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that have no click handler are only looked up and cast to the field's type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listCard = Utils.findRequiredViewAsType(source, R.id.list_card, "field 'listCard'", RecyclerView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.ivNoCard = Utils.findRequiredViewAsType(source, R.id.iv_no_card, "field 'ivNoCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_no_card, "field 'btnNoCard' and method 'onViewClicked'");
    target.btnNoCard = Utils.castView(view, R.id.btn_no_card, "field 'btnNoCard'", TextView.class);
    btnNoCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new, "field 'btnNew' and method 'onViewClicked'");
    target.btnNew = Utils.castView(view, R.id.btn_new, "field 'btnNew'", TextView.class);
    btnNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_binding, "field 'btnBinding' and method 'onViewClicked'");
    target.btnBinding = Utils.castView(view, R.id.btn_binding, "field 'btnBinding'", TextView.class);
    btnBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOneCard = Utils.findRequiredViewAsType(source, R.id.ll_one_card, "field 'llOneCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.listCard = null;
    target.tvExplain = null;
    target.ivNoCard = null;
    target.btnNoCard = null;
    target.btnNew = null;
    target.btnBinding = null;
    target.llOneCard = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous click
    // classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnNoCardView.setOnClickListener(null);
    btnNoCardView = null;
    btnNewView.setOnClickListener(null);
    btnNewView = null;
    btnBindingView.setOnClickListener(null);
    btnBindingView = null;
  }
}
