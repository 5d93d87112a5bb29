/*
 * Wires ProductListSpinkActivity's annotated views and click handler. The constructor looks up the
 * back and right icons, the title, the tab layout and the pager under a root view. It stores each
 * in the activity and attaches debouncing listeners to img_back and iv_right that call
 * onViewClicked. unbind clears the fields and detaches both listeners.
 */
package com.GarsaFen.vc.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ProductListSpinkActivity_ViewBinding implements Unbinder {
  private ProductListSpinkActivity target;

  /**
   * Holds the img_back view so unbind can remove its listener.
   */
  private View view7f0901d4;

  /**
   * Holds the iv_right view so unbind can remove its listener.
   */
  private View view7f0902cb;

  @UiThread
  public ProductListSpinkActivity_ViewBinding(ProductListSpinkActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListSpinkActivity_ViewBinding(final ProductListSpinkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if img_back is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901d4 = view;
    // Debounced so that quick double taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tabLayout and viewPager must be bound before SpinkShowView attaches the adapter to them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListSpinkActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listeners lets the activity be released along with its views.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
  }
}
