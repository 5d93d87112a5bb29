/*
 * Binds the order-list activity's views from a view hierarchy into the activity's fields, and
 * sends clicks on the back, delete and news views to the activity's one onViewClicked handler. The
 * constructor runs each lookup and listener setup in turn. The three clickable views are also kept
 * in this object's own fields, so unbind can still reach them after it has cleared the activity's
 * fields. Lookups use findRequiredView, so the layout must already be set when binding runs.
 * unbind then releases everything, and it may be called only once.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NG_OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null marks the binding as
   * already cleared.
   */
  private NG_OrderListActivity target;

  /**
   * Kept apart from the activity's fields so unbind can remove listeners after those fields are
   * nulled.
   */
  private View viewImgBack;
  private View viewImgDelete;
  private View viewLlNews;

  @UiThread
  public NG_OrderListActivity_ViewBinding(NG_OrderListActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NG_OrderListActivity_ViewBinding(final NG_OrderListActivity target, View source) {
    this.target = target;

    View view;
    // The assignment inside the call keeps the raw View in the local variable, so the code below
    // can store it and attach the click listener.
    target.imgBack =
        Utils.castView(
            view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'"),
            R.id.img_back,
            "field 'imgBack'",
            ImageView.class);
    viewImgBack = view;
    // Butter Knife's debouncing listener ignores clicks that come in rapid succession, so a quick
    // double tap gives one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call this same handler, so onViewClicked must tell them apart
        // by the view's id.
        target.onViewClicked(v);
      }
    });
    // The search field gets no listener, so no separate view reference is kept for it.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imgDelete =
        Utils.castView(
            view =
                Utils.findRequiredView(
                    source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'"),
            R.id.img_delete,
            "field 'imgDelete'",
            ImageView.class);
    viewImgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    target.imgMsgDot = Utils.findRequiredViewAsType(source, R.id.img_msg_dot, "field 'imgMsgDot'", TextView.class);
    target.llNews =
        Utils.castView(
            view = Utils.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onViewClicked'"),
            R.id.ll_news,
            "field 'llNews'",
            RelativeLayout.class);
    viewLlNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listOrder =
        Utils.findRequiredViewAsType(
            source, R.id.list_order, "field 'listOrder'", EasyRecyclerView.class);
    target.rfreshLayout =
        Utils.findRequiredViewAsType(
            source, R.id.rfreshLayout, "field 'rfreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NG_OrderListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etSearch = null;
    target.imgDelete = null;
    target.imgMsg = null;
    target.imgMsgDot = null;
    target.llNews = null;
    target.listOrder = null;
    target.rfreshLayout = null;

    // Uses the stored references because the activity's fields were nulled above; clearing
    // listeners drops the anonymous classes that hold the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
    viewLlNews.setOnClickListener(null);
    viewLlNews = null;
  }
}
