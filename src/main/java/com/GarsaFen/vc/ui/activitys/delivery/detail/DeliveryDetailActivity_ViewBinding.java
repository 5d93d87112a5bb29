/*
 * Binds DeliveryDetailActivity's view fields and its click handling. The constructor finds each
 * required view in the source view, casts it to the field's type and stores it on the target. It
 * also gives ivBack and tvBtn a debouncing click listener that forwards to onViewClicked. The two
 * clicked views are also kept in their own fields so unbind can detach their listeners. unbind
 * clears the target's fields and those listeners, and it may run only once.
 */
package com.GarsaFen.vc.ui.activitys.delivery.detail;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveryDetailActivity_ViewBinding implements Unbinder {
    private DeliveryDetailActivity target;

    private View view7f09022e;

    private View view7f090618;

    @UiThread
    public DeliveryDetailActivity_ViewBinding(DeliveryDetailActivity target) {
        // With no source given, views are looked up under the activity window's decor view, so the
        // layout must already be set or findRequiredView fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliveryDetailActivity_ViewBinding(final DeliveryDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view7f09022e = view;
        // The debouncing listener drops rapid repeat clicks before passing the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
        view7f090618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryDetailActivity target = this.target;
        // target is nulled just below, so a second unbind call always reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvBtn = null;
        target.tvIncome = null;
        target.rv = null;
        target.refresh = null;

        // Removing the listeners stops these views from holding the activity through the click
        // callbacks.
        view7f09022e.setOnClickListener(null);
        view7f09022e = null;
        view7f090618.setOnClickListener(null);
        view7f090618 = null;
    }
}
