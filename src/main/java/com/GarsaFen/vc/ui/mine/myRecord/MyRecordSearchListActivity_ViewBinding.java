/*
 * Attaches the views of MyRecordSearchListActivity's layout to that activity's fields, and routes
 * clicks on five of them to the activity's single onViewClicked(View) handler. The constructor
 * does all lookups at once. A missing id or a view of the wrong class makes it throw rather than
 * leave a field null. The binding keeps the target and the five clickable views, so that unbind
 * can later null every field and detach every listener. Construct it once and unbind it once; a
 * second unbind throws.
 */
package com.GarsaFen.vc.ui.mine.myRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRecordSearchListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind. Null marks that the bindings have already been cleared.
   */
  private MyRecordSearchListActivity target;

  /**
   * These five fields hold the clickable views only so that unbind can remove their listeners.
   * Four of them are the same objects stored in the target's typed fields.
   */
  private View clickImgDelete;
  private View clickTvCancel;
  private View clickImgZixun;
  private View clickView;
  private View clickImgIcon;

  @UiThread
  public MyRecordSearchListActivity_ViewBinding(MyRecordSearchListActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecordSearchListActivity_ViewBinding(final MyRecordSearchListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditText. The quoted text only names the
    // field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The lookup and the cast are done separately so that one View can both fill the typed field
    // and receive the click listener.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    clickImgDelete = view;
    // Each of the five listeners passes the clicked view through, so onViewClicked has to tell the
    // sources apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    clickTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvList'", RecyclerView.class);
    target.main1UedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'main1UedRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_zixun, "field 'imgZixun' and method 'onViewClicked'");
    target.imgZixun = Utils.castView(view, R.id.img_zixun, "field 'imgZixun'", ImageView.class);
    clickImgZixun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    // This field is stored as a plain View with no cast, so any view class under this id is
    // accepted.
    target.view = view;
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan, "field 'tvJiesuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'");
    target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    clickImgIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    // The footer is bound as a plain View, without a type check.
    target.foot = Utils.findRequiredView(source, R.id.foot, "field 'foot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecordSearchListActivity target = this.target;
    // Copying the field to a local and nulling it first makes any later unbind fail fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping the view tree reachable after unbinding.
    target.etSearch = null;
    target.imgDelete = null;
    target.tvCancel = null;
    target.llSearch = null;
    target.rvList = null;
    target.main1UedRefreshLayout = null;
    target.imgZixun = null;
    target.view = null;
    target.tvJiesuan = null;
    target.imgIcon = null;
    target.tvCardNum = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.rlCar = null;
    target.foot = null;

    // The anonymous listeners capture the target, so clearing them removes the last reference from
    // these views back to the activity.
    clickImgDelete.setOnClickListener(null);
    clickImgDelete = null;
    clickTvCancel.setOnClickListener(null);
    clickTvCancel = null;
    clickImgZixun.setOnClickListener(null);
    clickImgZixun = null;
    clickView.setOnClickListener(null);
    clickView = null;
    clickImgIcon.setOnClickListener(null);
    clickImgIcon = null;
  }
}
