/*
 * Connects the apply screen's layout views to the activity's fields and routes their clicks to
 * onViewClicked. The constructor looks up each view by ID under the source view and throws if one
 * is missing or has the wrong type. It keeps the six clickable views so that unbind can later
 * detach their listeners and clear every field. unbind works only once per binding.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class IntegraOrderApplyAfterSaleActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings have already been released.
     */
    private IntegraOrderApplyAfterSaleActivity target;

    /**
     * The six clickable views, kept only so unbind can remove their listeners.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;

    @UiThread
    public IntegraOrderApplyAfterSaleActivity_ViewBinding(IntegraOrderApplyAfterSaleActivity target) {
        // With only the activity given, the window's decor view is the lookup root, so this must
        // run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegraOrderApplyAfterSaleActivity_ViewBinding(final IntegraOrderApplyAfterSaleActivity target, View source) {
        this.target = target;

        View view;
        // Views that both fill a field and take clicks use findRequiredView plus castView;
        // display-only views use findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view2 = view;
        // DebouncingOnClickListener filters near-simultaneous repeat taps before calling doClick,
        // and every clickable view forwards to the same onViewClicked, which switches on the view
        // ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_minus, "field 'imgMinus' and method 'onViewClicked'");
        target.imgMinus = Utils.castView(view, R.id.img_minus, "field 'imgMinus'", ImageView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_quantity, "field 'etQuantity' and method 'onViewClicked'");
        // et_quantity is bound as a TextView; its taps go to onViewClicked, which opens the
        // quantity dialog.
        target.etQuantity = Utils.castView(view, R.id.et_quantity, "field 'etQuantity'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
        target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tuikuan, "field 'llTuikuan' and method 'onViewClicked'");
        target.llTuikuan = Utils.castView(view, R.id.ll_tuikuan, "field 'llTuikuan'", LinearLayout.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tuihuotuikuan, "field 'llTuihuotuikuan' and method 'onViewClicked'");
        target.llTuihuotuikuan = Utils.castView(view, R.id.ll_tuihuotuikuan, "field 'llTuihuotuikuan'", LinearLayout.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        IntegraOrderApplyAfterSaleActivity target = this.target;
        // A second unbind throws because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.imgBack = null;
        target.tvTitle = null;
        target.imgPic = null;
        target.tvGoodsTitle = null;
        target.tvMoney = null;
        target.imgMinus = null;
        target.etQuantity = null;
        target.imgAdd = null;
        target.llTuikuan = null;
        target.llTuihuotuikuan = null;

        // Removing the listeners ends the stored views' references to the activity through the
        // click callbacks.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
    }
}
