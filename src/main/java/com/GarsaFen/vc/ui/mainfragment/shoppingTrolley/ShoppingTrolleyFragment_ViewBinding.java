/*
 * Connects ShoppingTrolleyFragment to its layout: the constructor finds each view by id in source,
 * checks its class, stores it in the fragment's field and, for six of them, sets a click listener
 * that calls target.onViewClicked. It keeps the fragment and those six clickable views so unbind
 * can later null every field and remove every listener. Construction must come before unbind, and
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.GarsaFen.vc.ui.mainfragment.shoppingTrolley;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingTrolleyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null and checks it to detect a second call.
   */
  private ShoppingTrolleyFragment target;

  /**
   * The six view fields keep the clickable views so unbind can still reach them to remove
   * listeners after the fragment's own fields are cleared.
   */
  private View view7f0901d4;

  private View view7f09082b;

  private View view7f09008a;

  private View view7f0906de;

  private View view7f090706;

  private View view7f0906b5;

  /**
   * Runs on the UI thread; a required id missing from source, or a view of the wrong class, throws
   * here, so the layout must contain every id below.
   */
  @UiThread
  public ShoppingTrolleyFragment_ViewBinding(final ShoppingTrolleyFragment target, View source) {
    this.target = target;

    View view;
    // The description string is what the error message shows when R.id.img_back is absent.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901d4 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another; every listener
    // here forwards to the same onViewClicked, so the fragment must tell views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as tvTitle get no listener and no saved view reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f09082b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The CheckBox is wired through a click listener, not a checked-change listener, so only taps
    // reach onViewClicked; a setChecked call in code does not.
    view = Utils.findRequiredView(source, R.id.cb_select_all_compile, "field 'cbSelectAllCompile' and method 'onViewClicked'");
    target.cbSelectAllCompile = Utils.castView(view, R.id.cb_select_all_compile, "field 'cbSelectAllCompile'", CheckBox.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view7f0906de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f090706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCompile = Utils.findRequiredViewAsType(source, R.id.ll_compile, "field 'llCompile'", LinearLayout.class);
    target.tvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'tvTotalPrices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tvAffirm' and method 'onViewClicked'");
    target.tvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
    view7f0906b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAffirm = Utils.findRequiredViewAsType(source, R.id.ll_affirm, "field 'llAffirm'", LinearLayout.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.rfreshLayout = Utils.findRequiredViewAsType(source, R.id.rfreshLayout, "field 'rfreshLayout'", SmartRefreshLayout.class);
    // vStatusBarHeight is kept as a plain View, so no class check is made.
    target.vStatusBarHeight = Utils.findRequiredView(source, R.id.v_status_bar_height, "field 'vStatusBarHeight'");
    target.tvTotalPrices2 = Utils.findRequiredViewAsType(source, R.id.tv_total_prices2, "field 'tvTotalPrices2'", TextView.class);
    target.tvYouhuiTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_youhui_total_prices, "field 'tvYouhuiTotalPrices'", TextView.class);
    target.tvYouhuiTotalPrices2 = Utils.findRequiredViewAsType(source, R.id.tv_youhui_total_prices2, "field 'tvYouhuiTotalPrices2'", TextView.class);
    // The view with id rl_youhui_prices must be a RelativeLayout, or castView throws.
    target.llYouhuiPrices = Utils.findRequiredViewAsType(source, R.id.rl_youhui_prices, "field 'llYouhuiPrices'", RelativeLayout.class);
  }

  /**
   * CallSuper means a subclass overriding unbind has to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingTrolleyFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer points at the fragment.
    this.target = null;

    // Nulling the fragment's view fields lets the views be released while the fragment object
    // lives on.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.cbSelectAllCompile = null;
    target.tvCollect = null;
    target.tvDelete = null;
    target.llCompile = null;
    target.tvTotalPrices = null;
    target.tvAffirm = null;
    target.llAffirm = null;
    target.easyRecyclerView = null;
    target.rfreshLayout = null;
    target.vStatusBarHeight = null;
    target.tvTotalPrices2 = null;
    target.tvYouhuiTotalPrices = null;
    target.tvYouhuiTotalPrices2 = null;
    target.llYouhuiPrices = null;

    // Removing each listener drops the anonymous listener that captures target, so the view no
    // longer keeps the fragment reachable.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f09082b.setOnClickListener(null);
    view7f09082b = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f0906de.setOnClickListener(null);
    view7f0906de = null;
    view7f090706.setOnClickListener(null);
    view7f090706 = null;
    view7f0906b5.setOnClickListener(null);
    view7f0906b5 = null;
  }
}
