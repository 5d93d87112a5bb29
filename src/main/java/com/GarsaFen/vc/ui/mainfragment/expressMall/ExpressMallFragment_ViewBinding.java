/*
 * Binds the express mall fragment's layout to its fields and its click handler. The constructor
 * looks up each view by id in the given root and assigns it to the matching field of the target.
 * Four of those views get click listeners that all call target.onViewClicked: the search icon, the
 * search text, the tab-more icon and the error panel. Those four are also kept here so unbind can
 * detach their listeners; unbind clears everything and may run only once.
 */
package com.GarsaFen.vc.ui.mainfragment.expressMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.HomeTopBannerRatioMZBanner1;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpressMallFragment_ViewBinding implements Unbinder {
  private ExpressMallFragment target;

  /**
   * References to the four clickable views, held only so unbind can remove their listeners; set in
   * the constructor and nulled in unbind.
   */
  private View ivSearchListenerView;

  private View tvSearchListenerView;

  private View ivTabMoreListenerView;

  private View llErrorListenerView;

  /**
   * Must run on the UI thread. Each required lookup throws IllegalStateException naming the field
   * if the id is missing from source or the view has the wrong type, so a layout without any of
   * these ids fails here rather than later with a null field.
   */
  @UiThread
  public ExpressMallFragment_ViewBinding(ExpressMallFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.clLogo = Utils.findRequiredViewAsType(source, R.id.clLogo, "field 'clLogo'", ConstraintLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    View view;
    // Clickable views are found untyped first so the same View can serve as the cast field, the
    // listener host and the stored listener reference.
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchListenerView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has posted
    // back after the first one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners share one handler, so onViewClicked has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(v);
      }
    });
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.clSearch, "field 'clSearch'", ConstraintLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.clTitle, "field 'clTitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", HomeTopBannerRatioMZBanner1.class);
    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rvGrid, "field 'rvGrid'", RecyclerView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rvHead, "field 'rvHead'", RecyclerView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tvCourse, "field 'tvCourse'", TextView.class);
    target.ctTab = Utils.findRequiredViewAsType(source, R.id.ctTab, "field 'ctTab'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ivTabMore, "field 'ivTabMore' and method 'onViewClicked'");
    target.ivTabMore = Utils.castView(view, R.id.ivTabMore, "field 'ivTabMore'", ImageView.class);
    ivTabMoreListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CustomCoordinatorLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rvLoading, "field 'rvLoading'", RelativeLayout.class);
    // The error panel is clickable too, so tapping it reaches the same onViewClicked handler as
    // the search and tab controls.
    view = Utils.findRequiredView(source, R.id.llError, "field 'llError' and method 'onViewClicked'");
    target.llError = Utils.castView(view, R.id.llError, "field 'llError'", LinearLayout.class);
    llErrorListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the fragment: nulls every bound field, then detaches the four click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExpressMallFragment target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.clLogo = null;
    target.tvTitle1 = null;
    target.ivSearch = null;
    target.clSearch = null;
    target.tvHint = null;
    target.clTitle = null;
    target.tvSearch = null;
    target.banner = null;
    target.rvGrid = null;
    target.rvHead = null;
    target.tvCourse = null;
    target.ctTab = null;
    target.ivTabMore = null;
    target.llTab = null;
    target.appBar = null;
    target.rvRecommend = null;
    target.coordinator = null;
    target.refresh = null;
    target.rvLoading = null;
    target.llError = null;

    // Listeners are cleared explicitly because each anonymous listener captures target, so leaving
    // them attached would keep the fragment reachable from its views.
    ivSearchListenerView.setOnClickListener(null);
    ivSearchListenerView = null;
    tvSearchListenerView.setOnClickListener(null);
    tvSearchListenerView = null;
    ivTabMoreListenerView.setOnClickListener(null);
    ivTabMoreListenerView = null;
    llErrorListenerView.setOnClickListener(null);
    llErrorListenerView = null;
  }
}
