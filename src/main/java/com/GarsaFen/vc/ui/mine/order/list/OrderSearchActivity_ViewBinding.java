/*
 * Binds an order-search activity's views to its fields and sends taps on the delete icon and the
 * cancel text to the activity's onViewClicked. The constructor looks up each view once by id and
 * keeps the two clickable views in private fields. unbind uses those fields to detach the
 * listeners and clears every view field. Binding must follow inflation of the layout, and unbind
 * may run only once.
 */
package com.GarsaFen.vc.ui.mine.order.list;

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

public class OrderSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OrderSearchActivity target;

  private View view2131296475;

  private View view2131296966;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    // The window's decor view covers the whole activity content, but before the layout is set the
    // first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing from source or
    // the view has another class.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view2131296475 = view;
    // Both listeners pass the tapped view to the same onViewClicked, which must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.listOrder = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'listOrder'", EasyRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.imgDelete = null;
    target.tvCancel = null;
    target.llSearch = null;
    target.listOrder = null;
    target.smartRefreshLayout = null;

    // The anonymous listeners capture target, so leaving them attached keeps the activity
    // reachable from its views.
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
  }
}
