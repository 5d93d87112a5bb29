/*
 * Butter Knife view binding for the cancellation reason screen. The constructor looks up each
 * required view under the source root, assigns it to the activity's fields, and wires the back
 * button to onViewClicked. unbind clears those fields and the listener, and can run only once.
 */
package com.GarsaFen.vc.ui.mine.setting.zx;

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

public class CancellationAccountReasonActivityActivity_ViewBinding implements Unbinder {
    private CancellationAccountReasonActivityActivity target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View imgBackView;

    @UiThread
    public CancellationAccountReasonActivityActivity_ViewBinding(CancellationAccountReasonActivityActivity target) {
        // Uses the window's decor view as the search root, so every id must exist in the
        // activity's content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancellationAccountReasonActivityActivity_ViewBinding(final CancellationAccountReasonActivityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so the back click cannot run finish
        // twice in a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rcyReason = Utils.findRequiredViewAsType(source, R.id.rcy_reason, "field 'rcyReason'", RecyclerView.class);
        target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancellationAccountReasonActivityActivity target = this.target;
        // Nulling target makes a second unbind fail here rather than clear the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.rcyReason = null;
        target.tvKefu = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
