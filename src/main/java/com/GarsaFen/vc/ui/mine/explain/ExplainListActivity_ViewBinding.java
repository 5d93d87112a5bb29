/*
 * ButterKnife view binding for ExplainListActivity: the constructor finds each required view in
 * the source, casts it where needed and stores it in the activity's fields. The four clickable
 * views also get debouncing click listeners that forward to onViewClicked. unbind reverses all of
 * this and may run only once.
 */
package com.GarsaFen.vc.ui.mine.explain;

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

public class ExplainListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind is detected.
   */
  private ExplainListActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View imgBackView;
  private View tvRightView;
  private View imgDeleteView;
  private View tvCancelView;

  @UiThread
  public ExplainListActivity_ViewBinding(ExplainListActivity target) {
    // Without an explicit root, views are searched in the activity's decor view, so the content
    // view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExplainListActivity_ViewBinding(final ExplainListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description names the field and
    // method for that message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listExplain = Utils.findRequiredViewAsType(source, R.id.list_explain, "field 'listExplain'", EasyRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.llTitleBar = Utils.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainListActivity target = this.target;
    // A second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.listExplain = null;
    target.smartRefreshLayout = null;
    target.etSearch = null;
    target.imgDelete = null;
    target.tvCancel = null;
    target.llSearch = null;
    target.llTitleBar = null;

    // Listeners are removed so the views no longer point back to the activity through the
    // anonymous listeners.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
