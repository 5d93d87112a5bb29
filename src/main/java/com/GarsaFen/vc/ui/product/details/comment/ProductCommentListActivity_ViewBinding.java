/*
 * Binds the views of ProductCommentListActivity by id and routes clicks on the back and right
 * icons to its onViewClicked, then undoes this in unbind. The constructor looks up each required
 * view in the source view, casts it to the field's type and assigns it into the target. The two
 * clickable views are also kept in fields of their own so unbind can detach their listeners.
 * unbind nulls the target's view fields and may run only once per binding.
 */
package com.GarsaFen.vc.ui.product.details.comment;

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
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductCommentListActivity_ViewBinding implements Unbinder {
    private ProductCommentListActivity target;

    private View view7f0900d7;

    private View view7f09012a;

    @UiThread
    public ProductCommentListActivity_ViewBinding(ProductCommentListActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductCommentListActivity_ViewBinding(final ProductCommentListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view7f0900d7 = view;
        // DebouncingOnClickListener passes a click on to doClick, which forwards the tapped view
        // so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view7f09012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.tvEvaluateNums = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_nums, "field 'tvEvaluateNums'", TextView.class);
        target.tvGoodRate = Utils.findRequiredViewAsType(source, R.id.tv_good_rate, "field 'tvGoodRate'", TextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", FlowLayout.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductCommentListActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.title = null;
        target.tvRight = null;
        target.ivRight = null;
        target.llParent = null;
        target.rvComment = null;
        target.tvEvaluateNums = null;
        target.tvGoodRate = null;
        target.llComment = null;
        target.flLabel = null;
        target.srlRefresh = null;

        // Detaching the listeners removes the views' references to the anonymous handlers, which
        // capture the activity as target.
        view7f0900d7.setOnClickListener(null);
        view7f0900d7 = null;
        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
    }
}
