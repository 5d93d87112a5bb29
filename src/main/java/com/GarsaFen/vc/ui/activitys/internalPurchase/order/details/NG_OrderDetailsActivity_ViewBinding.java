/*
 * Looks up every view of the order-detail screen by id and stores it in the activity's fields. It
 * wires five clickable views to the activity's single onViewClicked method. unbind reverses both
 * steps. A binding is built once, against the decor view or a given root, and may be unbound only
 * once. Afterwards the activity's view fields are null and the listeners are detached.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.order.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

/**
 * Binds the order-detail views and the onViewClicked handlers, as the other screens' bindings do.
 */
public class NG_OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is cleared by unbind, and that null is what marks the binding as spent.
   */
  private NG_OrderDetailsActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners. Two of them have
   * no matching field on the activity.
   */
  private View view_img_back;
  private View view_img_refresh;
  private View view_tv_copy;
  private View view_tv_lianxikefu;
  private View view_tv_lianximendian;

  @UiThread
  public NG_OrderDetailsActivity_ViewBinding(NG_OrderDetailsActivity target) {
    // With no root given, lookups start from the window's decor view. setContentView must
    // therefore have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NG_OrderDetailsActivity_ViewBinding(final NG_OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the message names the
    // field and method that needed it. A missing view fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view_img_back = view;
    // The debouncing listener drops a click that comes too soon after another one. It passes the
    // clicked view on, so the activity can tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step, failing with the field name if the
    // view's type does not match.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvBusinessContent = Utils.findRequiredViewAsType(source, R.id.tv_business_content, "field 'tvBusinessContent'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvDispatchTime = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_time, "field 'tvDispatchTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llDispatchTime = Utils.findRequiredViewAsType(source, R.id.ll_dispatch_time, "field 'llDispatchTime'", LinearLayout.class);
    target.llDistribution = Utils.findRequiredViewAsType(source, R.id.ll_distribution, "field 'llDistribution'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.listCommodity = Utils.findRequiredViewAsType(source, R.id.list_commodity, "field 'listCommodity'", EasyRecyclerView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view_tv_copy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    target.llYouhui = Utils.findRequiredViewAsType(source, R.id.ll_youhui, "field 'llYouhui'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.topButton = Utils.findRequiredViewAsType(source, R.id.top_button, "field 'topButton'", EasyRecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.llYouhui2 = Utils.findRequiredViewAsType(source, R.id.ll_youhui2, "field 'llYouhui2'", LinearLayout.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.listMoney = Utils.findRequiredViewAsType(source, R.id.list_money, "field 'listMoney'", EasyRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onViewClicked'");
    target.imgRefresh = Utils.castView(view, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    view_img_refresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // tv_lianxikefu and tv_lianximendian only get a click handler; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.tv_lianxikefu, "method 'onViewClicked'");
    view_tv_lianxikefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lianximendian, "method 'onViewClicked'");
    view_tv_lianximendian = view;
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
    NG_OrderDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call is caught even if a later step
    // throws.
    this.target = null;

    target.imgBack = null;
    target.tvState = null;
    target.tvBusinessContent = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvDispatchTime = null;
    target.tvAddress = null;
    target.llDispatchTime = null;
    target.llDistribution = null;
    target.tvStoreName = null;
    target.listCommodity = null;
    target.tvOrderNumber = null;
    target.tvCopy = null;
    target.tvOrderTime = null;
    target.tvInvoice = null;
    target.llInvoice = null;
    target.llYouhui = null;
    target.tvMoney = null;
    target.topButton = null;
    target.mapView = null;
    target.llYouhui2 = null;
    target.tvYouhui = null;
    target.listMoney = null;
    target.scrollView = null;
    target.smartRefreshLayout = null;
    target.imgRefresh = null;
    target.rlMap = null;
    target.ll_content = null;

    // Removing the listeners drops their references to the activity, and clearing these fields
    // drops the views.
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_img_refresh.setOnClickListener(null);
    view_img_refresh = null;
    view_tv_copy.setOnClickListener(null);
    view_tv_copy = null;
    view_tv_lianxikefu.setOnClickListener(null);
    view_tv_lianxikefu = null;
    view_tv_lianximendian.setOnClickListener(null);
    view_tv_lianximendian = null;
  }
}
