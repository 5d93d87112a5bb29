/*
 * Connects ScoreListActivity's navigation bar and score text to their views and routes taps on the
 * rules text and shopping icon to onViewClicked; unbind reverses all of it.
 */
package com.GarsaFen.vc.ui.mine.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBar;

public class ScoreListActivity_ViewBinding implements Unbinder {
  private ScoreListActivity target;

  private View view7f090832;

  private View view7f0902d1;

  @UiThread
  public ScoreListActivity_ViewBinding(ScoreListActivity target) {
    // Without an explicit root, views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreListActivity_ViewBinding(final ScoreListActivity target, View source) {
    this.target = target;

    View view;
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationbar'", NavigationBar.class);
    target.tvScoreValue = Utils.findRequiredViewAsType(source, R.id.tv_score_value, "field 'tvScoreValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_score_intro, "method 'onViewClicked'");
    // The views are kept so unbind can detach their listeners.
    view7f090832 = view;
    // DebouncingOnClickListener ignores a second tap arriving before the first has been handled,
    // so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping, "method 'onViewClicked'");
    view7f0902d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.tvScoreValue = null;

    // Removing the listeners stops later taps from reaching the released activity.
    view7f090832.setOnClickListener(null);
    view7f090832 = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
  }
}
