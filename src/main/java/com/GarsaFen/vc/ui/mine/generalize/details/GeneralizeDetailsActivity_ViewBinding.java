/*
 * Binds the activity's annotated fields and its click method to views in the layout, in
 * ButterKnife's binding form. The constructor looks up each view by id and assigns it to the
 * matching field on the target. It fails if a view is missing or of the wrong type. For the six
 * clickable views it installs a debouncing listener that forwards to onViewClicked. It keeps those
 * six views so unbind can remove their listeners, then nulls every field. unbind may run only
 * once.
 */
package com.GarsaFen.vc.ui.mine.generalize.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class GeneralizeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks the bindings as already cleared.
   */
  private GeneralizeDetailsActivity target;

  /**
   * This and the five view fields below are kept only so unbind can detach their click listeners
   * after the activity's own fields are nulled.
   */
  private View imgBackView;

  private View tixianView;

  private View tvZhangdanView;

  private View llPromotionCodeView;

  private View llZhuceView;

  private View llXiadanView;

  @UiThread
  public GeneralizeDetailsActivity_ViewBinding(GeneralizeDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralizeDetailsActivity_ViewBinding(final GeneralizeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change to another widget
    // type fails here rather than later.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing wrapper filters rapid repeat taps before they reach onViewClicked, so a
    // double tap does not fire the click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onViewClicked'");
    target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhangdan, "field 'tvZhangdan' and method 'onViewClicked'");
    target.tvZhangdan = Utils.castView(view, R.id.tv_zhangdan, "field 'tvZhangdan'", TextView.class);
    tvZhangdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_promotion_code, "field 'llPromotionCode' and method 'onViewClicked'");
    target.llPromotionCode = Utils.castView(view, R.id.ll_promotion_code, "field 'llPromotionCode'", LinearLayout.class);
    llPromotionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZhuceNum = Utils.findRequiredViewAsType(source, R.id.tv_zhuce_num, "field 'tvZhuceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhuce, "field 'llZhuce' and method 'onViewClicked'");
    target.llZhuce = Utils.castView(view, R.id.ll_zhuce, "field 'llZhuce'", LinearLayout.class);
    llZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXiadanNum = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_num, "field 'tvXiadanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiadan, "field 'llXiadan' and method 'onViewClicked'");
    target.llXiadan = Utils.castView(view, R.id.ll_xiadan, "field 'llXiadan'", LinearLayout.class);
    llXiadanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralizeDetailsActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released with the layout while this binding
    // object still exists.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tixian = null;
    target.tvMoney2 = null;
    target.tvZhangdan = null;
    target.llPromotionCode = null;
    target.tvZhuceNum = null;
    target.llZhuce = null;
    target.tvXiadanNum = null;
    target.llXiadan = null;

    // Each listener is removed before its view reference is dropped, because once the reference is
    // null the listener can no longer be reached.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    tvZhangdanView.setOnClickListener(null);
    tvZhangdanView = null;
    llPromotionCodeView.setOnClickListener(null);
    llPromotionCodeView = null;
    llZhuceView.setOnClickListener(null);
    llZhuceView = null;
    llXiadanView.setOnClickListener(null);
    llXiadanView = null;
  }
}
