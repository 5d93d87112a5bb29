/*
 * Binds the evaluation screen's views into the activity's fields and routes four of them to its
 * single onViewClicked(View) handler. For those four, one lookup serves both the field and the
 * listener. The view is also kept in a private field so that unbind can remove its listener.
 * unbind clears every field and then every listener, and may run only once.
 */
package com.GarsaFen.vc.ui.mine.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.RoundImageView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AddEvaluationActivity_ViewBinding implements Unbinder {
  private AddEvaluationActivity target;

  /**
   * Kept apart from the activity's fields so that listeners can still be removed after those
   * fields are nulled.
   */
  private View imgBackView;
  private View llBumanyiView;
  private View llManyiView;
  private View tvSubmitView;

  @UiThread
  public AddEvaluationActivity_ViewBinding(AddEvaluationActivity target) {
    // Without an explicit root view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEvaluationActivity_ViewBinding(final AddEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method because this view serves both. A missing
    // id throws here.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores taps that arrive before its posted re-enable runs, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call this same handler, which has to tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listCommodity = Utils.findRequiredViewAsType(source, R.id.list_commodity, "field 'listCommodity'", EasyRecyclerView.class);
    target.tv_pingjiatitle = Utils.findRequiredViewAsType(source, R.id.tv_pingjiatitle, "field 'tv_pingjiatitle'", TextView.class);
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.imgRiderIcon = Utils.findRequiredViewAsType(source, R.id.img_rider_icon, "field 'imgRiderIcon'", RoundImageView.class);
    target.tvBumanyi = Utils.findRequiredViewAsType(source, R.id.tv_bumanyi, "field 'tvBumanyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bumanyi, "field 'llBumanyi' and method 'onViewClicked'");
    target.llBumanyi = Utils.castView(view, R.id.ll_bumanyi, "field 'llBumanyi'", LinearLayout.class);
    llBumanyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvManyi = Utils.findRequiredViewAsType(source, R.id.tv_manyi, "field 'tvManyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_manyi, "field 'llManyi' and method 'onViewClicked'");
    target.llManyi = Utils.castView(view, R.id.ll_manyi, "field 'llManyi'", LinearLayout.class);
    llManyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    // tv1 to tv7 are bound as CheckBox, so the views with these ids must be check boxes or binding
    // throws.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", CheckBox.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", CheckBox.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", CheckBox.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", CheckBox.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", CheckBox.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", CheckBox.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", CheckBox.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Submitting goes through the same onViewClicked as the back button and the two rating rows.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.llRider = Utils.findRequiredViewAsType(source, R.id.ll_rider, "field 'llRider'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind finds null and throws.
    AddEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.listCommodity = null;
    target.tv_pingjiatitle = null;
    target.tvRiderName = null;
    target.tvSendTime = null;
    target.imgRiderIcon = null;
    target.tvBumanyi = null;
    target.llBumanyi = null;
    target.tvManyi = null;
    target.llManyi = null;
    target.tvShuoming = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.etContent = null;
    target.tvSubmit = null;
    target.ll1 = null;
    target.ll2 = null;
    target.llRider = null;

    // Listeners are removed through the kept view references, because the activity fields were
    // already nulled above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llBumanyiView.setOnClickListener(null);
    llBumanyiView = null;
    llManyiView.setOnClickListener(null);
    llManyiView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
