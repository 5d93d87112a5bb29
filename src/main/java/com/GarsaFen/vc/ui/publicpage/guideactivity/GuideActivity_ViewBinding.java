/*
 * ButterKnife binding for GuideActivity: it finds the guide ViewPager in the activity's decor view
 * and stores it in vpGuide, and unbind clears that field once.
 */
package com.GarsaFen.vc.ui.publicpage.guideactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks vp_activity_guide or that view is not a ViewPager; the quoted
    // field name appears in the error.
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_activity_guide, "field 'vpGuide'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
  }
}
