/*
 * Binds MyCollectListActivity's view fields to the views in its layout, sets the click handlers,
 * and undoes both in unbind. The constructor looks up each required view under source, assigns it
 * to the target's field, and gives seven of them one shared routing listener. unbind detaches the
 * listeners, nulls every field and may run only once.
 */
package com.GarsaFen.vc.ui.mine.myCollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private MyCollectListActivity target;

  /**
   * Kept so unbind can remove exactly the listeners that were set.
   */
  private View[] clickViews;

  @UiThread
  public MyCollectListActivity_ViewBinding(MyCollectListActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set, or the lookups will not find the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectListActivity_ViewBinding(final MyCollectListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.imgZixun = Utils.findRequiredViewAsType(source, R.id.img_zixun, "field 'imgZixun'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.main1UedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main1_ued_refreshLayout, "field 'main1UedRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan, "field 'tvJiesuan'", TextView.class);
    // view and foot are bound as plain Views; view also takes clicks, while foot gets no listener.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.foot = Utils.findRequiredView(source, R.id.foot, "field 'foot'");
    // img_back, iv_right, img_icon, img_zixun, tv_right and view go to onViewClicked; tv_del to
    // onViewClickedDelete.
    clickViews = new View[]{target.imgBack, target.ivRight, target.imgIcon, target.imgZixun, target.tvRight, target.view, target.tvDel};
    // Each view gets its own debouncing listener, so a second tap arriving before the first has
    // been handled is dropped.
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // One listener body serves all seven views by checking the clicked view's id;
          // onViewClicked gets the view so it can branch by id itself.
          if (v.getId() == R.id.tv_del) target.onViewClickedDelete();
          else target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectListActivity target = this.target;
    // Guards against a second call, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Detaching the listeners drops their hold on target, so the views no longer keep the activity
    // through them.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    // After unbind every bound field reads null, so code running later must not use them.
    target.imgBack = null;
    target.title = null;
    target.ivRight = null;
    target.imgIcon = null;
    target.imgZixun = null;
    target.tvRight = null;
    target.tvDel = null;
    target.main1UedRefreshLayout = null;
    target.rvList = null;
    target.rlCar = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.tvCardNum = null;
    target.tvJiesuan = null;
    target.view = null;
    target.foot = null;
  }
}
