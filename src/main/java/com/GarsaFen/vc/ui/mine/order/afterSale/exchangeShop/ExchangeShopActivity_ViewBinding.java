/*
 * Binds the activity's five view fields from its layout and routes clicks on the back and delete
 * icons to onViewClicked. unbind then clears those fields and click listeners, and it may be
 * called only once.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop;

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
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ExchangeShopActivity_ViewBinding implements Unbinder {
  private ExchangeShopActivity target;

  private View imgBackView;
  private View imgDeleteView;

  @UiThread
  public ExchangeShopActivity_ViewBinding(ExchangeShopActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeShopActivity_ViewBinding(final ExchangeShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Keeps the clickable view so unbind can detach its listener after the field has been nulled.
    imgBackView = view;
    // A debouncing listener drops rapid repeat clicks, so one tap cannot trigger finish or a new
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listShop = Utils.findRequiredViewAsType(source, R.id.list_shop, "field 'listShop'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeShopActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.imgDelete = null;
    target.listShop = null;

    // Detaching the listeners drops their references to the activity once unbinding is done.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
