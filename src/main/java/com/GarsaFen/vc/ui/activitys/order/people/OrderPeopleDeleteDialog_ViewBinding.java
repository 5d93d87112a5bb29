/*
 * Attaches OrderPeopleDeleteDialog's confirm and cancel text views to its fields and sends clicks
 * on both to the dialog's onViewClicked, which branches on the view id. Lookups search under a
 * source view, and each clickable view is kept in a field so its listener can be removed later.
 * unbind clears the fields and listeners and may run only once.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class OrderPeopleDeleteDialog_ViewBinding implements Unbinder {
    private OrderPeopleDeleteDialog target;
    private View tvOrderPeopleDeleteDialogSureView;
    private View tvOrderPeopleDeleteDialogCancleView;

    @UiThread
    public OrderPeopleDeleteDialog_ViewBinding(OrderPeopleDeleteDialog target) {
        // The dialog is itself a View, so it serves as both target and search root; its layout
        // must already be inflated or the required lookups throw.
        this(target, target);
    }

    @UiThread
    public OrderPeopleDeleteDialog_ViewBinding(final OrderPeopleDeleteDialog target, View source) {
        this.target = target;

        View view;
        // A missing id throws IllegalStateException quoting this description, naming both the
        // field and the handler method.
        view = Utils.findRequiredView(source, R.id.tv_order_people_delete_dialog_sure, "field 'tvOrderPeopleDeleteDialogSure' and method 'onViewClicked'");
        target.tvOrderPeopleDeleteDialogSure = Utils.castView(view, R.id.tv_order_people_delete_dialog_sure, "field 'tvOrderPeopleDeleteDialogSure'", TextView.class);
        tvOrderPeopleDeleteDialogSureView = view;
        // Both buttons share one debounced handler, so rapid repeat taps are filtered before they
        // reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_people_delete_dialog_cancle, "field 'tvOrderPeopleDeleteDialogCancle' and method 'onViewClicked'");
        target.tvOrderPeopleDeleteDialogCancle = Utils.castView(view, R.id.tv_order_people_delete_dialog_cancle, "field 'tvOrderPeopleDeleteDialogCancle'", TextView.class);
        tvOrderPeopleDeleteDialogCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPeopleDeleteDialog target = this.target;
        // target is cleared before the fields, so a repeated unbind throws here rather than
        // dereferencing nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderPeopleDeleteDialogSure = null;
        target.tvOrderPeopleDeleteDialogCancle = null;

        // Detaching the listeners releases the anonymous classes' captured reference to the
        // dialog.
        tvOrderPeopleDeleteDialogSureView.setOnClickListener(null);
        tvOrderPeopleDeleteDialogSureView = null;
        tvOrderPeopleDeleteDialogCancleView.setOnClickListener(null);
        tvOrderPeopleDeleteDialogCancleView = null;
    }
}
