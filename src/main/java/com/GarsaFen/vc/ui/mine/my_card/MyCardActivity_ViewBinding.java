/*
 * Looks up the back button, title and list views of MyCardActivity and assigns them to its fields.
 * A debounced click on the back button calls onViewClicked(), which takes no arguments. unbind
 * clears the fields and the listener, and may run only once.
 */
package com.GarsaFen.vc.ui.mine.my_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  /**
   * Kept only so that unbind can detach the back button's listener.
   */
  private View clickImgBack;

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // The decor view is the lookup root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    clickImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, because the activity declares onViewClicked without a
        // View parameter.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rvList = null;

    // Removing the listener drops the view's reference to the activity captured by the anonymous
    // class.
    clickImgBack.setOnClickListener(null);
    clickImgBack = null;
  }
}
