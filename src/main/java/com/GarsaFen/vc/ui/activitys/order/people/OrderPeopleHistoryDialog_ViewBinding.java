/*
 * Connects the dialog's three view fields to the inflated layout and routes clicks on the close
 * icon and the confirm text to onViewClicked; unbind reverses this.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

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

public class OrderPeopleHistoryDialog_ViewBinding implements Unbinder {
    private OrderPeopleHistoryDialog target;

    /**
     * Kept so that unbind can detach the click listeners set here.
     */
    private View ivOrderPeopleHistoryView;
    private View tvOrderPeopleHistoryView;

    @UiThread
    public OrderPeopleHistoryDialog_ViewBinding(OrderPeopleHistoryDialog target) {
        // Uses the dialog itself as the view root to search.
        this(target, target);
    }

    @UiThread
    public OrderPeopleHistoryDialog_ViewBinding(OrderPeopleHistoryDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so a layout that drops one of these views fails at bind time.
        view = Utils.findRequiredView(source, R.id.iv_order_people_history, "field 'ivOrderPeopleHistory' and method 'onViewClicked'");
        target.ivOrderPeopleHistory = Utils.castView(view, R.id.iv_order_people_history, "field 'ivOrderPeopleHistory'", ImageView.class);
        ivOrderPeopleHistoryView = view;
        // The debouncing listener drops repeat clicks that come too close together before it calls
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The RecyclerView is bound as a field only, with no click listener.
        target.rvOrderPeopleHistory = Utils.findRequiredViewAsType(source, R.id.rv_order_people_history, "field 'rvOrderPeopleHistory'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_people_history, "field 'tvOrderPeopleHistory' and method 'onViewClicked'");
        target.tvOrderPeopleHistory = Utils.castView(view, R.id.tv_order_people_history, "field 'tvOrderPeopleHistory'", TextView.class);
        tvOrderPeopleHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPeopleHistoryDialog target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivOrderPeopleHistory = null;
        target.rvOrderPeopleHistory = null;
        target.tvOrderPeopleHistory = null;

        // Detaching the listeners stops later clicks from reaching a dialog whose view fields are
        // now null.
        ivOrderPeopleHistoryView.setOnClickListener(null);
        ivOrderPeopleHistoryView = null;
        tvOrderPeopleHistoryView.setOnClickListener(null);
        tvOrderPeopleHistoryView = null;
    }
}
