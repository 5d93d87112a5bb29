/*
 * Looks up 39 views in PurchaseListActivity's layout by resource id and stores each one in a field
 * of the activity. It also attaches a click listener to 12 of those views, and every listener
 * forwards the click to the activity's single onViewClicked method. The constructor does all the
 * lookups at once and stops with an exception on the first id that is absent or whose view has the
 * wrong type. unbind reverses this: it nulls the activity's fields, detaches the 12 listeners and
 * marks the binding cleared, so it can run only once per binding.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity and its own reference to each clickable view. unbind needs these
 * references after it has already nulled the matching fields on the activity.
 */
public class PurchaseListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats a null value here as proof that the
     * bindings were already cleared.
     */
    private PurchaseListActivity target;

    /**
     * One field per view that gets a click listener, kept so unbind can remove those listeners,
     * each of which captures target.
     */
    private View clickIvTop;
    private View clickLlChoose;
    private View clickIvBack;
    private View clickIvClear;
    private View clickLlSreach;
    private View clickLlComplex;
    private View clickLlQuantity;
    private View clickLlPrice;
    private View clickTvDrawerChongzhi;
    private View clickTvDrawerOk;
    private View clickOverlay;
    private View clickImgIcon;

    @UiThread
    public PurchaseListActivity_ViewBinding(PurchaseListActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole window; the
        // content view must already be set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseListActivity_ViewBinding(final PurchaseListActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: findRequiredView returns the raw View, so the same
        // object can be cast into the field, stored for unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
        target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        clickIvTop = view;
        // DebouncingOnClickListener calls doClick only for a click that does not follow another
        // one in quick succession, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve listeners call this same method, so onViewClicked can only tell the
                // sources apart by the view it receives, for example v.getId() equal to
                // R.id.iv_top.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType looks up and casts in one step; it is used for views that get no
        // listener and need no separate reference.
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // Bound as TextView; castView checks only against TextView, so any TextView subclass in
        // the layout, EditText included, passes the check.
        target.etHint = Utils.findRequiredViewAsType(source, R.id.et_hint, "field 'etHint'", TextView.class);
        target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
        target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
        clickLlChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llComplexSelectList = Utils.findRequiredViewAsType(source, R.id.ll_complex_select_list, "field 'llComplexSelectList'", LinearLayout.class);
        target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        clickIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etContentSearch = Utils.findRequiredViewAsType(source, R.id.et_content_search, "field 'etContentSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        clickIvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llOneSelect = Utils.findRequiredViewAsType(source, R.id.ll_one_select, "field 'llOneSelect'", LinearLayout.class);
        target.llUnlineComplex = Utils.findRequiredViewAsType(source, R.id.ll_unline_complex, "field 'llUnlineComplex'", LinearLayout.class);
        target.llUnlineQuantity = Utils.findRequiredViewAsType(source, R.id.ll_unline_quantity, "field 'llUnlineQuantity'", LinearLayout.class);
        target.llUnlinePrice = Utils.findRequiredViewAsType(source, R.id.ll_unline_price, "field 'llUnlinePrice'", LinearLayout.class);
        target.llUnline = Utils.findRequiredViewAsType(source, R.id.ll_unline, "field 'llUnline'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_sreach, "field 'llSreach' and method 'onViewClicked'");
        target.llSreach = Utils.castView(view, R.id.ll_sreach, "field 'llSreach'", LinearLayout.class);
        clickLlSreach = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_complex, "field 'llComplex' and method 'onViewClicked'");
        target.llComplex = Utils.castView(view, R.id.ll_complex, "field 'llComplex'", LinearLayout.class);
        clickLlComplex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_quantity, "field 'llQuantity' and method 'onViewClicked'");
        target.llQuantity = Utils.castView(view, R.id.ll_quantity, "field 'llQuantity'", LinearLayout.class);
        clickLlQuantity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivProductTop = Utils.findRequiredViewAsType(source, R.id.iv_product_top, "field 'ivProductTop'", ImageView.class);
        target.ivProductBottom = Utils.findRequiredViewAsType(source, R.id.iv_product_bottom, "field 'ivProductBottom'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
        target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        clickLlPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etPriceLow = Utils.findRequiredViewAsType(source, R.id.et_price_low, "field 'etPriceLow'", EditText.class);
        target.etPriceHigh = Utils.findRequiredViewAsType(source, R.id.et_price_high, "field 'etPriceHigh'", EditText.class);
        // The layout id rv_content differs from the field name rvDrawerContent, so renaming either
        // side means changing this line; ll_top and llTopCar below work the same way.
        target.rvDrawerContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvDrawerContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_drawer_chongzhi, "field 'tvDrawerChongzhi' and method 'onViewClicked'");
        target.tvDrawerChongzhi = Utils.castView(view, R.id.tv_drawer_chongzhi, "field 'tvDrawerChongzhi'", TextView.class);
        clickTvDrawerChongzhi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_drawer_ok, "field 'tvDrawerOk' and method 'onViewClicked'");
        target.tvDrawerOk = Utils.castView(view, R.id.tv_drawer_ok, "field 'tvDrawerOk'", TextView.class);
        clickTvDrawerOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.imgZixun = Utils.findRequiredViewAsType(source, R.id.img_zixun, "field 'imgZixun'", ImageView.class);
        // The resource id here is literally view, and the field is a plain View, which is why this
        // lookup has no castView step.
        view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
        target.view = view;
        clickOverlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan, "field 'tvJiesuan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'");
        target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        clickImgIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
        target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
        target.llTopCar = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTopCar'", LinearLayout.class);
        target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseListActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so any later call takes the branch above.
        this.target = null;

        // After these assignments the activity holds no reference to the layout's views, and any
        // use of these fields after unbinding sees null.
        target.ivTop = null;
        target.tvCardNum = null;
        target.llContent = null;
        target.etHint = null;
        target.ivChoose = null;
        target.llChoose = null;
        target.llComplexSelectList = null;
        target.drawerlayout = null;
        target.ivBack = null;
        target.etContentSearch = null;
        target.ivClear = null;
        target.llOneSelect = null;
        target.llUnlineComplex = null;
        target.llUnlineQuantity = null;
        target.llUnlinePrice = null;
        target.llUnline = null;
        target.llSreach = null;
        target.llComplex = null;
        target.llQuantity = null;
        target.ivProductTop = null;
        target.ivProductBottom = null;
        target.llPrice = null;
        target.rvProduct = null;
        target.tvAddress = null;
        target.etPriceLow = null;
        target.etPriceHigh = null;
        target.rvDrawerContent = null;
        target.tvDrawerChongzhi = null;
        target.tvDrawerOk = null;
        target.srlRefresh = null;
        target.imgZixun = null;
        target.view = null;
        target.tvJiesuan = null;
        target.imgIcon = null;
        target.tvPrice = null;
        target.tvPrice2 = null;
        target.rlCar = null;
        target.llTopCar = null;
        target.llOperation = null;

        // Each listener's doClick refers to target, so a listener left on a view would keep the
        // activity reachable from that view; removing the listener and then the stored view breaks
        // both links.
        clickIvTop.setOnClickListener(null);
        clickIvTop = null;
        clickLlChoose.setOnClickListener(null);
        clickLlChoose = null;
        clickIvBack.setOnClickListener(null);
        clickIvBack = null;
        clickIvClear.setOnClickListener(null);
        clickIvClear = null;
        clickLlSreach.setOnClickListener(null);
        clickLlSreach = null;
        clickLlComplex.setOnClickListener(null);
        clickLlComplex = null;
        clickLlQuantity.setOnClickListener(null);
        clickLlQuantity = null;
        clickLlPrice.setOnClickListener(null);
        clickLlPrice = null;
        clickTvDrawerChongzhi.setOnClickListener(null);
        clickTvDrawerChongzhi = null;
        clickTvDrawerOk.setOnClickListener(null);
        clickTvDrawerOk = null;
        clickOverlay.setOnClickListener(null);
        clickOverlay = null;
        clickImgIcon.setOnClickListener(null);
        clickImgIcon = null;
    }
}
