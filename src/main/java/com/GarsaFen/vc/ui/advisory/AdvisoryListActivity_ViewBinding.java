/*
 * Binds AdvisoryListActivity's annotated fields to views found by id and routes clicks on the back
 * and search icons to onViewClicked. The two clickable views are kept in fields so unbind can
 * remove their listeners. unbind clears every bound field on the activity and may run only once.
 */
package com.GarsaFen.vc.ui.advisory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <b>Description:</b> 资讯列表
 */


public class AdvisoryListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target means the bindings are already released.
   */
  private AdvisoryListActivity target;

  private View view7f0901d4;
  private View view7f0902cb;

  @UiThread
  public AdvisoryListActivity_ViewBinding(AdvisoryListActivity target) {
    // Without an explicit root, lookups start from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvisoryListActivity_ViewBinding(final AdvisoryListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the message text names the
    // field and method for that failure.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901d4 = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.main1UedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main1_ued_refreshLayout, "field 'main1UedRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisoryListActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llParent = null;
    target.rvList = null;
    target.main1UedRefreshLayout = null;

    // Listeners are detached so the held views no longer call back into the activity.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
  }
}
