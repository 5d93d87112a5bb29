/*
 * Connects ProductRecommendActivity's annotated fields to views found under a source view and
 * routes back-arrow clicks to onViewClicked; unbind clears all of it again.
 */
package com.GarsaFen.vc.ui.activitys.recommend;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductRecommendActivity_ViewBinding implements Unbinder {
  private ProductRecommendActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view7f0901d4;

  @UiThread
  public ProductRecommendActivity_ViewBinding(ProductRecommendActivity target) {
    // Uses the window's decor view as the source, so all four ids must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductRecommendActivity_ViewBinding(final ProductRecommendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants fail when an id is missing or has the wrong type,
    // and name the field in the error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901d4 = view;
    // The debouncing listener drops taps that come too close together, then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvProductRecommend = Utils.findRequiredViewAsType(source, R.id.rv_product_recommend, "field 'rvProductRecommend'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductRecommendActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rvProductRecommend = null;
    target.refresh = null;

    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
  }
}
