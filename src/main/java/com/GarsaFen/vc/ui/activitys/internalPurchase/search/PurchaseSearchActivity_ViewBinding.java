/*
 * Wires PurchaseSearchActivity's annotated fields and its onViewClicked handler to views in a
 * layout, and undoes that in unbind. The constructor looks up each required view by id and casts
 * it to the field's type. For the four clickable views, it also keeps a reference and installs a
 * debouncing listener that forwards to onViewClicked. unbind nulls those fields, detaches the
 * listeners, and can run only once.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.GarsaFen.vc.views.flowlayout.FlowLayout;

public class PurchaseSearchActivity_ViewBinding implements Unbinder {
  private PurchaseSearchActivity target;

  private View tvCancleView;

  private View ivDelView;

  private View llHistoryMoreView;

  private View ivClearView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs, or the lookups fail.
   */
  @UiThread
  public PurchaseSearchActivity_ViewBinding(PurchaseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws, naming the quoted field, if the id is missing or the view has
   * the wrong type. A layout change that drops one of these ids therefore fails at bind time
   * rather than later.
   */
  @UiThread
  public PurchaseSearchActivity_ViewBinding(final PurchaseSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etContentSearch = Utils.findRequiredViewAsType(source, R.id.et_content_search, "field 'etContentSearch'", EditText.class);
    target.llSreach = Utils.findRequiredViewAsType(source, R.id.ll_sreach, "field 'llSreach'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on cancel or
    // delete runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flLocation = Utils.findRequiredViewAsType(source, R.id.fl_location, "field 'flLocation'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_history_more, "field 'llHistoryMore' and method 'onViewClicked'");
    target.llHistoryMore = Utils.castView(view, R.id.ll_history_more, "field 'llHistoryMore'", LinearLayout.class);
    llHistoryMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.flRecommend = Utils.findRequiredViewAsType(source, R.id.fl_recommend, "field 'flRecommend'", FlowLayout.class);
    target.rvSearchNotify = Utils.findRequiredViewAsType(source, R.id.rv_search_word, "field 'rvSearchNotify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpandHistory = Utils.findRequiredViewAsType(source, R.id.tv_expand_history, "field 'tvExpandHistory'", TextView.class);
    target.llSearchHistroy = Utils.findRequiredViewAsType(source, R.id.ll_search_histroy, "field 'llSearchHistroy'", LinearLayout.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseSearchActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContentSearch = null;
    target.llSreach = null;
    target.tvCancle = null;
    target.ivDel = null;
    target.flLocation = null;
    target.llHistoryMore = null;
    target.vLine = null;
    target.flRecommend = null;
    target.rvSearchNotify = null;
    target.ivClear = null;
    target.tvExpandHistory = null;
    target.llSearchHistroy = null;
    target.imgMore = null;

    // The anonymous listeners capture target, so they are detached to let the activity be
    // released.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    llHistoryMoreView.setOnClickListener(null);
    llHistoryMoreView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
