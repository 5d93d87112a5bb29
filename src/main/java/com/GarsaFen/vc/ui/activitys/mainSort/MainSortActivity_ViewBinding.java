/*
 * Connects MainSortActivity's annotated view fields to the views in its layout. The constructor
 * looks up each required view by id, casts it to the field's type and assigns it, and unbind later
 * nulls those fields so the activity no longer holds the views.
 */
package com.GarsaFen.vc.ui.activitys.mainSort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainSortActivity_ViewBinding implements Unbinder {
  private MainSortActivity target;

  @UiThread
  public MainSortActivity_ViewBinding(MainSortActivity target) {
    // With no source view given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainSortActivity_ViewBinding(MainSortActivity target, View source) {
    this.target = target;

    // Each lookup requires the view; the quoted field name identifies which field failed if the
    // view is missing or has the wrong type.
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvSearchHit = Utils.findRequiredViewAsType(source, R.id.tv_search_hit, "field 'tvSearchHit'", TextView.class);
    target.llSreach = Utils.findRequiredViewAsType(source, R.id.ll_sreach, "field 'llSreach'", LinearLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.ivMsgUnread = Utils.findRequiredViewAsType(source, R.id.iv_msg_unread, "field 'ivMsgUnread'", TextView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rv_classes, "field 'rvClasses'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.rlExceptionLoading = Utils.findRequiredViewAsType(source, R.id.rl_exception_loading, "field 'rlExceptionLoading'", RelativeLayout.class);
    target.llExceptionLoadingError = Utils.findRequiredViewAsType(source, R.id.ll_exception_loading_error, "field 'llExceptionLoadingError'", LinearLayout.class);
    target.rlException = Utils.findRequiredViewAsType(source, R.id.rl_exception, "field 'rlException'", RelativeLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSortActivity target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScan = null;
    target.tvSearchHit = null;
    target.llSreach = null;
    target.ivMsg = null;
    target.ivMsgUnread = null;
    target.rlMsg = null;
    target.rvClasses = null;
    target.rvContent = null;
    target.rlExceptionLoading = null;
    target.llExceptionLoadingError = null;
    target.rlException = null;
    target.srlRefresh = null;
  }
}
