/*
 * Copies views out of an inflated layout into the fields of a MainFragmentHome and later clears
 * them. The constructor looks up each view by resource id inside the given source view and assigns
 * it to the matching fragment field. unbind drops the fragment reference and sets every one of
 * those fields back to null, so each binding can be unbound only once.
 */
package com.GarsaFen.vc.ui.mainfragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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

public class MainFragmentHome_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private MainFragmentHome target;

  /**
   * Must run on the UI thread after the fragment's layout is inflated, since each lookup searches
   * source for an id and fails if the id is absent.
   */
  @UiThread
  public MainFragmentHome_ViewBinding(MainFragmentHome target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes ButterKnife throw an IllegalStateException
    // naming the quoted field, so the layout must contain every id below with a matching type.
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llSreach = Utils.findRequiredViewAsType(source, R.id.ll_sreach, "field 'llSreach'", LinearLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvSearchHit = Utils.findRequiredViewAsType(source, R.id.tv_search_hit, "field 'tvSearchHit'", TextView.class);
    target.ivMsgUnread = Utils.findRequiredViewAsType(source, R.id.iv_msg_unread, "field 'ivMsgUnread'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main1_ued_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View with no cast, so any view class is accepted for this id and for the
    // other findRequiredView lookups.
    target.llBg = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.animToolbar = Utils.findRequiredView(source, R.id.anim_toolbar, "field 'animToolbar'");
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.llEmptyAddress = Utils.findRequiredView(source, R.id.ll_empty_address, "field 'llEmptyAddress'");
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvEmptySettingAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_empty, "field 'tvEmptySettingAddress'", TextView.class);
    target.rlExceptionLoading = Utils.findRequiredViewAsType(source, R.id.rl_exception_loading, "field 'rlExceptionLoading'", RelativeLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_exception_loading_error, "field 'llError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is read into a local first so the field can be cleared before the views are
    // released.
    MainFragmentHome target = this.target;
    // Calling unbind a second time fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field means the fragment no longer holds the old views after its view is torn
    // down.
    target.ivScan = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.llHead = null;
    target.llSreach = null;
    target.ivMsg = null;
    target.tvSearchHit = null;
    target.ivMsgUnread = null;
    target.smartRefreshLayout = null;
    target.llBg = null;
    target.animToolbar = null;
    target.rlMsg = null;
    target.rvContent = null;
    target.llEmptyAddress = null;
    target.appbar = null;
    target.tvEmptySettingAddress = null;
    target.rlExceptionLoading = null;
    target.llError = null;
  }
}
