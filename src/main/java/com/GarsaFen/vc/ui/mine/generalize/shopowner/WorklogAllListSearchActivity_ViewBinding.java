/*
 * Connects WorklogAllListSearchActivity's annotated fields to the views in its layout and routes
 * clicks on five of them to onViewClicked; unbind undoes both. The two-argument constructor does
 * the work, and the one-argument form uses the window's decor view as the root. Each required
 * lookup fails if the id is missing or the view has the wrong type. The View fields keep the
 * clickable views so unbind can detach their listeners after the target's fields are nulled.
 */
package com.GarsaFen.vc.ui.mine.generalize.shopowner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class WorklogAllListSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private WorklogAllListSearchActivity target;

  /**
   * Held only so unbind can remove the click listeners. tvQueding here is the view, not the
   * activity's field of the same name.
   */
  private View imgDeleteView;
  private View tvRiqiView;
  private View tvQuxiaoView;
  private View tvChongzhiView;
  private View tvQueding;

  @UiThread
  public WorklogAllListSearchActivity_ViewBinding(WorklogAllListSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorklogAllListSearchActivity_ViewBinding(final WorklogAllListSearchActivity target, View source) {
    this.target = target;

    View view;
    // The keyword field gets a typed lookup only, with no click listener.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the activity's handler
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Each clickable view is bound the same way: find, cast, remember, then attach the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onViewClicked'");
    target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    tvQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_riqi, "field 'tvRiqi' and method 'onViewClicked'");
    target.tvRiqi = Utils.castView(view, R.id.tv_riqi, "field 'tvRiqi'", TextView.class);
    tvRiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
    target.tvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    tvChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    tvQueding = view;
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
    WorklogAllListSearchActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls the activity's view references so the views are no longer held through it.
    target.etContent = null;
    target.imgDelete = null;
    target.tvQuxiao = null;
    target.tvRiqi = null;
    target.tvChongzhi = null;
    target.tvQueding = null;

    // Detaching the listeners removes each view's link back to the activity.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
    tvRiqiView.setOnClickListener(null);
    tvRiqiView = null;
    tvChongzhiView.setOnClickListener(null);
    tvChongzhiView = null;
    tvQueding.setOnClickListener(null);
    tvQueding = null;
  }
}
