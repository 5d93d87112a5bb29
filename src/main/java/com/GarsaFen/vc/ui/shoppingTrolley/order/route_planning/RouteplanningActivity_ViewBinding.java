/*
 * Connects RouteplanningActivity's view fields and click handler to its layout, and later
 * disconnects them. The constructor looks up each view by id and assigns it to the activity's
 * field. It attaches a debouncing click listener to five views, all calling onViewClicked, which
 * then branches on the view id. References to the five clickable views are kept here so unbind can
 * remove their listeners after the activity fields are nulled. unbind may run only once per
 * instance.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.route_planning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class RouteplanningActivity_ViewBinding implements Unbinder {
  private RouteplanningActivity target;

  private View viewImgBack;
  private View viewImgZoomIn;
  private View viewImgZoomOut;
  private View viewLlSelf;
  private View viewImgNavigation;

  @UiThread
  public RouteplanningActivity_ViewBinding(RouteplanningActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteplanningActivity_ViewBinding(final RouteplanningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.rbWalk = Utils.findRequiredViewAsType(source, R.id.rb_walk, "field 'rbWalk'", RadioButton.class);
    target.rbDrive = Utils.findRequiredViewAsType(source, R.id.rb_drive, "field 'rbDrive'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks the type for
    // the field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zoom_in, "field 'imgZoomIn' and method 'onViewClicked'");
    target.imgZoomIn = Utils.castView(view, R.id.img_zoom_in, "field 'imgZoomIn'", ImageView.class);
    viewImgZoomIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zoom_out, "field 'imgZoomOut' and method 'onViewClicked'");
    target.imgZoomOut = Utils.castView(view, R.id.img_zoom_out, "field 'imgZoomOut'", ImageView.class);
    viewImgZoomOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // ll_self and img_navigation have no field on the activity; they are looked up only to attach
    // a listener.
    view = Utils.findRequiredView(source, R.id.ll_self, "method 'onViewClicked'");
    viewLlSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_navigation, "method 'onViewClicked'");
    viewImgNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteplanningActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.rbWalk = null;
    target.rbDrive = null;
    target.radioGroup = null;
    target.tvShopName = null;
    target.tvDistance = null;
    target.tvShopAddress = null;
    target.imgBack = null;
    target.imgZoomIn = null;
    target.imgZoomOut = null;
    target.llInfo = null;

    // The listeners hold the activity through target, so they are detached here before the view
    // references are dropped.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgZoomIn.setOnClickListener(null);
    viewImgZoomIn = null;
    viewImgZoomOut.setOnClickListener(null);
    viewImgZoomOut = null;
    viewLlSelf.setOnClickListener(null);
    viewLlSelf = null;
    viewImgNavigation.setOnClickListener(null);
    viewImgNavigation = null;
  }
}
