/*
 * Binds the promotions activity's layout views to its fields and routes eleven clickable views to
 * one shared onViewClicked handler. The two-argument constructor does all lookups at once, so it
 * must run on the UI thread after the layout is inflated. unbind() reverses the work: it nulls
 * every bound field on the activity and detaches every listener, and it may be called only once.
 * The view* fields keep the clicked views here, so listeners can still be removed after the
 * activity's own fields are nulled.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.promotions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchasePromotionsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null is how unbind detects a second call.
   */
  private PurchasePromotionsActivity target;

  /**
   * Each view* field holds a view that got a click listener, independent of the activity field of
   * the same view, which unbind clears first.
   */
  private View viewIvTop;

  private View viewLlChoose;

  private View viewIvBack;

  private View viewIvClear;

  private View viewLlSreach;

  private View viewLlComplex;

  private View viewLlQuantity;

  private View viewLlPrice;

  private View viewTvDrawerChongzhi;

  private View viewTvDrawerOk;

  private View viewTvToCart;

  @UiThread
  public PurchasePromotionsActivity_ViewBinding(PurchasePromotionsActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasePromotionsActivity_ViewBinding(final PurchasePromotionsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the field name if the layout
    // uses another type.
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    viewIvTop = view;
    // Butter Knife's debouncing listener ignores a click that arrives right after another
    // debounced click, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view lands in the same method, so the activity must tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and type
    // check in one call; no reference is kept since there is no listener to remove.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.etHint = Utils.findRequiredViewAsType(source, R.id.et_hint, "field 'etHint'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
    target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    viewLlChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llComplexSelectList = Utils.findRequiredViewAsType(source, R.id.ll_complex_select_list, "field 'llComplexSelectList'", LinearLayout.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binding as TextView also accepts an EditText in the layout, because EditText is a TextView
    // subclass.
    target.etContentSearch = Utils.findRequiredViewAsType(source, R.id.et_content_search, "field 'etContentSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOneSelect = Utils.findRequiredViewAsType(source, R.id.ll_one_select, "field 'llOneSelect'", LinearLayout.class);
    target.llUnlineComplex = Utils.findRequiredViewAsType(source, R.id.ll_unline_complex, "field 'llUnlineComplex'", LinearLayout.class);
    target.llUnlineQuantity = Utils.findRequiredViewAsType(source, R.id.ll_unline_quantity, "field 'llUnlineQuantity'", LinearLayout.class);
    target.llUnlinePrice = Utils.findRequiredViewAsType(source, R.id.ll_unline_price, "field 'llUnlinePrice'", LinearLayout.class);
    target.llUnline = Utils.findRequiredViewAsType(source, R.id.ll_unline, "field 'llUnline'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sreach, "field 'llSreach' and method 'onViewClicked'");
    target.llSreach = Utils.castView(view, R.id.ll_sreach, "field 'llSreach'", LinearLayout.class);
    viewLlSreach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complex, "field 'llComplex' and method 'onViewClicked'");
    target.llComplex = Utils.castView(view, R.id.ll_complex, "field 'llComplex'", LinearLayout.class);
    viewLlComplex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quantity, "field 'llQuantity' and method 'onViewClicked'");
    target.llQuantity = Utils.castView(view, R.id.ll_quantity, "field 'llQuantity'", LinearLayout.class);
    viewLlQuantity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivProductTop = Utils.findRequiredViewAsType(source, R.id.iv_product_top, "field 'ivProductTop'", ImageView.class);
    target.ivProductBottom = Utils.findRequiredViewAsType(source, R.id.iv_product_bottom, "field 'ivProductBottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etPriceLow = Utils.findRequiredViewAsType(source, R.id.et_price_low, "field 'etPriceLow'", EditText.class);
    target.etPriceHigh = Utils.findRequiredViewAsType(source, R.id.et_price_high, "field 'etPriceHigh'", EditText.class);
    // The field name and the layout id differ (rvDrawerContent vs rv_content); renaming either
    // needs the other kept in step.
    target.rvDrawerContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvDrawerContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_drawer_chongzhi, "field 'tvDrawerChongzhi' and method 'onViewClicked'");
    target.tvDrawerChongzhi = Utils.castView(view, R.id.tv_drawer_chongzhi, "field 'tvDrawerChongzhi'", TextView.class);
    viewTvDrawerChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer_ok, "field 'tvDrawerOk' and method 'onViewClicked'");
    target.tvDrawerOk = Utils.castView(view, R.id.tv_drawer_ok, "field 'tvDrawerOk'", TextView.class);
    viewTvDrawerOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // Another field/id mismatch: llTopCar is bound to ll_top.
    target.llTopCar = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTopCar'", LinearLayout.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    // These ids are camelCase in the layout, unlike the snake_case ids above.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tvSumPrice, "field 'tvSumPrice'", TextView.class);
    target.tvSumHint = Utils.findRequiredViewAsType(source, R.id.tvSumHint, "field 'tvSumHint'", TextView.class);
    target.tvLookChange = Utils.findRequiredViewAsType(source, R.id.tvLookChange, "field 'tvLookChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvToCart, "field 'tvToCart' and method 'onViewClicked'");
    target.tvToCart = Utils.castView(view, R.id.tvToCart, "field 'tvToCart'", TextView.class);
    viewTvToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasePromotionsActivity target = this.target;
    // A second unbind throws instead of silently passing, because the first call leaves
    // this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that even if a later step throws, a repeat call is still
    // rejected.
    this.target = null;

    // After this the activity's view fields read null, so activity code touching them after unbind
    // would throw.
    target.ivTop = null;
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
    target.llTopCar = null;
    target.llOperation = null;
    target.tvHint = null;
    target.tvSumPrice = null;
    target.tvSumHint = null;
    target.tvLookChange = null;
    target.tvToCart = null;
    target.llLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer hold the activity.
    viewIvTop.setOnClickListener(null);
    viewIvTop = null;
    viewLlChoose.setOnClickListener(null);
    viewLlChoose = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewLlSreach.setOnClickListener(null);
    viewLlSreach = null;
    viewLlComplex.setOnClickListener(null);
    viewLlComplex = null;
    viewLlQuantity.setOnClickListener(null);
    viewLlQuantity = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewTvDrawerChongzhi.setOnClickListener(null);
    viewTvDrawerChongzhi = null;
    viewTvDrawerOk.setOnClickListener(null);
    viewTvDrawerOk = null;
    viewTvToCart.setOnClickListener(null);
    viewTvToCart = null;
  }
}
