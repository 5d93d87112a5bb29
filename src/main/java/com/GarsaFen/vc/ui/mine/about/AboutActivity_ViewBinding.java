/*
 * Binds AboutActivity's back button, title and view fields from the layout and routes back-button
 * clicks to onViewClicked. unbind clears all of them and may run only once.
 */
package com.GarsaFen.vc.ui.mine.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View ivBackView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // img_back is looked up once and serves both as the imgBack field, after a cast check to
    // ImageView, and as the click target. The description string names both uses in the error
    // thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    ivBackView = view;
    // The debounced handler calls onViewClicked with no argument, which matches its no-parameter
    // signature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.view = null;

    // ivBackView holds the same view as imgBack, so its listener can still be removed after the
    // field has been nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
