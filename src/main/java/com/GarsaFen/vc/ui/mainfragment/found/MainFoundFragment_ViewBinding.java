/*
 * Binds a MainFoundFragment's views to its fields and sends clicks on eight child views, plus the
 * root view, to the fragment's onViewClicked handlers. The constructor looks up each view by id in
 * the given root and stores it on the target. For each clickable view it also keeps a private
 * reference, so unbind can later detach that view's listener. unbind reverses the work: it clears
 * every target field and every listener and drops the target, so each binding can be unbound once.
 * Both methods are marked for the UI thread.
 */
package com.GarsaFen.vc.ui.mainfragment.found;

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
import com.GarsaFen.vc.views.ShadowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Butter Knife's Unbinder, so the instance built by the constructor is the object that
 * later releases these bindings.
 */
public class MainFoundFragment_ViewBinding implements Unbinder {
   private MainFoundFragment target;

   /**
    * Each of these holds a view that got a click listener in the constructor. They exist only so
    * unbind can remove those listeners, because unbind clears the typed target fields first.
    */
   private View rlMsgView;
   private View tvMainFoundView;
   private View llMainFoundSortView;
   private View llMainFoundDiseaseView;
   private View llEmptyAddressInnerView;
   private View tvEmptySettingAddressView;
   private View tvDeliveryCityLimitsView;
   private View llErrorView;
   private View viewSource;

