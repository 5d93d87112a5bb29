/*
 * Binds the ButterKnife fields of StoreUserListActivity to views under a given root and routes
 * clicks on the back icon, search box and clear icon to its onClick. unbind nulls every bound
 * field and removes each click listener set here, and it may run only once per binding.
 */
package com.GarsaFen.vc.ui.mine.generalize.storeUserList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreUserListActivity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind, and a null target marks the binding as already cleared.
   */
  private StoreUserListActivity target;

  /**
   * The three clickable views are kept so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View imgBackView;

  private View etSearchView;

  private View imgDeleteView;

  @UiThread
  public StoreUserListActivity_ViewBinding(StoreUserListActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreUserListActivity_ViewBinding(final StoreUserListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // has the wrong type; the description strings name the field in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener passes only one click through at a time, which drops rapid
    // repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_content_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_content_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = Utils.castView(view, R.id.iv_clear, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSreach = Utils.findRequiredViewAsType(source, R.id.ll_sreach, "field 'llSreach'", LinearLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.main1UedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rfreshLayout, "field 'main1UedRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreUserListActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.imgDelete = null;
    target.llSreach = null;
    target.tvSize = null;
    target.main1UedRefreshLayout = null;
    target.recyclerView = null;

    // Clearing the listeners means the views no longer reach the activity through these click
    // callbacks.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
