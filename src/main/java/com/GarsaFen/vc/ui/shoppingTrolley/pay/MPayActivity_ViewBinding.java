/*
 * Binds the pay screen's views to MPayActivity's fields and sends taps on the back, pay and right
 * views to target.onViewClicked. The constructor must run on the UI thread once the content view
 * is in place, because each lookup throws when its id is missing. unbind reverses every assignment
 * and detaches the three listeners, and it may be called only once.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class MPayActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can clear the activity's fields; it is set to null on unbind, which
     * marks the binding as spent.
     */
    private MPayActivity target;

    /**
     * These three views hold click listeners, so they are kept here for unbind to detach.
     */
    private View imgBackView;
    private View tvPayView;
    private View tvRightView;

    @UiThread
    public MPayActivity_ViewBinding(MPayActivity target) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MPayActivity_ViewBinding(final MPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when R.id.img_back is absent, naming both
        // the field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back or pay
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step; the views bound this
        // way get no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
        target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
        target.tvCheckOrder = Utils.findRequiredViewAsType(source, R.id.tv_check_order, "field 'tvCheckOrder'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MPayActivity target = this.target;
        // A second unbind finds target already null and fails here rather than clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a later call hits the guard above.
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.tvPay = null;
        target.tvRight = null;
        target.llOnline = null;
        target.imgState = null;
        target.tvType = null;
        target.tvMoney2 = null;
        target.tvCheckOrder = null;
        target.tvState = null;
        target.llFinish = null;
        target.llTime = null;
        target.recyclerView = null;

        // The anonymous listeners capture target, so detaching them drops the views' last
        // reference to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
