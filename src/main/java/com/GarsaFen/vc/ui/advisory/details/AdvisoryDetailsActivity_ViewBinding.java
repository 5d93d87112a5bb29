/*
 * Looks up the article-details screen's views under a given root view and stores them in the
 * activity's fields. Taps on the back icon and the share icon go to the activity's single
 * onViewClicked handler through debouncing listeners. Each required lookup throws if the id is
 * missing or the view has the wrong type, so the layout must already be set. unbind clears every
 * field and both listeners, and a second call throws because the target is already null.
 */
package com.GarsaFen.vc.ui.advisory.details;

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

public class AdvisoryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AdvisoryDetailsActivity target;

  /**
   * Back icon, kept so unbind can detach its click listener.
   */
  private View view7f0901d4;

  /**
   * Share icon, kept for the same reason as the back icon.
   */
  private View view7f0902cb;

  @UiThread
  public AdvisoryDetailsActivity_ViewBinding(AdvisoryDetailsActivity target) {
    // Looks up views under the window's decor view, which holds the content set in the activity's
    // init.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvisoryDetailsActivity_ViewBinding(final AdvisoryDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901d4 = view;
    // Debouncing drops rapid repeat taps, so a double tap on back triggers finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Back and share share one handler, which switches on the view id.
        target.onViewClicked(v);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.main1UedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main1_ued_refreshLayout, "field 'main1UedRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisoryDetailsActivity target = this.target;
    // Stops a repeated unbind from silently running on already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llParent = null;
    target.rvList = null;
    target.main1UedRefreshLayout = null;

    // Removing the listeners cuts their reference to the activity so no tap reaches it after
    // unbind.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
  }
}
