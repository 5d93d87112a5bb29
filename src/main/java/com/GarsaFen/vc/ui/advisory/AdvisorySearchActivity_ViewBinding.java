/*
 * Looks up the search screen's views under a given root view, stores them in the activity's
 * fields, and sends taps on the clear icon and the cancel text to the activity's single
 * onViewClicked handler. Each lookup throws if the id is missing or the view has the wrong type,
 * so construction needs the activity's layout already in place. unbind clears every field and
 * detaches both click listeners. It can run only once, because the target it nulls is also what a
 * second call checks.
 */
package com.GarsaFen.vc.ui.advisory;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvisorySearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private AdvisorySearchActivity target;

  /**
   * Clear icon, kept so unbind can remove the listener set on it.
   */
  private View view7f090276;

  /**
   * Cancel text, kept for the same reason as the clear icon.
   */
  private View view7f0906cc;

  @UiThread
  public AdvisorySearchActivity_ViewBinding(AdvisorySearchActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvisorySearchActivity_ViewBinding(final AdvisorySearchActivity target, View source) {
    this.target = target;

    View view;
    target.etContentSearch = Utils.findRequiredViewAsType(source, R.id.et_content_search, "field 'etContentSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f090276 = view;
    // The debouncing listener drops rapid repeat taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both the clear icon and cancel text call this same handler, which has to tell them apart
        // by view id.
        target.onViewClicked(v);
      }
    });
    target.llSreach = Utils.findRequiredViewAsType(source, R.id.ll_sreach, "field 'llSreach'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view7f0906cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.main1UedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main1_ued_refreshLayout, "field 'main1UedRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisorySearchActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear already-null state without any
    // signal.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContentSearch = null;
    target.ivClear = null;
    target.llSreach = null;
    target.tvCancle = null;
    target.rvList = null;
    target.main1UedRefreshLayout = null;

    // Detaching the listeners matters because each anonymous listener holds the target activity
    // and would keep calling it after unbind.
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f0906cc.setOnClickListener(null);
    view7f0906cc = null;
  }
}
