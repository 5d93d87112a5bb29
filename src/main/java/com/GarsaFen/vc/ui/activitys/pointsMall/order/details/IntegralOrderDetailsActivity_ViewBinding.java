/*
 * Connects the order-details activity's fields to the views in its inflated layout, and sends
 * clicks on six of those views to the activity's onViewClicked. The constructor looks up each view
 * by id under a root view, casts it and stores it on the activity. For clickable views it also
 * keeps the raw View here, so that unbind can later detach the listener. unbind clears those
 * activity fields and listeners, and it may run only once for each binding.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.details;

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
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Holds the activity only between construction and unbind; a null target means the binding has
 * already been cleared.
 */
public class IntegralOrderDetailsActivity_ViewBinding implements Unbinder {
    private IntegralOrderDetailsActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners. unbind nulls the
     * activity's fields, but those fields do not hold the listeners, and each listener captures
     * the activity.
     */
    private View imgBackView;
    private View llWuliuView;
    private View tvCopyView;
    private View ll33View;
    private View ll00View;
    private View imgCustomerView;

    @UiThread
    public IntegralOrderDetailsActivity_ViewBinding(IntegralOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralOrderDetailsActivity_ViewBinding(final IntegralOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is fetched once, cast into the field,
        // remembered for unbind and then given a listener. The shared local variable view carries
        // it through those four steps.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener ignores a rapid repeat tap. All six click targets call the same
        // onViewClicked, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that are fields but not click targets are found and cast in a single call, and no
        // raw reference is kept for them.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvBusinessContent = Utils.findRequiredViewAsType(source, R.id.tv_business_content, "field 'tvBusinessContent'", TextView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
        target.tvWuliuContent = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_content, "field 'tvWuliuContent'", TextView.class);
        target.tvWuliuTime = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_time, "field 'tvWuliuTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wuliu, "field 'llWuliu' and method 'onViewClicked'");
        target.llWuliu = Utils.castView(view, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
        llWuliuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDizhiName = Utils.findRequiredViewAsType(source, R.id.tv_dizhi_name, "field 'tvDizhiName'", TextView.class);
        target.tvDizhiPhone = Utils.findRequiredViewAsType(source, R.id.tv_dizhi_phone, "field 'tvDizhiPhone'", TextView.class);
        target.tvDizhiAddress = Utils.findRequiredViewAsType(source, R.id.tv_dizhi_address, "field 'tvDizhiAddress'", TextView.class);
        target.llWuliuAndDizhi = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_and_dizhi, "field 'llWuliuAndDizhi'", LinearLayout.class);
        target.listXuniGoods = Utils.findRequiredViewAsType(source, R.id.list_xuni_goods, "field 'listXuniGoods'", EasyRecyclerView.class);
        target.llXuniGoods = Utils.findRequiredViewAsType(source, R.id.ll_xuni_goods, "field 'llXuniGoods'", LinearLayout.class);
        target.tvDuihuanshuoming = Utils.findRequiredViewAsType(source, R.id.tv_duihuanshuoming, "field 'tvDuihuanshuoming'", TextView.class);
        target.llDuihuanshuoming = Utils.findRequiredViewAsType(source, R.id.ll_duihuanshuoming, "field 'llDuihuanshuoming'", LinearLayout.class);
        target.listGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'listGoods'", EasyRecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
        target.llYunfei = Utils.findRequiredViewAsType(source, R.id.ll_yunfei, "field 'llYunfei'", LinearLayout.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.listMendian = Utils.findRequiredViewAsType(source, R.id.list_mendian, "field 'listMendian'", EasyRecyclerView.class);
        target.tvXiala = Utils.findRequiredViewAsType(source, R.id.tv_xiala, "field 'tvXiala'", TextView.class);
        target.imgXiala = Utils.findRequiredViewAsType(source, R.id.img_xiala, "field 'imgXiala'", ImageView.class);
        target.llGengduomendian = Utils.findRequiredViewAsType(source, R.id.ll_gengduomendian, "field 'llGengduomendian'", LinearLayout.class);
        target.llFuwumendian = Utils.findRequiredViewAsType(source, R.id.ll_fuwumendian, "field 'llFuwumendian'", LinearLayout.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
        target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll_11, "field 'll11'", LinearLayout.class);
        target.ll22 = Utils.findRequiredViewAsType(source, R.id.ll_22, "field 'll22'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_33, "field 'll33' and method 'onViewClicked'");
        target.ll33 = Utils.castView(view, R.id.ll_33, "field 'll33'", LinearLayout.class);
        ll33View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img0 = Utils.findRequiredViewAsType(source, R.id.img_0, "field 'img0'", ImageView.class);
        target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_00, "field 'll00' and method 'onViewClicked'");
        target.ll00 = Utils.castView(view, R.id.ll_00, "field 'll00'", LinearLayout.class);
        ll00View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll0 = Utils.findRequiredViewAsType(source, R.id.ll_0, "field 'll0'", LinearLayout.class);
        target.tvYunfeixian = Utils.findRequiredViewAsType(source, R.id.tv_yunfeixian, "field 'tvYunfeixian'", TextView.class);
        target.llYunfeixian = Utils.findRequiredViewAsType(source, R.id.ll_yunfeixian, "field 'llYunfeixian'", LinearLayout.class);
        target.img_shouhoubohui = Utils.findRequiredViewAsType(source, R.id.img_shouhoubohui, "field 'img_shouhoubohui'", ImageView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        // img_customer is only a click target: no activity field receives it, so this saved
        // reference is the only handle unbind has to it.
        view = Utils.findRequiredView(source, R.id.img_customer, "method 'onViewClicked'");
        imgCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version, because it is what clears the
     * activity's fields and the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local and the member is nulled before any clearing, so a
        // second call reaches the exception instead of clearing again.
        IntegralOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, so the activity no longer references its
        // views. A field added to the constructor needs a matching line here.
        target.imgBack = null;
        target.tvState = null;
        target.tvBusinessContent = null;
        target.img1 = null;
        target.tv1 = null;
        target.ll1 = null;
        target.img2 = null;
        target.tv2 = null;
        target.ll2 = null;
        target.img3 = null;
        target.tv3 = null;
        target.ll3 = null;
        target.tvWuliuContent = null;
        target.tvWuliuTime = null;
        target.llWuliu = null;
        target.tvDizhiName = null;
        target.tvDizhiPhone = null;
        target.tvDizhiAddress = null;
        target.llWuliuAndDizhi = null;
        target.listXuniGoods = null;
        target.llXuniGoods = null;
        target.tvDuihuanshuoming = null;
        target.llDuihuanshuoming = null;
        target.listGoods = null;
        target.tvMoney = null;
        target.tvYunfei = null;
        target.llYunfei = null;
        target.tvTotalMoney = null;
        target.listMendian = null;
        target.tvXiala = null;
        target.imgXiala = null;
        target.llGengduomendian = null;
        target.llFuwumendian = null;
        target.tvOrderNumber = null;
        target.tvCopy = null;
        target.orderTime = null;
        target.tvPayType = null;
        target.llPayType = null;
        target.tvPayTime = null;
        target.llPayTime = null;
        target.ll11 = null;
        target.ll22 = null;
        target.ll33 = null;
        target.img0 = null;
        target.tv0 = null;
        target.ll00 = null;
        target.ll0 = null;
        target.tvYunfeixian = null;
        target.llYunfeixian = null;
        target.img_shouhoubohui = null;
        target.ll_content = null;

        // Detaches the listeners from the six saved views. Each listener holds the activity, so a
        // listener left attached keeps the activity reachable from its view.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        llWuliuView.setOnClickListener(null);
        llWuliuView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        ll33View.setOnClickListener(null);
        ll33View = null;
        ll00View.setOnClickListener(null);
        ll00View = null;
        imgCustomerView.setOnClickListener(null);
        imgCustomerView = null;
    }
}
