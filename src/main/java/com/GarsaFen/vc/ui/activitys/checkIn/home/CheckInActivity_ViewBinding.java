/*
 * Binds the check-in screen's views from its layout onto the activity's fields, and routes clicks
 * on four of them to the activity's single onViewClicked handler. The constructor looks up each
 * view by resource ID, casts it to the field's type and, for clickable ones, keeps the view in a
 * field here. unbind later uses those kept views to detach the listeners, and it nulls both the
 * activity's fields and this binding's own references. A binding can be unbound only once.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class CheckInActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind. Once unbind has set this to null, a second unbind
     * call is rejected.
     */
    private CheckInActivity target;
    /**
     * Clickable views are kept here, apart from the activity's fields, so unbind can remove their
     * listeners even after those fields are nulled.
     */
    private View ivBackView;
    private View tvMyPrizeView;
    private View clHintView;
    private View tvReissueView;

    @UiThread
    public CheckInActivity_ViewBinding(CheckInActivity target) {
        // With no explicit root, the window's decor view is the search root, so every ID below
        // must exist somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is missing. The description string names the field and
        // method so the error message points at the failing binding.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled. All four listeners call the same onViewClicked, which must tell the views apart
        // by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling use the combined find-and-cast call, and no reference to
        // them is kept here.
        target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tvCheckDate, "field 'tvCheckDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvMyPrize, "field 'tvMyPrize' and method 'onViewClicked'");
        target.tvMyPrize = Utils.castView(view, R.id.tvMyPrize, "field 'tvMyPrize'", TextView.class);
        tvMyPrizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tvHint1, "field 'tvHint1'", TextView.class);
        target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tvHint2, "field 'tvHint2'", TextView.class);
        target.llHint = Utils.findRequiredViewAsType(source, R.id.llHint, "field 'llHint'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.clHint, "field 'clHint' and method 'onViewClicked'");
        target.clHint = Utils.castView(view, R.id.clHint, "field 'clHint'", ConstraintLayout.class);
        clHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvReissue, "field 'tvReissue' and method 'onViewClicked'");
        target.tvReissue = Utils.castView(view, R.id.tvReissue, "field 'tvReissue'", TextView.class);
        tvReissueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReissueHint = Utils.findRequiredViewAsType(source, R.id.tvReissueHint, "field 'tvReissueHint'", TextView.class);
        target.rvCheck = Utils.findRequiredViewAsType(source, R.id.rvCheck, "field 'rvCheck'", RecyclerView.class);
        target.rvPrize = Utils.findRequiredViewAsType(source, R.id.rvPrize, "field 'rvPrize'", RecyclerView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
        // vPirze is bound as a plain View with no cast, so its field only needs to be a View.
        target.vPirze = Utils.findRequiredView(source, R.id.vPirze, "field 'vPirze'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInActivity target = this.target;
        // Throws on a repeated unbind instead of failing later on the already-nulled view fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a repeated unbind hits the check above.
        this.target = null;

        target.ivBack = null;
        target.tvCheckDate = null;
        target.tvMyPrize = null;
        target.tvHint1 = null;
        target.tvHint2 = null;
        target.llHint = null;
        target.clHint = null;
        target.tvReissue = null;
        target.tvReissueHint = null;
        target.rvCheck = null;
        target.rvPrize = null;
        target.rvGoods = null;
        target.vPirze = null;

        // Removing each listener drops the view's reference to the anonymous listener, which in
        // turn holds the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvMyPrizeView.setOnClickListener(null);
        tvMyPrizeView = null;
        clHintView.setOnClickListener(null);
        clHintView = null;
        tvReissueView.setOnClickListener(null);
        tvReissueView = null;
    }
}
