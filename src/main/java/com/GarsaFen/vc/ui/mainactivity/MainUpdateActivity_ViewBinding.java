/*
 * Binds and releases MainUpdateActivity's tvMainUpdate field for ButterKnife. The one-argument
 * constructor searches the window's decor view, the two-argument one searches a given root, and
 * unbind clears both the field and the stored target.
 */
package com.GarsaFen.vc.ui.mainactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class MainUpdateActivity_ViewBinding implements Unbinder {
  private MainUpdateActivity target;

  @UiThread
  public MainUpdateActivity_ViewBinding(MainUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainUpdateActivity_ViewBinding(MainUpdateActivity target, View source) {
    this.target = target;

    // Looks up R.id.tv_main_update under source and casts it to TextView; the quoted text names
    // the field in the error raised if the view is missing.
    target.tvMainUpdate = Utils.findRequiredViewAsType(source, R.id.tv_main_update, "field 'tvMainUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainUpdateActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainUpdate = null;
  }
}
