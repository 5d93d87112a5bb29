/*
 * Wires ProductListScoreActivity's annotated views and click handler. The constructor looks up
 * each required view under a root view, stores it in the activity's field, and attaches a
 * debouncing listener to img_back and iv_right that forwards to onViewClicked. unbind reverses all
 * of this. The two View fields keep the clicked views so their listeners can be removed.
 */
package com.GarsaFen.vc.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class ProductListScoreActivity_ViewBinding implements Unbinder {
  private ProductListScoreActivity target;

  /**
   * Holds the img_back view so unbind can detach its listener.
   */
  private View view7f0901d4;

  /**
   * Holds the iv_right view so unbind can detach its listener.
   */
  private View view7f0902cb;

  @UiThread
  public ProductListScoreActivity_ViewBinding(ProductListScoreActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first; init
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListScoreActivity_ViewBinding(final ProductListScoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type, and the error
    // message names the field.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901d4 = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0902cb = view;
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
    ProductListScoreActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.imgBack = null;
    target.title = null;
    target.ivRight = null;

    // Removing the listeners stops the views from keeping the anonymous classes, and through them
    // the activity, reachable.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
  }
}
