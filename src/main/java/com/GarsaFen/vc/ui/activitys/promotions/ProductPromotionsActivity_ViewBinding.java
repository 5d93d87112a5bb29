/*
 * Connects ProductPromotionsActivity to its inflated layout. The constructor looks up each view by
 * resource id, casts it to the field's declared type and stores it on the activity. For twelve of
 * those views it also installs a click listener that forwards to the activity's single
 * onViewClicked(View) handler. The binding keeps its own reference to each clickable view so that
 * unbind can later detach those listeners. Create the binding after the activity's content is set,
 * and call unbind once; afterwards the activity's view fields are null.
 */
package com.GarsaFen.vc.ui.activitys.promotions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductPromotionsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private ProductPromotionsActivity target;
    /**
     * Each of these twelve holds a view that received a click listener. They are kept apart from
     * the activity's fields so that unbind can still clear the listeners after those fields are
     * nulled.
     */
    private View ivTopClickable;
    private View llChooseClickable;
    private View ivBackClickable;
    private View ivClearClickable;
    private View llSreachClickable;
    private View llComplexClickable;
    private View llQuantityClickable;
    private View llPriceClickable;
    private View tvDrawerChongzhiClickable;
    private View tvDrawerOkClickable;
    private View tvLookChangeClickable;
    private View tvToCartClickable;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The content must already be set, or the required lookups fail.
     */
    @UiThread
    public ProductPromotionsActivity_ViewBinding(ProductPromotionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another class makes Butterknife throw,
     * naming the quoted field in the message. The layout and these ids must therefore change
     * together.
     */
    @UiThread
    public ProductPromotionsActivity_ViewBinding(final ProductPromotionsActivity target, View source) {
        this.target = target;

        View view;
        // Found first as a plain View because the same instance is both cast into the field and
        // kept in ivTopClickable for later listener removal.
        view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
        target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        ivTopClickable = view;
        // Butterknife's debouncing listener ignores further clicks on any debounced view until a
        // runnable posted to the main thread re-enables them, so a rapid double tap reaches
        // onViewClicked once. All twelve views share that one handler, which receives the clicked
        // view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need no listener are found and cast in one call and are not remembered by the
        // binding.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.etHint = Utils.findRequiredViewAsType(source, R.id.et_hint, "field 'etHint'", TextView.class);
        target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
        target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
        llChooseClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llComplexSelectList = Utils.findRequiredViewAsType(source, R.id.ll_complex_select_list, "field 'llComplexSelectList'", LinearLayout.class);
        target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etContentSearch = Utils.findRequiredViewAsType(source, R.id.et_content_search, "field 'etContentSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOneSelect = Utils.findRequiredViewAsType(source, R.id.ll_one_select, "field 'llOneSelect'", LinearLayout.class);
        target.llUnlineComplex = Utils.findRequiredViewAsType(source, R.id.ll_unline_complex, "field 'llUnlineComplex'", LinearLayout.class);
        target.llUnlineQuantity = Utils.findRequiredViewAsType(source, R.id.ll_unline_quantity, "field 'llUnlineQuantity'", LinearLayout.class);
        target.llUnlinePrice = Utils.findRequiredViewAsType(source, R.id.ll_unline_price, "field 'llUnlinePrice'", LinearLayout.class);
        target.llUnline = Utils.findRequiredViewAsType(source, R.id.ll_unline, "field 'llUnline'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_sreach, "field 'llSreach' and method 'onViewClicked'");
        target.llSreach = Utils.castView(view, R.id.ll_sreach, "field 'llSreach'", LinearLayout.class);
        llSreachClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_complex, "field 'llComplex' and method 'onViewClicked'");
        target.llComplex = Utils.castView(view, R.id.ll_complex, "field 'llComplex'", LinearLayout.class);
        llComplexClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_quantity, "field 'llQuantity' and method 'onViewClicked'");
        target.llQuantity = Utils.castView(view, R.id.ll_quantity, "field 'llQuantity'", LinearLayout.class);
        llQuantityClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivProductTop = Utils.findRequiredViewAsType(source, R.id.iv_product_top, "field 'ivProductTop'", ImageView.class);
        target.ivProductBottom = Utils.findRequiredViewAsType(source, R.id.iv_product_bottom, "field 'ivProductBottom'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
        target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        llPriceClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etPriceLow = Utils.findRequiredViewAsType(source, R.id.et_price_low, "field 'etPriceLow'", EditText.class);
        target.etPriceHigh = Utils.findRequiredViewAsType(source, R.id.et_price_high, "field 'etPriceHigh'", EditText.class);
        // The field rvDrawerContent is bound to R.id.rv_content, so the layout id does not follow
        // the field name.
        target.rvDrawerContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvDrawerContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_drawer_chongzhi, "field 'tvDrawerChongzhi' and method 'onViewClicked'");
        target.tvDrawerChongzhi = Utils.castView(view, R.id.tv_drawer_chongzhi, "field 'tvDrawerChongzhi'", TextView.class);
        tvDrawerChongzhiClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_drawer_ok, "field 'tvDrawerOk' and method 'onViewClicked'");
        target.tvDrawerOk = Utils.castView(view, R.id.tv_drawer_ok, "field 'tvDrawerOk'", TextView.class);
        tvDrawerOkClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        // The field llTopCar is bound to R.id.ll_top, another case where the id and the field name
        // differ.
        target.llTopCar = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTopCar'", LinearLayout.class);
        target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
        // These ids are camelCase in the layout, unlike the snake_case ids above; the lookup uses
        // them exactly as written.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tvSumPrice, "field 'tvSumPrice'", TextView.class);
        target.tvSumHint = Utils.findRequiredViewAsType(source, R.id.tvSumHint, "field 'tvSumHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvLookChange, "field 'tvLookChange' and method 'onViewClicked'");
        target.tvLookChange = Utils.castView(view, R.id.tvLookChange, "field 'tvLookChange'", TextView.class);
        tvLookChangeClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvToCart, "field 'tvToCart' and method 'onViewClicked'");
        target.tvToCart = Utils.castView(view, R.id.tvToCart, "field 'tvToCart'", TextView.class);
        tvToCartClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    /**
     * Marked CallSuper, so any subclass that overrides unbind must call this version. It clears
     * the activity's view fields first and then detaches the twelve listeners, which also drops
     * each listener's captured reference to the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProductPromotionsActivity target = this.target;
        // A second unbind finds target already null and throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity, even though the
        // local copy is still used below.
        this.target = null;

        target.ivTop = null;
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
        target.llTopCar = null;
        target.llOperation = null;
        target.tvHint = null;
        target.tvSumPrice = null;
        target.tvSumHint = null;
        target.tvLookChange = null;
        target.tvToCart = null;
        target.llLayout = null;

        // Passing null removes the debouncing listener, whose anonymous class captured the final
        // target parameter. Nulling the stored view afterwards lets the view hierarchy be
        // released.
        ivTopClickable.setOnClickListener(null);
        ivTopClickable = null;
        llChooseClickable.setOnClickListener(null);
        llChooseClickable = null;
        ivBackClickable.setOnClickListener(null);
        ivBackClickable = null;
        ivClearClickable.setOnClickListener(null);
        ivClearClickable = null;
        llSreachClickable.setOnClickListener(null);
        llSreachClickable = null;
        llComplexClickable.setOnClickListener(null);
        llComplexClickable = null;
        llQuantityClickable.setOnClickListener(null);
        llQuantityClickable = null;
        llPriceClickable.setOnClickListener(null);
        llPriceClickable = null;
        tvDrawerChongzhiClickable.setOnClickListener(null);
        tvDrawerChongzhiClickable = null;
        tvDrawerOkClickable.setOnClickListener(null);
        tvDrawerOkClickable = null;
        tvLookChangeClickable.setOnClickListener(null);
        tvLookChangeClickable = null;
        tvToCartClickable.setOnClickListener(null);
        tvToCartClickable = null;
    }
}
