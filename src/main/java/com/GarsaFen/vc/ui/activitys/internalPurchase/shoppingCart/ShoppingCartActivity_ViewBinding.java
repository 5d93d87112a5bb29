/*
 * Binds the shopping-cart activity's widgets to its fields and wires its clickable controls, in
 * the ButterKnife generated-binding style. The constructor looks up each view by resource id,
 * casts it to the field's type and stores it on the activity. Six of these views also get a
 * debounced click listener that forwards to the activity's single onViewClicked handler. unbind
 * reverses this: it clears every field, detaches each listener and may run only once per binding.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private ShoppingCartActivity target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener; the
   * activity's own fields are cleared separately.
   */
  private View viewImgBack;

  private View viewTvRight;

  private View viewCbSelectAllCompile;

  private View viewTvDelete;

  private View viewCbSelectAll;

  private View viewTvAffirm;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread. A missing id or a wrong widget type makes the Utils lookup throw
   * with the quoted field description, so the layout and the fields must stay in step.
   */
  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // untyped view is also needed to attach the listener and to remember it for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops further clicks on any debounced view until the re-enable
    // posted after the first click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same handler with the clicked view, so the activity must tell
        // them apart by view id.
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listCommodity = Utils.findRequiredViewAsType(source, R.id.list_commodity, "field 'listCommodity'", RecyclerView.class);
    target.rfreshLayout = Utils.findRequiredViewAsType(source, R.id.rfreshLayout, "field 'rfreshLayout'", SmartRefreshLayout.class);
    // The edit-mode select-all checkbox is bound apart from the normal select-all further down,
    // but both route their clicks through onViewClicked.
    view = Utils.findRequiredView(source, R.id.cb_select_all_compile, "field 'cbSelectAllCompile' and method 'onViewClicked'");
    target.cbSelectAllCompile = Utils.castView(view, R.id.cb_select_all_compile, "field 'cbSelectAllCompile'", CheckBox.class);
    viewCbSelectAllCompile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCompile = Utils.findRequiredViewAsType(source, R.id.ll_compile, "field 'llCompile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onViewClicked'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    viewCbSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two total-price views, the two discount-price views and their containers are bound
    // without listeners.
    target.tvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'tvTotalPrices'", TextView.class);
    target.tvTotalPrices2 = Utils.findRequiredViewAsType(source, R.id.tv_total_prices2, "field 'tvTotalPrices2'", TextView.class);
    target.tvYouhuiTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_youhui_total_prices, "field 'tvYouhuiTotalPrices'", TextView.class);
    target.tvYouhuiTotalPrices2 = Utils.findRequiredViewAsType(source, R.id.tv_youhui_total_prices2, "field 'tvYouhuiTotalPrices2'", TextView.class);
    target.llYouhui = Utils.findRequiredViewAsType(source, R.id.ll_youhui, "field 'llYouhui'", LinearLayout.class);
    // castView checks this view against RelativeLayout, which is the type the target field is
    // declared with.
    target.llYouhuiPrices = Utils.findRequiredViewAsType(source, R.id.rl_youhui_prices, "field 'llYouhuiPrices'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tvAffirm' and method 'onViewClicked'");
    target.tvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
    viewTvAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAffirm = Utils.findRequiredViewAsType(source, R.id.ll_affirm, "field 'llAffirm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind fails fast instead of clearing an already released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; the binding's own reference
    // to the activity was cleared just above.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.listCommodity = null;
    target.rfreshLayout = null;
    target.cbSelectAllCompile = null;
    target.tvDelete = null;
    target.llCompile = null;
    target.cbSelectAll = null;
    target.tvTotalPrices = null;
    target.tvTotalPrices2 = null;
    target.tvYouhuiTotalPrices = null;
    target.tvYouhuiTotalPrices2 = null;
    target.llYouhui = null;
    target.llYouhuiPrices = null;
    target.tvAffirm = null;
    target.llAffirm = null;

    // Removing the listeners breaks the view-to-listener-to-activity chain, because each anonymous
    // listener captured the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewCbSelectAllCompile.setOnClickListener(null);
    viewCbSelectAllCompile = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewCbSelectAll.setOnClickListener(null);
    viewCbSelectAll = null;
    viewTvAffirm.setOnClickListener(null);
    viewTvAffirm = null;
  }
}
