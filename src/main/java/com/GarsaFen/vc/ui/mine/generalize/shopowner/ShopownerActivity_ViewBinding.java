/*
 * Connects ShopownerActivity's view fields to the views of its layout and routes back-arrow clicks
 * to its onClick. The one-argument constructor looks the views up from the activity's window decor
 * view, so it must run after the content view is set. unbind reverses all of this and may be
 * called only once.
 */
package com.GarsaFen.vc.ui.mine.generalize.shopowner;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopownerActivity_ViewBinding implements Unbinder {
  private ShopownerActivity target;

  private View imgBackView;

  @UiThread
  public ShopownerActivity_ViewBinding(ShopownerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopownerActivity_ViewBinding(final ShopownerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, so every id listed here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a click that comes too soon after another before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_content_search, "field 'etSearch'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'imgDelete'", ImageView.class);
    target.llSreach = Utils.findRequiredViewAsType(source, R.id.ll_sreach, "field 'llSreach'", LinearLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.main1UedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rfreshLayout, "field 'main1UedRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopownerActivity target = this.target;
    // A second unbind fails here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.imgDelete = null;
    target.llSreach = null;
    target.tvSize = null;
    target.main1UedRefreshLayout = null;
    target.recyclerView = null;

    // Removes the click listener so the view no longer points back at the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
