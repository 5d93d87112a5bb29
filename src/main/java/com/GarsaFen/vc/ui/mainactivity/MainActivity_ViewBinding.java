/*
 * Binds MainActivity's views from its layout into the activity's fields, including a TabLayout, a
 * root view, two ad views and several image, text and layout views. Clicks on the ad image and on
 * the CountDownView both go to onViewClicked, which has to tell them apart by the view it
 * receives. unbind nulls every field and detaches both listeners, and it may run only once.
 */
package com.GarsaFen.vc.ui.mainactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View ivMainAdView;
  private View cvMainFoundAdView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binding against the decor view means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_main, "field 'tabLayout'", TabLayout.class);
    // This lookup has no type cast because the field accepts a plain View.
    target.mRootView = Utils.findRequiredView(source, R.id.mRootView, "field 'mRootView'");
    target.tv_mine_unread_msg = Utils.findRequiredViewAsType(source, R.id.tv_mine_unread_msg, "field 'tv_mine_unread_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_ad, "field 'ivMainAd' and method 'onViewClicked'");
    target.ivMainAd = Utils.castView(view, R.id.iv_main_ad, "field 'ivMainAd'", ImageView.class);
    ivMainAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_main_found_ad, "field 'cvMainFoundAd' and method 'onViewClicked'");
    // castView throws if the view with this id is not a CountDownView, and the error message names
    // the field.
    target.cvMainFoundAd = Utils.castView(view, R.id.cv_main_found_ad, "field 'cvMainFoundAd'", CountDownView.class);
    cvMainFoundAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llWuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mRootView = null;
    target.tv_mine_unread_msg = null;
    target.ivMainAd = null;
    target.cvMainFoundAd = null;
    target.imgType = null;
    target.tvState = null;
    target.tvTime = null;
    target.llWuliu = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    ivMainAdView.setOnClickListener(null);
    ivMainAdView = null;
    cvMainFoundAdView.setOnClickListener(null);
    cvMainFoundAdView = null;
  }
}
