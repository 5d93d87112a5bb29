/*
 * Connects ProductListActivity to its inflated layout. The constructor looks up each required view
 * by id and stores it in the activity's field, and it gives twelve of those views a click listener
 * that passes every click to the activity's single onViewClicked handler. The clickable views are
 * also kept in this object's own fields, so that unbind can detach their listeners later.
 * Construction must happen after the activity's layout is in place, and unbind may run only once:
 * it clears the activity's view fields first and then removes the listeners.
 */
package com.GarsaFen.vc.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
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

/**
 * Holds the activity until unbind, plus each view that got a click listener, so those listeners
 * can still be removed after the activity's fields are nulled.
 */
public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as a second call and
   * throws.
   */
  private ProductListActivity target;

  /**
   * Each of these clickable-view fields is set in the constructor right after its lookup and
   * cleared in unbind after its listener is removed.
   */
  private View ivTopView;

  private View llChooseView;

  private View ivBackView;

  private View ivClearView;

  private View llSreachView;

  private View llComplexView;

  private View llQuantityView;

  private View llPriceView;

  private View tvDrawerChongzhiView;

  private View tvDrawerOkView;

  /**
   * Holds the view with id view, which the activity also receives in its field named view; it is
   * kept like the other clickable views, only under a different name.
   */
  private View overlayView;

  private View imgIconView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view; otherwise the required lookups in the other constructor fail.
   */
  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs in layout order with no rollback: if a required id is missing, ButterKnife's
   * lookup throws an exception whose message names the field, and every field assigned before that
   * point stays assigned.
   */
  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up untyped first, so the same reference can be cast into the
    // activity field and also kept here for listener removal; the description string only feeds
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap reaches onViewClicked once; all twelve views share that one handler, which
    // receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // etHint, like etContentSearch below, is bound as a TextView, so the activity holds it through
    // that type whatever subclass the layout declares.
    target.etHint = Utils.findRequiredViewAsType(source, R.id.et_hint, "field 'etHint'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
    target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    llChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llComplexSelectList = Utils.findRequiredViewAsType(source, R.id.ll_complex_select_list, "field 'llComplexSelectList'", LinearLayout.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContentSearch = Utils.findRequiredViewAsType(source, R.id.et_content_search, "field 'etContentSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOneSelect = Utils.findRequiredViewAsType(source, R.id.ll_one_select, "field 'llOneSelect'", LinearLayout.class);
    target.llUnlineComplex = Utils.findRequiredViewAsType(source, R.id.ll_unline_complex, "field 'llUnlineComplex'", LinearLayout.class);
    target.llUnlineQuantity = Utils.findRequiredViewAsType(source, R.id.ll_unline_quantity, "field 'llUnlineQuantity'", LinearLayout.class);
    target.llUnlinePrice = Utils.findRequiredViewAsType(source, R.id.ll_unline_price, "field 'llUnlinePrice'", LinearLayout.class);
    target.llUnline = Utils.findRequiredViewAsType(source, R.id.ll_unline, "field 'llUnline'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sreach, "field 'llSreach' and method 'onViewClicked'");
    target.llSreach = Utils.castView(view, R.id.ll_sreach, "field 'llSreach'", LinearLayout.class);
    llSreachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complex, "field 'llComplex' and method 'onViewClicked'");
    target.llComplex = Utils.castView(view, R.id.ll_complex, "field 'llComplex'", LinearLayout.class);
    llComplexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quantity, "field 'llQuantity' and method 'onViewClicked'");
    target.llQuantity = Utils.castView(view, R.id.ll_quantity, "field 'llQuantity'", LinearLayout.class);
    llQuantityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivProductTop = Utils.findRequiredViewAsType(source, R.id.iv_product_top, "field 'ivProductTop'", ImageView.class);
    target.ivProductBottom = Utils.findRequiredViewAsType(source, R.id.iv_product_bottom, "field 'ivProductBottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etPriceLow = Utils.findRequiredViewAsType(source, R.id.et_price_low, "field 'etPriceLow'", EditText.class);
    target.etPriceHigh = Utils.findRequiredViewAsType(source, R.id.et_price_high, "field 'etPriceHigh'", EditText.class);
    // The activity field rvDrawerContent is bound to the layout id rv_content, whose name differs
    // from the field's.
    target.rvDrawerContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvDrawerContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_drawer_chongzhi, "field 'tvDrawerChongzhi' and method 'onViewClicked'");
    target.tvDrawerChongzhi = Utils.castView(view, R.id.tv_drawer_chongzhi, "field 'tvDrawerChongzhi'", TextView.class);
    tvDrawerChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer_ok, "field 'tvDrawerOk' and method 'onViewClicked'");
    target.tvDrawerOk = Utils.castView(view, R.id.tv_drawer_ok, "field 'tvDrawerOk'", TextView.class);
    tvDrawerOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.imgZixun = Utils.findRequiredViewAsType(source, R.id.img_zixun, "field 'imgZixun'", ImageView.class);
    // No cast is needed here because this view is stored in the activity as a plain View.
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    target.view = view;
    overlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan, "field 'tvJiesuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'");
    target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    imgIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    // The activity field llTopCar is bound to the layout id ll_top.
    target.llTopCar = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTopCar'", LinearLayout.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
  }

  /**
   * Must run exactly once; afterwards this object holds no references to the activity or its
   * views, and a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the nulling below still
    // reaches it while any repeated call already fails the null check.
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor put into the activity, so the view tree can no
    // longer be reached through the activity after unbinding.
    target.ivTop = null;
    target.tvCardNum = null;
    target.llContent = null;
    target.etHint = null;
    target.ivChoose = null;
    target.llChoose = null;
    target.llComplexSelectList = null;
    target.drawerlayout = null;
    target.ivBack = null;
    target.etContentSearch = null;
    target.ivClear = null;
    target.llOneSelect = null;
    target.llUnlineComplex = null;
    target.llUnlineQuantity = null;
    target.llUnlinePrice = null;
    target.llUnline = null;
    target.llSreach = null;
    target.llComplex = null;
    target.llQuantity = null;
    target.ivProductTop = null;
    target.ivProductBottom = null;
    target.llPrice = null;
    target.rvProduct = null;
    target.tvAddress = null;
    target.etPriceLow = null;
    target.etPriceHigh = null;
    target.rvDrawerContent = null;
    target.tvDrawerChongzhi = null;
    target.tvDrawerOk = null;
    target.srlRefresh = null;
    target.imgZixun = null;
    target.view = null;
    target.tvJiesuan = null;
    target.imgIcon = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.rlCar = null;
    target.llTopCar = null;
    target.llOperation = null;

    // Each anonymous listener holds the activity, so detaching the listeners keeps the views from
    // holding it alive; each stored view field is nulled only after its listener is removed.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    llChooseView.setOnClickListener(null);
    llChooseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    llSreachView.setOnClickListener(null);
    llSreachView = null;
    llComplexView.setOnClickListener(null);
    llComplexView = null;
    llQuantityView.setOnClickListener(null);
    llQuantityView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    tvDrawerChongzhiView.setOnClickListener(null);
    tvDrawerChongzhiView = null;
    tvDrawerOkView.setOnClickListener(null);
    tvDrawerOkView = null;
    overlayView.setOnClickListener(null);
    overlayView = null;
    imgIconView.setOnClickListener(null);
    imgIconView = null;
  }
}
