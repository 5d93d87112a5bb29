/*
 * Connects IntegralOrderlistActivity's annotated fields to views found under a source view and
 * routes clicks on the back, search, clear and cancel views to its onViewClicked. The constructor
 * fills every field and keeps the four clickable views in its own fields so that unbind can detach
 * their listeners. unbind then nulls everything and may run only once.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralOrderlistActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private IntegralOrderlistActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f0901d4;

  private View view7f09082b;

  private View view7f0901d9;

  private View view7f0906ca;

  @UiThread
  public IntegralOrderlistActivity_ViewBinding(IntegralOrderlistActivity target) {
    // The activity form binds against the window's decor view, so lookups cover the whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOrderlistActivity_ViewBinding(final IntegralOrderlistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901d4 = view;
    // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f09082b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listOrder = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'listOrder'", EasyRecyclerView.class);
    target.rfreshLayout = Utils.findRequiredViewAsType(source, R.id.rfreshLayout, "field 'rfreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view7f0901d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f0906ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralOrderlistActivity target = this.target;
    // A second unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.listOrder = null;
    target.rfreshLayout = null;
    target.etSearch = null;
    target.imgDelete = null;
    target.tvCancel = null;
    target.llSearch = null;
    target.llTitle = null;

    // Listeners are removed so the views no longer reference the activity through them.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f09082b.setOnClickListener(null);
    view7f09082b = null;
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    view7f0906ca.setOnClickListener(null);
    view7f0906ca = null;
  }
}
