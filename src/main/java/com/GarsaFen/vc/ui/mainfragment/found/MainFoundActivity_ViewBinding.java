/*
 * Binds the views of a found-screen activity layout to fields on that activity and sends clicks on
 * nine of those views to the activity's single onViewClicked method. The constructors run once, on
 * the UI thread, and do every lookup in a fixed order. Each lookup is required, so a missing id or
 * a view of the wrong class stops the constructor with an exception. A view that takes clicks is
 * also kept in a private field so that unbind can later remove its listener. unbind clears the
 * activity's fields and these listeners, and it may run only once for each binding.
 */
package com.GarsaFen.vc.ui.mainfragment.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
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
import com.GarsaFen.vc.views.HomeTopBannerRatioMZBanner1;
import com.GarsaFen.vc.views.ShadowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity until unbind so that it can tell whether the bindings have already been
 * cleared.
 */
public class MainFoundActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind; a null value means unbind has already run.
     */
    private MainFoundActivity target;

    /**
     * These nine fields hold the views that got a click listener, kept only so that unbind can
     * detach those listeners.
     */
    private View ivBackView;
    private View rlMsgView;
    private View tvMainFoundView;
    private View llMainFoundSortView;
    private View llMainFoundDiseaseView;
    private View llEmptyAddressInnerView;
    private View tvEmptySettingAddressView;
    private View tvDeliveryCityLimitsView;
    private View llErrorView;

    /**
     * Binds against the whole window by passing the activity's decor view as the root that every
     * id is looked up under.
     */
    @UiThread
    public MainFoundActivity_ViewBinding(MainFoundActivity target) {
        // The activity must already have its content view set, or the lookups in the other
        // constructor find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each id under source, stores the result in the matching activity field, and
     * attaches click forwarding where a handler is bound.
     */
    @UiThread
    public MainFoundActivity_ViewBinding(final MainFoundActivity target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the handler, so a failure says which binding needed
        // this id.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the field name if it is
        // another class.
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // Kept because the target field is cleared in unbind before the listeners are removed.
        ivBackView = view;
        // The debouncing listener drops a click that comes before the previous click has been
        // handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view forwards to this one method with itself as the argument, so
                // the activity must tell the views apart, for example by id.
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType finds and casts in one call; it is used for views that get no
        // listener.
        target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        target.ivMsgUnread = Utils.findRequiredViewAsType(source, R.id.iv_msg_unread, "field 'ivMsgUnread'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
        target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
        rlMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_main_found, "field 'tvMainFound' and method 'onViewClicked'");
        target.tvMainFound = Utils.castView(view, R.id.tv_main_found, "field 'tvMainFound'", TextView.class);
        tvMainFoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvMainFound = Utils.findRequiredViewAsType(source, R.id.rv_main_found, "field 'rvMainFound'", RecyclerView.class);
        target.abMainFound = Utils.findRequiredViewAsType(source, R.id.ab_main_found, "field 'abMainFound'", AppBarLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_main_found_sort, "field 'llMainFoundSort' and method 'onViewClicked'");
        target.llMainFoundSort = Utils.castView(view, R.id.ll_main_found_sort, "field 'llMainFoundSort'", LinearLayout.class);
        llMainFoundSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvMainFoundSort = Utils.findRequiredViewAsType(source, R.id.rv_main_found_sort, "field 'rvMainFoundSort'", RecyclerView.class);
        target.rvMainFoundRecommend = Utils.findRequiredViewAsType(source, R.id.rv_main_found_recommend, "field 'rvMainFoundRecommend'", RecyclerView.class);
        target.svMainFoundRecommend = Utils.findRequiredViewAsType(source, R.id.sv_main_found_recommend, "field 'svMainFoundRecommend'", ShadowView.class);
        target.clMainFoundGroupSort = Utils.findRequiredViewAsType(source, R.id.cl_main_found_group_sort, "field 'clMainFoundGroupSort'", ConstraintLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_main_found_disease, "field 'llMainFoundDisease' and method 'onViewClicked'");
        target.llMainFoundDisease = Utils.castView(view, R.id.ll_main_found_disease, "field 'llMainFoundDisease'", LinearLayout.class);
        llMainFoundDiseaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvMainFoundDisease = Utils.findRequiredViewAsType(source, R.id.rv_main_found_disease, "field 'rvMainFoundDisease'", RecyclerView.class);
        target.clMainFoundGroupDisease = Utils.findRequiredViewAsType(source, R.id.cl_main_found_group_disease, "field 'clMainFoundGroupDisease'", ConstraintLayout.class);
        target.brMainFound = Utils.findRequiredViewAsType(source, R.id.br_main_found, "field 'brMainFound'", HomeTopBannerRatioMZBanner1.class);
        target.rvMainFoundBrand = Utils.findRequiredViewAsType(source, R.id.rv_main_found_brand, "field 'rvMainFoundBrand'", RecyclerView.class);
        target.llMainFoundGroupBrand = Utils.findRequiredViewAsType(source, R.id.ll_main_found_group_brand, "field 'llMainFoundGroupBrand'", LinearLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        // Bound with findRequiredView and no cast because the field only needs to be a plain View.
        target.vStatusBarHeightEmpty = Utils.findRequiredView(source, R.id.v_status_bar_height_empty, "field 'vStatusBarHeightEmpty'");
        target.tvAddressEmpty = Utils.findRequiredViewAsType(source, R.id.tv_address_empty, "field 'tvAddressEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_empty_address_inner, "field 'llEmptyAddressInner' and method 'onViewClicked'");
        target.llEmptyAddressInner = Utils.castView(view, R.id.ll_empty_address_inner, "field 'llEmptyAddressInner'", LinearLayout.class);
        llEmptyAddressInnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_empty_setting_address, "field 'tvEmptySettingAddress' and method 'onViewClicked'");
        target.tvEmptySettingAddress = Utils.castView(view, R.id.tv_empty_setting_address, "field 'tvEmptySettingAddress'", TextView.class);
        tvEmptySettingAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delivery_city_limits, "field 'tvDeliveryCityLimits' and method 'onViewClicked'");
        target.tvDeliveryCityLimits = Utils.castView(view, R.id.tv_delivery_city_limits, "field 'tvDeliveryCityLimits'", TextView.class);
        tvDeliveryCityLimitsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The id looked up here differs from the field name, so the error message names llError
        // while the lookup uses ll_exception_loading_error.
        view = Utils.findRequiredView(source, R.id.ll_exception_loading_error, "field 'llError' and method 'onViewClicked'");
        target.llError = Utils.castView(view, R.id.ll_exception_loading_error, "field 'llError'", LinearLayout.class);
        llErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llEmptyAddress = Utils.findRequiredViewAsType(source, R.id.ll_empty_address, "field 'llEmptyAddress'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFoundActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that the guard above holds even if a later step throws.
        this.target = null;

        // Setting every field to null drops the activity's references to the layout's views.
        target.ivBack = null;
        target.ivMsg = null;
        target.ivMsgUnread = null;
        target.rlMsg = null;
        target.tvMainFound = null;
        target.rvMainFound = null;
        target.abMainFound = null;
        target.tv = null;
        target.llMainFoundSort = null;
        target.rvMainFoundSort = null;
        target.rvMainFoundRecommend = null;
        target.svMainFoundRecommend = null;
        target.clMainFoundGroupSort = null;
        target.tv1 = null;
        target.llMainFoundDisease = null;
        target.rvMainFoundDisease = null;
        target.clMainFoundGroupDisease = null;
        target.brMainFound = null;
        target.rvMainFoundBrand = null;
        target.llMainFoundGroupBrand = null;
        target.refresh = null;
        target.rlLoading = null;
        target.vStatusBarHeightEmpty = null;
        target.tvAddressEmpty = null;
        target.llEmptyAddressInner = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.tvEmptySettingAddress = null;
        target.tvDeliveryCityLimits = null;
        target.llError = null;
        target.llEmptyAddress = null;

        // Each listener closes over the activity, so removing it breaks the reference from the
        // view back to the activity; the saved view is then dropped as well.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlMsgView.setOnClickListener(null);
        rlMsgView = null;
        tvMainFoundView.setOnClickListener(null);
        tvMainFoundView = null;
        llMainFoundSortView.setOnClickListener(null);
        llMainFoundSortView = null;
        llMainFoundDiseaseView.setOnClickListener(null);
        llMainFoundDiseaseView = null;
        llEmptyAddressInnerView.setOnClickListener(null);
        llEmptyAddressInnerView = null;
        tvEmptySettingAddressView.setOnClickListener(null);
        tvEmptySettingAddressView = null;
        tvDeliveryCityLimitsView.setOnClickListener(null);
        tvDeliveryCityLimitsView = null;
        llErrorView.setOnClickListener(null);
        llErrorView = null;
    }
}
