/*
 * Connects the views of a PromoteMineActivity layout to the activity's fields and sends clicks on
 * nine of them to its onViewClicked. The constructor looks up each required view by id under the
 * source view and casts it to the field's type. For each clickable view it also keeps its own
 * reference, so unbind can detach the listener after the activity's fields are cleared. unbind
 * nulls all 22 view fields on the activity and the nine listeners. It may run only once per
 * binding.
 */
package com.GarsaFen.vc.ui.activitys.promote.mine;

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

/**
 * One instance serves one activity for the life of one layout; it has no state besides the target
 * and the clickable views.
 */
public class PromoteMineActivity_ViewBinding implements Unbinder {
    /**
     * The target is set to null by unbind, and that null is what marks the bindings as cleared, so
     * a second unbind call throws.
     */
    private PromoteMineActivity target;
    /**
     * These fields hold the same views as the activity's fields, so unbind can still reach the
     * views after it has nulled the activity's fields.
     */
    private View ivBackView;
    private View llMyQrView;
    private View clNum1View;
    private View clNum2View;
    private View clNum3View;
    private View clNum4View;
    private View clNum5View;
    private View clNum6View;
    private View llCouponsView;

    @UiThread
    public PromoteMineActivity_ViewBinding(PromoteMineActivity target) {
        // Lookups start at the window's decor view, so the activity's layout must already be set
        // or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromoteMineActivity_ViewBinding(final PromoteMineActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the error raised when no view with this id exists
        // under source, or when it is not the cast type.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine clickable views share this one method, so the activity must tell them
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });
        // Views with no click handler need no reference kept here; findRequiredViewAsType does the
        // lookup and the cast in one call.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
        target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tvBonus, "field 'tvBonus'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llMyQr, "field 'llMyQr' and method 'onViewClicked'");
        target.llMyQr = Utils.castView(view, R.id.llMyQr, "field 'llMyQr'", LinearLayout.class);
        llMyQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each numbered pair binds a TextView, then a clickable ConstraintLayout. The same pattern
        // repeats for numbers 1 to 6, and each of the twelve ids must exist in the layout.
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clNum1, "field 'clNum1' and method 'onViewClicked'");
        target.clNum1 = Utils.castView(view, R.id.clNum1, "field 'clNum1'", ConstraintLayout.class);
        clNum1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clNum2, "field 'clNum2' and method 'onViewClicked'");
        target.clNum2 = Utils.castView(view, R.id.clNum2, "field 'clNum2'", ConstraintLayout.class);
        clNum2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tvNum3, "field 'tvNum3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clNum3, "field 'clNum3' and method 'onViewClicked'");
        target.clNum3 = Utils.castView(view, R.id.clNum3, "field 'clNum3'", ConstraintLayout.class);
        clNum3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tvNum4, "field 'tvNum4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clNum4, "field 'clNum4' and method 'onViewClicked'");
        target.clNum4 = Utils.castView(view, R.id.clNum4, "field 'clNum4'", ConstraintLayout.class);
        clNum4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tvNum5, "field 'tvNum5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clNum5, "field 'clNum5' and method 'onViewClicked'");
        target.clNum5 = Utils.castView(view, R.id.clNum5, "field 'clNum5'", ConstraintLayout.class);
        clNum5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNum6 = Utils.findRequiredViewAsType(source, R.id.tvNum6, "field 'tvNum6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clNum6, "field 'clNum6' and method 'onViewClicked'");
        target.clNum6 = Utils.castView(view, R.id.clNum6, "field 'clNum6'", ConstraintLayout.class);
        clNum6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCoupons, "field 'llCoupons' and method 'onViewClicked'");
        target.llCoupons = Utils.castView(view, R.id.llCoupons, "field 'llCoupons'", LinearLayout.class);
        llCouponsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the RecyclerView references are bound here; no adapter or layout manager is set.
        target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rvCoupons, "field 'rvCoupons'", RecyclerView.class);
        target.rv_shops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rv_shops'", RecyclerView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    }

    /**
     * The target is read and cleared first, so a repeated call fails at the check instead of
     * touching fields that are already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        PromoteMineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from reaching views of a layout that is no longer
        // in use.
        target.ivBack = null;
        target.tvDate = null;
        target.tvStore = null;
        target.tvBonus = null;
        target.tvCoupon = null;
        target.llMyQr = null;
        target.tvNum1 = null;
        target.clNum1 = null;
        target.tvNum2 = null;
        target.clNum2 = null;
        target.tvNum3 = null;
        target.clNum3 = null;
        target.tvNum4 = null;
        target.clNum4 = null;
        target.tvNum5 = null;
        target.clNum5 = null;
        target.tvNum6 = null;
        target.clNum6 = null;
        target.llCoupons = null;
        target.rvCoupons = null;
        target.rv_shops = null;
        target.text1 = null;

        // Each anonymous listener captured target, so removing it keeps the view from holding the
        // activity reachable through its click listener.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llMyQrView.setOnClickListener(null);
        llMyQrView = null;
        clNum1View.setOnClickListener(null);
        clNum1View = null;
        clNum2View.setOnClickListener(null);
        clNum2View = null;
        clNum3View.setOnClickListener(null);
        clNum3View = null;
        clNum4View.setOnClickListener(null);
        clNum4View = null;
        clNum5View.setOnClickListener(null);
        clNum5View = null;
        clNum6View.setOnClickListener(null);
        clNum6View = null;
        llCouponsView.setOnClickListener(null);
        llCouponsView = null;
    }
}
