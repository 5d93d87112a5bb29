/*
 * Binds the order screen's views to fields on IntegralPlaceOrderActivity and routes clicks from
 * six views to its onViewClicked. The constructor looks up each view by id under the source view,
 * failing if any is absent, casts it to the field's type and stores it on the target. Clickable
 * views are also kept in private fields here. unbind() reverses this: it nulls the target's fields
 * and detaches each listener, and it may run only once per binding.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * 积分商城提交订单
 */
public class IntegralPlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private IntegralPlaceOrderActivity target;

  /**
   * These six hold the views that received a click listener, so unbind can remove exactly those
   * listeners after the activity's fields are cleared.
   */
  private View imgBackView;
  private View llAddressView;
  private View llAddress2View;
  private View llPeisongView;
  private View etRemarkView;
  private View tvSubmitOrderView;

  @UiThread
  public IntegralPlaceOrderActivity_ViewBinding(IntegralPlaceOrderActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content hierarchy; call after the layout is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralPlaceOrderActivity_ViewBinding(final IntegralPlaceOrderActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing; the string names the field and method in that
    // error message.
    target.vStatusBarHeight = Utils.findRequiredView(source, R.id.v_status_bar_height, "field 'vStatusBarHeight'");
    View view;
    // One local view is reused for every clickable lookup: it is cast and stored on the target,
    // kept in a field for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a further click posted before the current one finishes,
    // which blocks double taps; all clickable views pass the tapped View to the same
    // onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address2, "field 'llAddress2' and method 'onViewClicked'");
    target.llAddress2 = Utils.castView(view, R.id.ll_address2, "field 'llAddress2'", LinearLayout.class);
    llAddress2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPeisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tvPeisong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_peisong, "field 'llPeisong' and method 'onViewClicked'");
    target.llPeisong = Utils.castView(view, R.id.ll_peisong, "field 'llPeisong'", LinearLayout.class);
    llPeisongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPeisongInfo = Utils.findRequiredViewAsType(source, R.id.ll_peisong_info, "field 'llPeisongInfo'", LinearLayout.class);
    // The field listCommodity is bound to the layout id myListView, so the field and id names
    // differ here.
    target.listCommodity = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'listCommodity'", EasyRecyclerView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark' and method 'onViewClicked'");
    // Bound as a TextView and given a click listener, so taps on the remark field are also
    // delivered to onViewClicked.
    target.etRemark = Utils.castView(view, R.id.et_remark, "field 'etRemark'", TextView.class);
    etRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cbPrivacy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
    // tvSubmitOrder is cast to LinearLayout, so in the layout this id must be a LinearLayout, not
    // a TextView, or castView throws.
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", LinearLayout.class);
    tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.rlYinsi = Utils.findRequiredViewAsType(source, R.id.rl_yinsi, "field 'rlYinsi'", RelativeLayout.class);
    target.llShuoming = Utils.findRequiredViewAsType(source, R.id.ll_shuoming, "field 'llShuoming'", LinearLayout.class);
    target.llShuoming2 = Utils.findRequiredViewAsType(source, R.id.ll_shuoming2, "field 'llShuoming2'", LinearLayout.class);
    target.ll_yunfeixian = Utils.findRequiredViewAsType(source, R.id.ll_yunfeixian, "field 'll_yunfeixian'", LinearLayout.class);
    target.myListView2 = Utils.findRequiredViewAsType(source, R.id.myListView2, "field 'myListView2'", EasyRecyclerView.class);
    target.imgXiala = Utils.findRequiredViewAsType(source, R.id.img_xiala, "field 'imgXiala'", ImageView.class);
    target.llGengduomendian = Utils.findRequiredViewAsType(source, R.id.ll_gengduomendian, "field 'llGengduomendian'", LinearLayout.class);
    target.llFuwumendian = Utils.findRequiredViewAsType(source, R.id.ll_fuwumendian, "field 'llFuwumendian'", LinearLayout.class);
    target.tvYunfeixian = Utils.findRequiredViewAsType(source, R.id.tv_yunfeixian, "field 'tvYunfeixian'", TextView.class);
    target.cbYunfeixian = Utils.findRequiredViewAsType(source, R.id.cb_yunfeixian, "field 'cbYunfeixian'", CheckBox.class);
    target.llShiwu = Utils.findRequiredViewAsType(source, R.id.ll_shiwu, "field 'llShiwu'", LinearLayout.class);
    target.llXuniMoney = Utils.findRequiredViewAsType(source, R.id.ll_xuni_money, "field 'llXuniMoney'", LinearLayout.class);
    target.lineMoney = Utils.findRequiredView(source, R.id.line_money, "field 'lineMoney'");
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    target.tvXiala = Utils.findRequiredViewAsType(source, R.id.tv_xiala, "field 'tvXiala'", TextView.class);
    target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralPlaceOrderActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding drops its reference to the activity; the local copy is used for
    // the remaining resets.
    this.target = null;

    // Nulling every bound field lets the views be collected once the activity's layout is gone,
    // and makes any later use of them fail with a NullPointerException.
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
    target.llPeisongInfo = null;
    target.listCommodity = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.etRemark = null;
    target.cbPrivacy = null;
    target.tvSubmitOrder = null;
    target.mRootView = null;
    target.rlYinsi = null;
    target.llShuoming = null;
    target.llShuoming2 = null;
    target.ll_yunfeixian = null;
    target.myListView2 = null;
    target.imgXiala = null;
    target.llGengduomendian = null;
    target.llFuwumendian = null;
    target.tvYunfeixian = null;
    target.cbYunfeixian = null;
    target.llShiwu = null;
    target.llXuniMoney = null;
    target.lineMoney = null;
    target.tvMoney3 = null;
    target.tvXiala = null;
    target.ll_submit = null;

    // Listeners are removed through the kept views, not through target fields, because those were
    // just set to null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llAddress2View.setOnClickListener(null);
    llAddress2View = null;
    llPeisongView.setOnClickListener(null);
    llPeisongView = null;
    etRemarkView.setOnClickListener(null);
    etRemarkView = null;
    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
  }
}
