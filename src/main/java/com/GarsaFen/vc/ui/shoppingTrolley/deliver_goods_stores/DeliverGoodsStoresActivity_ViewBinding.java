/*
 * Connects DeliverGoodsStoresActivity's annotated view fields to views found under a root view.
 * Clicks on back and confirm go to onViewClicked through DebouncingOnClickListener. Those two
 * views are kept so that unbind can detach their listeners. unbind undoes everything, nulling each
 * field, and may run only once per binding.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.deliver_goods_stores;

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
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class DeliverGoodsStoresActivity_ViewBinding implements Unbinder {
  private DeliverGoodsStoresActivity target;

  private View imgBackView;
  private View confirmView;

  @UiThread
  public DeliverGoodsStoresActivity_ViewBinding(DeliverGoodsStoresActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverGoodsStoresActivity_ViewBinding(final DeliverGoodsStoresActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is missing from
    // the layout. The view is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverGoodsStoresActivity target = this.target;
    // Clearing target marks the binding as released; a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rvList = null;
    target.tvConfirm = null;
    target.mapView = null;
    target.smartRefreshLayout = null;

    // Removing the listeners stops later clicks from reaching onViewClicked on the released
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
