/*
 * Connects DialogActivity's two TextView fields to views in its layout, wires the button's click
 * to onViewClicked, and undoes all of this in unbind. The second constructor does the work; the
 * first looks the views up in the activity's decor view.
 */
package com.GarsaFen.vc.ui.activitys.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class DialogActivity_ViewBinding implements Unbinder {
    private DialogActivity target;

    /**
     * Kept so unbind can remove the click listener from the button.
     */
    private View btnView;

    @UiThread
    public DialogActivity_ViewBinding(DialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogActivity_ViewBinding(final DialogActivity target, View source) {
        this.target = target;

        target.tvOrderInfoDialog = Utils.findRequiredViewAsType(source, R.id.tv_order_info_dialog, "field 'tvOrderInfoDialog'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_order_info_dialog_btn, "field 'tvOrderInfoDialogBtn' and method 'onViewClicked'");
        target.tvOrderInfoDialogBtn = Utils.castView(view, R.id.tv_order_info_dialog_btn, "field 'tvOrderInfoDialogBtn'", TextView.class);
        btnView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogActivity target = this.target;
        // A second unbind throws here, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderInfoDialog = null;
        target.tvOrderInfoDialogBtn = null;

        btnView.setOnClickListener(null);
        btnView = null;
    }
}
