/*
 * Binds JidanGetActivity's view fields to views found under a root view, and routes clicks on the
 * five clickable views to onViewClicked through debouncing listeners. The one-argument constructor
 * uses the window's decor view as the root, so it only works once the layout has been set. unbind
 * clears every bound field and then every click listener. A second call throws
 * IllegalStateException.
 */
package com.GarsaFen.vc.ui.mine.order.details.jidan;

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

public class JidanGetActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and that null is what turns a second unbind into an exception.
   */
  private JidanGetActivity target;

  /**
   * Separate references to the clickable views, kept because unbind nulls the target's fields
   * before it detaches the listeners.
   */
  private View imgBackView;
  private View llAddressView;
  private View llAddress2View;
  private View etRemarkView;
  private View tvSubmitOrderView;

  @UiThread
  public JidanGetActivity_ViewBinding(JidanGetActivity target) {
    // Searches the whole window, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JidanGetActivity_ViewBinding(final JidanGetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field in the
    // message.
    target.vStatusBarHeight = Utils.findRequiredView(source, R.id.v_status_bar_height, "field 'vStatusBarHeight'");
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView fails with the field name if the found view is not an ImageView.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Clicks that follow too closely are dropped. The rest are forwarded to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a click handler are found and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address2, "field 'llAddress2' and method 'onViewClicked'");
    target.llAddress2 = Utils.castView(view, R.id.ll_address2, "field 'llAddress2'", LinearLayout.class);
    llAddress2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPeisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tvPeisong'", TextView.class);
    target.llPeisong = Utils.findRequiredViewAsType(source, R.id.ll_peisong, "field 'llPeisong'", LinearLayout.class);
    target.llPeisongdaojia = Utils.findRequiredViewAsType(source, R.id.ll_peisongdaojia, "field 'llPeisongdaojia'", LinearLayout.class);
    // The layout id myListView is bound to the listCommodity field.
    target.listCommodity = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'listCommodity'", EasyRecyclerView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    target.tvMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tvMoney4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark' and method 'onViewClicked'");
    target.etRemark = Utils.castView(view, R.id.et_remark, "field 'etRemark'", TextView.class);
    etRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ScrollView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", LinearLayout.class);
    tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTijiao = Utils.findRequiredViewAsType(source, R.id.ll_tijiao, "field 'llTijiao'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.tv_address_bottom = Utils.findRequiredViewAsType(source, R.id.tv_address_bottom, "field 'tv_address_bottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JidanGetActivity target = this.target;
    // Guards against a second unbind after the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind fails at the check
    // above.
    this.target = null;

    target.vStatusBarHeight = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llAddress = null;
    target.llAddress2 = null;
    target.tvPeisong = null;
    target.llPeisong = null;
    target.llPeisongdaojia = null;
    target.listCommodity = null;
    target.tvMoney3 = null;
    target.tvMoney4 = null;
    target.etRemark = null;
    target.content = null;
    target.tvMoney = null;
    target.tvMoney2 = null;
    target.tvSubmitOrder = null;
    target.llTijiao = null;
    target.mRootView = null;
    target.tv_address_bottom = null;

    // Listeners are removed from the views themselves, so the views stop holding the listeners
    // and, through them, the target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llAddress2View.setOnClickListener(null);
    llAddress2View = null;
    etRemarkView.setOnClickListener(null);
    etRemarkView = null;
    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
  }
}
