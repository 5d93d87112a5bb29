/*
 * Connects OrderActivity's layout to its fields and click handler, and removes those links in
 * unbind. Each field is looked up by id under the source view; Utils fails with the given
 * description if a required view is missing or has the wrong type. The back, message and delete
 * views also get a debouncing listener that forwards to target.onViewClicked. They are kept in
 * fields so unbind can remove the listeners. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.GarsaFen.vc.ui.mine.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.flyco.tablayout.CommonTabLayout;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View imgBackView;

  private View imgMsgView;

  private View imgDeleteView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set;
    // OrderActivity.init calls setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'imgMsg' and method 'onViewClicked'");
    target.imgMsg = Utils.castView(view, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    imgMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers use findRequiredViewAsType and are not kept, since unbind has
    // no listener to remove from them.
    target.imgMsgDot = Utils.findRequiredViewAsType(source, R.id.img_msg_dot, "field 'imgMsgDot'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // Guard that lets unbind run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgMsg = null;
    target.imgMsgDot = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.etSearch = null;
    target.imgDelete = null;

    // Listeners are cleared so the views no longer hold a reference to the activity after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
