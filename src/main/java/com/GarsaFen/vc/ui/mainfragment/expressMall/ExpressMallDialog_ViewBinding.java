/*
 * Binds ExpressMallDialog's rvDialog and ivClose fields to their views and sends clicks on ivClose
 * to onViewClicked, which takes no argument. Each lookup fails if its view is missing or has the
 * wrong type. unbind nulls the fields, removes the click listener and throws if it is called
 * again.
 */
package com.GarsaFen.vc.ui.mainfragment.expressMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class ExpressMallDialog_ViewBinding implements Unbinder {
  private ExpressMallDialog target;

  /**
   * Held only so unbind can remove the close icon's click listener.
   */
  private View view7f090239;

  @UiThread
  public ExpressMallDialog_ViewBinding(ExpressMallDialog target) {
    // The dialog itself is a View, so it serves as the root that views are searched from.
    this(target, target);
  }

  @UiThread
  public ExpressMallDialog_ViewBinding(final ExpressMallDialog target, View source) {
    this.target = target;

    View view;
    target.rvDialog = Utils.findRequiredViewAsType(source, R.id.rvDialog, "field 'rvDialog'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressMallDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDialog = null;
    target.ivClose = null;

    view7f090239.setOnClickListener(null);
    view7f090239 = null;
  }
}
