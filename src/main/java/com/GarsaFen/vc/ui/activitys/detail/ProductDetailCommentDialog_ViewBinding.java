/*
 * Connects ProductDetailCommentDialog's annotated fields to views found by ID under a source view,
 * and routes clicks on seven of them to the dialog's onViewClicked. The single-argument
 * constructor, reached when the dialog calls ButterKnife.bind(this), searches the window's decor
 * view, so the content view must already be set. Each clickable view is also kept here so that
 * unbind can detach its listener. unbind nulls the dialog's fields and may run only once.
 */
package com.GarsaFen.vc.ui.activitys.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 商详--评论 页
 */
public class ProductDetailCommentDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ProductDetailCommentDialog target;

    /**
     * The clickable views, held only so that unbind can remove their listeners.
     */
    private View rlBackView;
    private View rlShareView;
    private View vBtn1View;
    private View vBtn2View;
    private View vBtn3View;
    private View tvShopCardView;
    private View tvShoppingView;

    @UiThread
    public ProductDetailCommentDialog_ViewBinding(ProductDetailCommentDialog target) {
        // Searches the dialog's decor view, which holds the inflated layout only after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailCommentDialog_ViewBinding(final ProductDetailCommentDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field and method from this
        // description, when the ID is missing from the layout. castView then checks that the view
        // is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
        target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        rlShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five views take no clicks, so each is looked up and cast in one step and no
        // reference is kept here.
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", TagFlowLayout.class);
        target.rvProductComment = Utils.findRequiredViewAsType(source, R.id.rv_product_comment, "field 'rvProductComment'", RecyclerView.class);
        target.svComment = Utils.findRequiredViewAsType(source, R.id.svComment, "field 'svComment'", NestedScrollView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.v_btn1, "field 'vBtn1' and method 'onViewClicked'");
        // The three buttons are plain View fields, so no cast is needed.
        target.vBtn1 = view;
        vBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_btn2, "field 'vBtn2' and method 'onViewClicked'");
        target.vBtn2 = view;
        vBtn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_btn3, "field 'vBtn3' and method 'onViewClicked'");
        target.vBtn3 = view;
        vBtn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_card, "field 'tvShopCard' and method 'onViewClicked'");
        target.tvShopCard = Utils.castView(view, R.id.tv_shop_card, "field 'tvShopCard'", TextView.class);
        tvShopCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping' and method 'onViewClicked'");
        target.tvShopping = Utils.castView(view, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
        tvShoppingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailCommentDialog target = this.target;
        // Guards against a second call: target is nulled just below, so calling unbind again
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the dialog's setBean skips the views through its null
        // checks.
        target.rlBack = null;
        target.rlShare = null;
        target.tvCommentNum = null;
        target.flComment = null;
        target.rvProductComment = null;
        target.svComment = null;
        target.refresh = null;
        target.vBtn1 = null;
        target.vBtn2 = null;
        target.vBtn3 = null;
        target.tvShopCard = null;
        target.tvShopping = null;

        // Listeners are removed so the views no longer hold references back to the dialog.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlShareView.setOnClickListener(null);
        rlShareView = null;
        vBtn1View.setOnClickListener(null);
        vBtn1View = null;
        vBtn2View.setOnClickListener(null);
        vBtn2View = null;
        vBtn3View.setOnClickListener(null);
        vBtn3View = null;
        tvShopCardView.setOnClickListener(null);
        tvShopCardView = null;
        tvShoppingView.setOnClickListener(null);
        tvShoppingView = null;
    }
}
