/*
 * Finds the views of a CommonH5Activity layout, stores them in the activity's fields, and sends
 * clicks on the back and right icons to onViewClicked; unbind undoes all of this. The one-argument
 * constructor binds against the window's decor view, so the activity's content view must already
 * be set. Each lookup throws if its id is missing or has the wrong type, so the layout must
 * contain every id used here.
 */
package com.GarsaFen.vc.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class CommonH5Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, so a second unbind call fails.
   */
  private CommonH5Activity target;

  /**
   * These are the views that carry click listeners, kept so unbind can detach them.
   */
  private View imgBackView;
  private View ivRightView;

  @UiThread
  public CommonH5Activity_ViewBinding(CommonH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonH5Activity_ViewBinding(final CommonH5Activity target, View source) {
    this.target = target;

    View view;
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pbProgress'", ProgressBar.class);
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wvWeb'", WebView.class);
    target.ivNetNol = Utils.findRequiredViewAsType(source, R.id.iv_net_nol, "field 'ivNetNol'", ImageView.class);
    target.tvNol = Utils.findRequiredViewAsType(source, R.id.tv_nol, "field 'tvNol'", TextView.class);
    // Both the field and the click handler need this view, so it is looked up once without a type
    // and then cast.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonH5Activity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbProgress = null;
    target.wvWeb = null;
    target.ivNetNol = null;
    target.tvNol = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llParent = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
