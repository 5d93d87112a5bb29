/*
 * Connects the annotated fields of PromoteGiveActivity to the views in its layout. Clicks on
 * ivBack, tvTitleLeft, tvTitleRight, tvBtn and llSearch are routed to onViewClicked. The
 * constructor looks up every view by id and fails if one is missing or has the wrong type. It
 * keeps the clickable views so that unbind can detach their listeners. unbind clears all fields
 * and listeners and may run only once per binding.
 */
package com.GarsaFen.vc.ui.activitys.promote.give;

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

public class PromoteGiveActivity_ViewBinding implements Unbinder {
  private PromoteGiveActivity target;

  /**
   * Clickable views are held separately so unbind can still remove their listeners after it has
   * nulled the activity's fields.
   */
  private View ivBackClickView;
  private View tvTitleLeftClickView;
  private View tvTitleRightClickView;
  private View tvBtnClickView;
  private View llSearchClickView;

  @UiThread
  public PromoteGiveActivity_ViewBinding(PromoteGiveActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id, so
    // the content view must already be set, as init does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoteGiveActivity_ViewBinding(final PromoteGiveActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and cast to its field type. It then gets a debouncing
    // listener that ignores rapid repeat clicks before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDate and vTitle are only looked up and get no click handling.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.vTitle = Utils.findRequiredView(source, R.id.vTitle, "field 'vTitle'");
    view = Utils.findRequiredView(source, R.id.tvTitleLeft, "field 'tvTitleLeft' and method 'onViewClicked'");
    target.tvTitleLeft = Utils.castView(view, R.id.tvTitleLeft, "field 'tvTitleLeft'", TextView.class);
    tvTitleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitleRight, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.rvPhones = Utils.findRequiredViewAsType(source, R.id.rvPhones, "field 'rvPhones'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    tvBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteGiveActivity target = this.target;
    // A second call finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvDate = null;
    target.vTitle = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.etPhone = null;
    target.rvPhones = null;
    target.tvBtn = null;
    target.rvSearch = null;
    target.llSearch = null;

    // Removing the listeners drops the references that lead from these views back to the activity
    // through onViewClicked.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvTitleLeftClickView.setOnClickListener(null);
    tvTitleLeftClickView = null;
    tvTitleRightClickView.setOnClickListener(null);
    tvTitleRightClickView = null;
    tvBtnClickView.setOnClickListener(null);
    tvBtnClickView = null;
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
  }
}
