/*
 * Wires PointsListActivity's views to its fields. It routes clicks on the back button, the clear
 * button, and the recommend and sort rows to the activity's one onViewClicked handler. The
 * constructor finds each view by id in the source view, casts it and stores it on the activity,
 * and also keeps the four clickable views in private fields. unbind must run only once: it clears
 * the activity's view fields and detaches those click listeners, and a second call throws.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.List;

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

public class PointsListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether unbinding has already happened.
   */
  private PointsListActivity target;

  /**
   * Clickable views are held here only so unbind can detach their listeners.
   */
  private View ivBackView;
  private View ivCleanView;

  private View llCommendView;

  private View llSortView;

  @UiThread
  public PointsListActivity_ViewBinding(PointsListActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsListActivity_ViewBinding(final PointsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, using this description
    // to name the field and method. A layout missing any of these ids therefore fails at bind time
    // rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeat clicks that arrive before its posted re-enable runs,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one handler can serve all four clickable views.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no field in this
    // class.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClean, "field 'ivClean' and method 'onViewClicked'");
    target.ivClean = Utils.castView(view, R.id.ivClean, "field 'ivClean'", ImageView.class);
    ivCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommend = Utils.findRequiredViewAsType(source, R.id.tvCommend, "field 'tvCommend'", TextView.class);
    target.ivCommend = Utils.findRequiredViewAsType(source, R.id.ivCommend, "field 'ivCommend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCommend, "field 'llCommend' and method 'onViewClicked'");
    target.llCommend = Utils.castView(view, R.id.llCommend, "field 'llCommend'", LinearLayout.class);
    llCommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llSort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.llSort, "field 'llSort'", LinearLayout.class);
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsListActivity target = this.target;
    // Guards against a second unbind. target is nulled before the fields are cleared, so any later
    // call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivClean = null;
    target.tvCommend = null;
    target.ivCommend = null;
    target.llCommend = null;
    target.tvSort = null;
    target.ivSort = null;
    target.llSort = null;
    target.rvList = null;
    target.refresh = null;

    // Listeners are removed through the stored views rather than the activity's fields, because
    // those fields were already nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCleanView.setOnClickListener(null);
    ivCleanView = null;
    llCommendView.setOnClickListener(null);
    llCommendView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
  }
}
