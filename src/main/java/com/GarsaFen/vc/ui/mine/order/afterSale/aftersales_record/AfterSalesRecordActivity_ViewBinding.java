/*
 * Binds AfterSalesRecordActivity's back image, title and record list from the window's decor view.
 * Clicks on the back image go to onViewClicked through a debouncing listener. unbind may run only
 * once: it nulls the three activity fields and detaches the listener, and a second call throws
 * IllegalStateException.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale.aftersales_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AfterSalesRecordActivity_ViewBinding implements Unbinder {
  private AfterSalesRecordActivity target;

  private View imgBackView;

  @UiThread
  public AfterSalesRecordActivity_ViewBinding(AfterSalesRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalesRecordActivity_ViewBinding(final AfterSalesRecordActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails with an exception naming imgBack if the layout has no img_back, since this
    // view is required.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listRecord = Utils.findRequiredViewAsType(source, R.id.list_record, "field 'listRecord'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.listRecord = null;

    // Detached because the listener holds a reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