   /**
    * Needs a fully inflated layout. Every lookup is a required one, so a missing id or a view of
    * the wrong class throws instead of leaving a field null, and the quoted text names the field
    * in that error.
    */
   @UiThread public MainFoundFragment_ViewBinding(final MainFoundFragment target, View source) {
      this.target = target;

      View view;
      target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
      target.ivMsgUnread = Utils.findRequiredViewAsType(source, R.id.iv_msg_unread, "field 'ivMsgUnread'", TextView.class);
      // Clickable views are fetched untyped first, so the same View can serve as the field value,
      // the kept reference and the listener host. castView then checks its type.
      view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
      target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
      rlMsgView = view;
      // DebouncingOnClickListener drops any click that arrives before the main thread has run the
      // re-enable message posted by the previous click, so one tap cannot fire the handler twice.
      // Every clickable view shares the same handler and passes clickedView so the handler can
      // tell the views apart.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_main_found, "field 'tvMainFound' and method 'onViewClicked'");
      target.tvMainFound = Utils.castView(view, R.id.tv_main_found, "field 'tvMainFound'", TextView.class);
      tvMainFoundView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      target.rvMainFound = Utils.findRequiredViewAsType(source, R.id.rv_main_found, "field 'rvMainFound'", RecyclerView.class);
      target.abMainFound = Utils.findRequiredViewAsType(source, R.id.ab_main_found, "field 'abMainFound'", AppBarLayout.class);
      view = Utils.findRequiredView(source, R.id.ll_main_found_sort, "field 'llMainFoundSort' and method 'onViewClicked'");
      target.llMainFoundSort = Utils.castView(view, R.id.ll_main_found_sort, "field 'llMainFoundSort'", LinearLayout.class);
      llMainFoundSortView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      target.rvMainFoundSort = Utils.findRequiredViewAsType(source, R.id.rv_main_found_sort, "field 'rvMainFoundSort'", RecyclerView.class);
      target.rvMainFoundRecommend = Utils.findRequiredViewAsType(source, R.id.rv_main_found_recommend, "field 'rvMainFoundRecommend'", RecyclerView.class);
      target.svMainFoundRecommend = Utils.findRequiredViewAsType(source, R.id.sv_main_found_recommend, "field 'svMainFoundRecommend'", ShadowView.class);
      target.clMainFoundGroupSort = Utils.findRequiredViewAsType(source, R.id.cl_main_found_group_sort, "field 'clMainFoundGroupSort'", ConstraintLayout.class);
      view = Utils.findRequiredView(source, R.id.ll_main_found_disease, "field 'llMainFoundDisease' and method 'onViewClicked'");
      target.llMainFoundDisease = Utils.castView(view, R.id.ll_main_found_disease, "field 'llMainFoundDisease'", LinearLayout.class);
      llMainFoundDiseaseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      target.rvMainFoundDisease = Utils.findRequiredViewAsType(source, R.id.rv_main_found_disease, "field 'rvMainFoundDisease'", RecyclerView.class);
      target.brMainFound = Utils.findRequiredViewAsType(source, R.id.br_main_found, "field 'brMainFound'", HomeTopBannerRatioMZBanner1.class);
      target.clMainFoundGroupDisease = Utils.findRequiredViewAsType(source, R.id.cl_main_found_group_disease, "field 'clMainFoundGroupDisease'", ConstraintLayout.class);
      target.rvMainFoundBrand = Utils.findRequiredViewAsType(source, R.id.rv_main_found_brand, "field 'rvMainFoundBrand'", RecyclerView.class);
      target.llMainFoundGroupBrand = Utils.findRequiredViewAsType(source, R.id.ll_main_found_group_brand, "field 'llMainFoundGroupBrand'", LinearLayout.class);
      target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
      target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
      // vStatusBarHeightEmpty is bound as a plain View, so no cast check is made for it.
      target.vStatusBarHeightEmpty = Utils.findRequiredView(source, R.id.v_status_bar_height_empty, "field 'vStatusBarHeightEmpty'");
      target.tvAddressEmpty = Utils.findRequiredViewAsType(source, R.id.tv_address_empty, "field 'tvAddressEmpty'", TextView.class);
      view = Utils.findRequiredView(source, R.id.ll_empty_address_inner, "field 'llEmptyAddressInner' and method 'onViewClicked'");
      target.llEmptyAddressInner = Utils.castView(view, R.id.ll_empty_address_inner, "field 'llEmptyAddressInner'", LinearLayout.class);
      llEmptyAddressInnerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
      target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
      view = Utils.findRequiredView(source, R.id.tv_empty_setting_address, "field 'tvEmptySettingAddress' and method 'onViewClicked'");
      target.tvEmptySettingAddress = Utils.castView(view, R.id.tv_empty_setting_address, "field 'tvEmptySettingAddress'", TextView.class);
      tvEmptySettingAddressView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_delivery_city_limits, "field 'tvDeliveryCityLimits' and method 'onViewClicked'");
      target.tvDeliveryCityLimits = Utils.castView(view, R.id.tv_delivery_city_limits, "field 'tvDeliveryCityLimits'", TextView.class);
      tvDeliveryCityLimitsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      target.llEmptyAddress = Utils.findRequiredViewAsType(source, R.id.ll_empty_address, "field 'llEmptyAddress'", RelativeLayout.class);
      // The field is llError but the layout id is ll_exception_loading_error, so renaming either
      // one must keep this pairing.
      view = Utils.findRequiredView(source, R.id.ll_exception_loading_error, "field 'llError' and method 'onViewClicked'");
      target.llError = Utils.castView(view, R.id.ll_exception_loading_error, "field 'llError'", LinearLayout.class);
      llErrorView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
      // The root view also gets a debounced listener. It calls the no-argument onViewClicked
      // overload, not the one that takes the clicked view. viewSource keeps the root so unbind can
      // remove this listener too.
      viewSource = source;
      source.setOnClickListener(new DebouncingOnClickListener() {
         @Override public void doClick(View clickedView) {
            target.onViewClicked();
         }
      });
   }

   /**
    * Copies target to a local and nulls the field right after the check, so any later call finds
    * null and throws IllegalStateException.
    */
   @Override @CallSuper public void unbind() {
      MainFoundFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.ivMsg = null;
      target.ivMsgUnread = null;
      target.rlMsg = null;
      target.tvMainFound = null;
      target.rvMainFound = null;
      target.abMainFound = null;
      target.llMainFoundSort = null;
      target.rvMainFoundSort = null;
      target.rvMainFoundRecommend = null;
      target.svMainFoundRecommend = null;
      target.clMainFoundGroupSort = null;
      target.llMainFoundDisease = null;
      target.rvMainFoundDisease = null;
      target.brMainFound = null;
      target.clMainFoundGroupDisease = null;
      target.rvMainFoundBrand = null;
      target.llMainFoundGroupBrand = null;
      target.rlLoading = null;
      target.refresh = null;
      target.vStatusBarHeightEmpty = null;
      target.tvAddressEmpty = null;
      target.llEmptyAddressInner = null;
      target.ivEmpty = null;
      target.tvEmpty = null;
      target.tvEmptySettingAddress = null;
      target.tvDeliveryCityLimits = null;
      target.llEmptyAddress = null;
      target.llError = null;

      // Each anonymous listener captures target, so leaving the listeners set would keep the
      // fragment reachable through these views.
      rlMsgView.setOnClickListener(null);
      rlMsgView = null;
      tvMainFoundView.setOnClickListener(null);
      tvMainFoundView = null;
      llMainFoundSortView.setOnClickListener(null);
      llMainFoundSortView = null;
      llMainFoundDiseaseView.setOnClickListener(null);
      llMainFoundDiseaseView = null;
      llEmptyAddressInnerView.setOnClickListener(null);
      llEmptyAddressInnerView = null;
      tvEmptySettingAddressView.setOnClickListener(null);
      tvEmptySettingAddressView = null;
      tvDeliveryCityLimitsView.setOnClickListener(null);
      tvDeliveryCityLimitsView = null;
      llErrorView.setOnClickListener(null);
      llErrorView = null;
      viewSource.setOnClickListener(null);
      viewSource = null;
   }
}
