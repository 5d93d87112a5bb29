/*
 * Connects EvaluationDetailsActivity to its layout. It looks up each annotated view by id, casts
 * it and stores it in the matching activity field, and routes clicks on the cart icon and the
 * product row to onViewClicked. unbind reverses this by clearing the fields and listeners, and it
 * may run only once per binding.
 */
package com.GarsaFen.vc.ui.mine.evaluation.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBar;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null here marks the binding as already
     * released.
     */
    private EvaluationDetailsActivity target;

    /**
     * Kept so that unbind can remove the click listeners after the activity fields are nulled.
     */
    private View ivCardView;
    private View llComdityView;

    @UiThread
    public EvaluationDetailsActivity_ViewBinding(EvaluationDetailsActivity target) {
        // Binds against the window's decor view, so the layout must already be set, as onCreate
        // does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationDetailsActivity_ViewBinding(final EvaluationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationbar'", NavigationBar.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.rcImages = Utils.findRequiredViewAsType(source, R.id.rc_images, "field 'rcImages'", RecyclerView.class);
        target.ivComdityImage = Utils.findRequiredViewAsType(source, R.id.iv_comdity_image, "field 'ivComdityImage'", ImageView.class);
        target.tvComdityName = Utils.findRequiredViewAsType(source, R.id.tv_comdity_name, "field 'tvComdityName'", TextView.class);
        // The cart icon is looked up once, stored both as a field and for unbinding, and then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
        target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
        ivCardView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_comdity, "field 'llComdity' and method 'onViewClicked'");
        target.llComdity = Utils.castView(view, R.id.ll_comdity, "field 'llComdity'", LinearLayout.class);
        llComdityView = view;
        // Both listeners call the same method, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
        target.rlViewpager = Utils.findRequiredViewAsType(source, R.id.rl_viewpager, "field 'rlViewpager'", RelativeLayout.class);
        target.llCustom = Utils.findRequiredViewAsType(source, R.id.ll_custom, "field 'llCustom'", LinearLayout.class);
        target.cBRatingBar = Utils.findRequiredViewAsType(source, R.id.cBRatingBar, "field 'cBRatingBar'", MaterialRatingBar.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvCommoditySpecification = Utils.findRequiredViewAsType(source, R.id.tv_commoditySpecification, "field 'tvCommoditySpecification'", TextView.class);
        target.tvCustomTime = Utils.findRequiredViewAsType(source, R.id.tv_custom_time, "field 'tvCustomTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationDetailsActivity target = this.target;
        // A second unbind call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationbar = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvComment = null;
        target.rcImages = null;
        target.ivComdityImage = null;
        target.tvComdityName = null;
        target.ivCard = null;
        target.llComdity = null;
        target.tvCustom = null;
        target.rlViewpager = null;
        target.llCustom = null;
        target.cBRatingBar = null;
        target.tvLabel = null;
        target.tvCommoditySpecification = null;
        target.tvCustomTime = null;

        // Detaching the listeners keeps these views from holding a reference back to the activity.
        ivCardView.setOnClickListener(null);
        ivCardView = null;
        llComdityView.setOnClickListener(null);
        llComdityView = null;
    }
}
