/*
 * Binds the views of ApplyAfterSalesRefundB2CActivity. The constructor looks up each required view
 * in the source hierarchy, casts it and stores it in the matching activity field. Four of these
 * views (the back image, the two row layouts and the submit text) also get a click listener that
 * passes the clicked view to target.onViewClicked. Those four are kept here as well, so unbind can
 * detach their listeners. unbind may run only once after construction; it clears every field set
 * on the activity and then the listeners.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.iad.IadImageSelectLayout;

public class ApplyAfterSalesRefundB2CActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private ApplyAfterSalesRefundB2CActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view also sits in target.imgBack.
   */
  private View imgBackView;

  private View llWuliuzhuangtaiView;

  private View llShenqingyuanyinView;

  private View tvSubmitView;

  @UiThread
  public ApplyAfterSalesRefundB2CActivity_ViewBinding(ApplyAfterSalesRefundB2CActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSalesRefundB2CActivity_ViewBinding(final ApplyAfterSalesRefundB2CActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field if the id is absent from source,
    // so a layout missing any of these ids stops binding at that view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession. All four listeners
    // call the same onViewClicked and pass the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWuliuzhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_wuliuzhuangtai, "field 'tvWuliuzhuangtai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wuliuzhuangtai, "field 'llWuliuzhuangtai' and method 'onViewClicked'");
    target.llWuliuzhuangtai = Utils.castView(view, R.id.ll_wuliuzhuangtai, "field 'llWuliuzhuangtai'", LinearLayout.class);
    llWuliuzhuangtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTuikuanjine = Utils.findRequiredViewAsType(source, R.id.et_tuikuanjine, "field 'etTuikuanjine'", EditText.class);
    target.tvShenqingyuanyin = Utils.findRequiredViewAsType(source, R.id.tv_shenqingyuanyin, "field 'tvShenqingyuanyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shenqingyuanyin, "field 'llShenqingyuanyin' and method 'onViewClicked'");
    target.llShenqingyuanyin = Utils.castView(view, R.id.ll_shenqingyuanyin, "field 'llShenqingyuanyin'", LinearLayout.class);
    llShenqingyuanyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", IadImageSelectLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTuikuanShuoming = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan_shuoming, "field 'tvTuikuanShuoming'", TextView.class);
    target.listCommodity = Utils.findRequiredViewAsType(source, R.id.list_commodity, "field 'listCommodity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSalesRefundB2CActivity target = this.target;
    // A second unbind finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null and must not be used.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvWuliuzhuangtai = null;
    target.llWuliuzhuangtai = null;
    target.etTuikuanjine = null;
    target.tvShenqingyuanyin = null;
    target.llShenqingyuanyin = null;
    target.etDescribe = null;
    target.tvNum = null;
    target.photoLayout = null;
    target.tvSubmit = null;
    target.tvTuikuanShuoming = null;
    target.listCommodity = null;

    // Listeners are detached too, because each anonymous listener holds target; otherwise a view
    // kept alive elsewhere would still call into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llWuliuzhuangtaiView.setOnClickListener(null);
    llWuliuzhuangtaiView = null;
    llShenqingyuanyinView.setOnClickListener(null);
    llShenqingyuanyinView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
