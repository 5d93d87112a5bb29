/*
 * Connects MainOrderFragment's annotated view fields and its onViewClicked handler to views in the
 * inflated tree, and undoes this on unbind. The constructor looks up each required view and
 * assigns it to the target. unbind clears those fields, removes the two click listeners, and can
 * run only once.
 */
package com.GarsaFen.vc.ui.mainfragment.main2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.flyco.tablayout.CommonTabLayout;

public class MainOrderFragment_ViewBinding implements Unbinder {
  private MainOrderFragment target;

  private View imgDeleteView;
  private View llNewsView;

  @UiThread
  public MainOrderFragment_ViewBinding(final MainOrderFragment target, View source) {
    this.target = target;

    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    target.imgMsgDot = Utils.findRequiredViewAsType(source, R.id.img_msg_dot, "field 'imgMsgDot'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // A required lookup fails with the quoted field description if the id is absent, so a layout
    // missing one of these views fails when it is bound rather than later.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    // The view is kept so that unbind can remove its listener.
    imgDeleteView = view;
    // Clicks reach onViewClicked through a debouncing listener, which drops a click that follows
    // another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
    llNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above and throw.
    this.target = null;

    target.imgMsg = null;
    target.imgMsgDot = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.etSearch = null;
    target.imgDelete = null;

    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
  }
}
