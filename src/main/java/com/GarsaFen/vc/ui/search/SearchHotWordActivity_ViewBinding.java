/*
 * Connects SearchHotWordActivity's fields to views in its layout and routes taps on the cancel,
 * delete, more-history and clear views to onViewClicked. The constructor looks up each id once and
 * fails if a required view is absent. It keeps the four clickable views in fields so unbind can
 * detach their listeners. unbind works only once: it nulls every bound field and listener, and a
 * second call throws.
 */
package com.GarsaFen.vc.ui.search;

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

public class SearchHotWordActivity_ViewBinding implements Unbinder {
  private SearchHotWordActivity target;

  private View cancelView;

  private View delView;

  private View historyMoreView;

  private View clearView;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's content view has
   * to be set before this runs.
   */
  @UiThread
  public SearchHotWordActivity_ViewBinding(SearchHotWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHotWordActivity_ViewBinding(final SearchHotWordActivity target, View source) {
    this.target = target;

    View view;
    target.etContentSearch = Utils.findRequiredViewAsType(source, R.id.et_content_search, "field 'etContentSearch'", EditText.class);
    target.llSreach = Utils.findRequiredViewAsType(source, R.id.ll_sreach, "field 'llSreach'", LinearLayout.class);
    // Looked up as a plain View first so the same reference can take a click listener, be cast for
    // the field and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    cancelView = view;
    // The debouncing listener filters rapid repeated taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flLocation = Utils.findRequiredViewAsType(source, R.id.fl_location, "field 'flLocation'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_history_more, "field 'llHistoryMore' and method 'onViewClicked'");
    target.llHistoryMore = Utils.castView(view, R.id.ll_history_more, "field 'llHistoryMore'", LinearLayout.class);
    historyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vLine is declared as a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.flRecommend = Utils.findRequiredViewAsType(source, R.id.fl_recommend, "field 'flRecommend'", FlowLayout.class);
    target.rvSearchNotify = Utils.findRequiredViewAsType(source, R.id.rv_search_word, "field 'rvSearchNotify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExpandHistory = Utils.findRequiredViewAsType(source, R.id.tv_expand_history, "field 'tvExpandHistory'", TextView.class);
    target.llSearchHistroy = Utils.findRequiredViewAsType(source, R.id.ll_search_histroy, "field 'llSearchHistroy'", LinearLayout.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotWordActivity target = this.target;
    // Clearing target straight after the check makes any later call fail here.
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

    // Listeners are removed so these views no longer hold references into the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    delView.setOnClickListener(null);
    delView = null;
    historyMoreView.setOnClickListener(null);
    historyMoreView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
