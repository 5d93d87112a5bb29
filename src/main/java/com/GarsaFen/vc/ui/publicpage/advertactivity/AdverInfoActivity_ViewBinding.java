/*
 * Butter Knife binding that sets AdverInfoActivity.webView from the R.id.webview view and clears
 * it again on unbind.
 */
package com.GarsaFen.vc.ui.publicpage.advertactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class AdverInfoActivity_ViewBinding implements Unbinder {
  private AdverInfoActivity target;

  @UiThread
  public AdverInfoActivity_ViewBinding(AdverInfoActivity target) {
    // With no source view given, the lookup runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdverInfoActivity_ViewBinding(AdverInfoActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no such view or it is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdverInfoActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
