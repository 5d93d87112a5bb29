/*
 * Binds views from the refund screen's layout to fields of IntegraOrderRefundActivity, and sends
 * clicks on four of them (the back image, the two LinearLayout rows and the submit text) to the
 * activity's onViewClicked. The two-argument constructor does every lookup and wires the
 * listeners. unbind later nulls each bound field and detaches the four listeners, using View
 * references kept in this class's own fields. A binding can be unbound only once, because unbind
 * clears target and a second call throws.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.iad.IadImageSelectLayout;

public class IntegraOrderRefundActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields get filled. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private IntegraOrderRefundActivity target;

    /**
     * These four are kept apart from the activity's fields so unbind can still reach them to
     * remove their click listeners after the activity's fields have been nulled.
     */
    private View imgBackView;
    private View llWuliuzhuangtaiView;
    private View llShenqingyuanyinView;
    private View tvSubmitView;

    @UiThread
    public IntegraOrderRefundActivity_ViewBinding(IntegraOrderRefundActivity activity) {
        // Lookups start from the window's decor view, so the activity's content view must already
        // be set when this runs; otherwise the required views cannot be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        IntegraOrderRefundActivity target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references means the activity no longer points into its view hierarchy
        // once unbound.
        target.imgBack = null;
        target.tvTitle = null;
        target.imgPic = null;
        target.tvGoodsTitle = null;
        target.tvGoodsMoney = null;
        target.tvGoodsNum = null;
        target.tvWuliuzhuangtai = null;
        target.llWuliuzhuangtai = null;
        target.etTuikuanjine = null;
        target.etTuihuanjifen = null;
        target.tvShenqingyuanyin = null;
        target.llShenqingyuanyin = null;
        target.etDescribe = null;
        target.tvNum = null;
        target.photoLayout = null;
        target.tvSubmit = null;
        target.tvTuikuanShuoming = null;

        // Each anonymous listener captures the activity, so a listener left on a view would keep
        // the activity reachable from that view.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        llWuliuzhuangtaiView.setOnClickListener(null);
        llWuliuzhuangtaiView = null;
        llShenqingyuanyinView.setOnClickListener(null);
        llShenqingyuanyinView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }

    @UiThread
    public IntegraOrderRefundActivity_ViewBinding(final IntegraOrderRefundActivity target, View view) {
        this.target = target;

        // ButterKnife's findRequiredView throws an IllegalStateException quoting this description
        // if the id is not in the layout. The view is held untyped first because it needs both a
        // typed field and a click listener.
        View view1 = Utils.findRequiredView(view, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view1, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view1;
        // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just
        // handled, so a quick double tap runs onViewClicked once. All four clickable views share
        // that one handler, which receives the clicked view so it can tell them apart.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one step and
        // adds no listener.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgPic = Utils.findRequiredViewAsType(view, R.id.img_pic, "field 'imgPic'", ImageView.class);
        target.tvGoodsTitle = Utils.findRequiredViewAsType(view, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.tvGoodsMoney = Utils.findRequiredViewAsType(view, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(view, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvWuliuzhuangtai = Utils.findRequiredViewAsType(view, R.id.tv_wuliuzhuangtai, "field 'tvWuliuzhuangtai'", TextView.class);

        View view2 = Utils.findRequiredView(view, R.id.ll_wuliuzhuangtai, "field 'llWuliuzhuangtai' and method 'onViewClicked'");
        target.llWuliuzhuangtai = Utils.castView(view2, R.id.ll_wuliuzhuangtai, "field 'llWuliuzhuangtai'", LinearLayout.class);
        llWuliuzhuangtaiView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two EditText fields for refund amount and returned points are only bound here;
        // nothing in this class reads or limits what is typed into them.
        target.etTuikuanjine = Utils.findRequiredViewAsType(view, R.id.et_tuikuanjine, "field 'etTuikuanjine'", EditText.class);
        target.etTuihuanjifen = Utils.findRequiredViewAsType(view, R.id.et_tuihuanjifen, "field 'etTuihuanjifen'", EditText.class);
        target.tvShenqingyuanyin = Utils.findRequiredViewAsType(view, R.id.tv_shenqingyuanyin, "field 'tvShenqingyuanyin'", TextView.class);

        View view3 = Utils.findRequiredView(view, R.id.ll_shenqingyuanyin, "field 'llShenqingyuanyin' and method 'onViewClicked'");
        target.llShenqingyuanyin = Utils.castView(view3, R.id.ll_shenqingyuanyin, "field 'llShenqingyuanyin'", LinearLayout.class);
        llShenqingyuanyinView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etDescribe = Utils.findRequiredViewAsType(view, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
        // photoLayout must be the app's own IadImageSelectLayout class in the layout, or the cast
        // fails with an IllegalStateException.
        target.photoLayout = Utils.findRequiredViewAsType(view, R.id.photo_layout, "field 'photoLayout'", IadImageSelectLayout.class);

        View view4 = Utils.findRequiredView(view, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view4, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTuikuanShuoming = Utils.findRequiredViewAsType(view, R.id.tv_tuikuan_shuoming, "field 'tvTuikuanShuoming'", TextView.class);
    }
}
