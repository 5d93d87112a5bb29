/*
 * Connects MyCollectSearchListActivity's view fields to views in its layout and sends clicks from
 * five of them to the activity's one click handler. The constructor looks up each id under a root
 * view, casts the view to the field's type and stores it on the target. Views that also take
 * clicks are kept in this object's own fields so unbind can later remove their listeners. unbind
 * may run only once after construction: it nulls the target's view fields, removes the five
 * listeners and drops every reference it holds.
 */
package com.GarsaFen.vc.ui.mine.myCollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectSearchListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MyCollectSearchListActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other four View fields below serve the
   * same purpose.
   */
  private View imgDeleteView;

  private View imgZixunView;

  private View tvCancelView;

  private View viewView;

  private View imgIconView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public MyCollectSearchListActivity_ViewBinding(MyCollectSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectSearchListActivity_ViewBinding(final MyCollectSearchListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from source or the view is not an EditText; binding stops at the first failure and later
    // fields stay unset.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    // Every click handler here forwards to the same onViewClicked, so the activity must tell the
    // sources apart by the clicked view; the debouncing base class ignores a repeat click that
    // arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvList'", RecyclerView.class);
    target.main1UedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'main1UedRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_zixun, "field 'imgZixun' and method 'onViewClicked'");
    target.imgZixun = Utils.castView(view, R.id.img_zixun, "field 'imgZixun'", ImageView.class);
    imgZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    // The field is a plain View, so the found view is assigned without a cast.
    target.view = view;
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan, "field 'tvJiesuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'");
    target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    imgIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    // foot is looked up but gets no listener, so unbind only nulls it.
    target.foot = Utils.findRequiredView(source, R.id.foot, "field 'foot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectSearchListActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.imgDelete = null;
    target.tvCancel = null;
    target.llSearch = null;
    target.rvList = null;
    target.main1UedRefreshLayout = null;
    target.imgZixun = null;
    target.view = null;
    target.tvJiesuan = null;
    target.imgIcon = null;
    target.tvCardNum = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.rlCar = null;
    target.foot = null;

    // Each listener is removed because the anonymous handlers capture target; clearing them lets
    // the held views stop referring to the activity.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    imgZixunView.setOnClickListener(null);
    imgZixunView = null;
    viewView.setOnClickListener(null);
    viewView = null;
    imgIconView.setOnClickListener(null);
    imgIconView = null;
  }
}
