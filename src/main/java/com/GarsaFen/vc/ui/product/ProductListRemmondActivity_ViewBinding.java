/*
 * Connects ProductListRemmondActivity's navigationbar and rvProduct fields to views found by id in
 * the given root view, and clears them again on unbind.
 */
package com.GarsaFen.vc.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBar;

public class ProductListRemmondActivity_ViewBinding implements Unbinder {
  private ProductListRemmondActivity target;

  @UiThread
  public ProductListRemmondActivity_ViewBinding(ProductListRemmondActivity target) {
    // Uses the window's decor view as the root for lookups, so views anywhere in the activity
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListRemmondActivity_ViewBinding(ProductListRemmondActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has the wrong type.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationbar'", NavigationBar.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListRemmondActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.rvProduct = null;
  }
}
