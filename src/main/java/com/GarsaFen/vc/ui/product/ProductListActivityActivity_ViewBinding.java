/*
 * Connects ProductListActivityActivity's fields to the views of its layout. The constructor looks
 * up each id in a source view and assigns the matching field, and it fails if a view is missing or
 * has the wrong type. Taps on the complex, quantity and price layouts are routed to onViewClicked.
 * unbind undoes all of this and may run only once per binding.
 */
package com.GarsaFen.vc.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBar;

public class ProductListActivityActivity_ViewBinding implements Unbinder {
    private ProductListActivityActivity target;

    private View llComplexView;
    private View llQuantityView;
    private View llPriceView;

    @UiThread
    public ProductListActivityActivity_ViewBinding(ProductListActivityActivity target) {
        // With only an activity given, the window's decor view is the search root, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductListActivityActivity_ViewBinding(ProductListActivityActivity target, View source) {
        this.target = target;

        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationbar'", NavigationBar.class);

        target.ivComplex = Utils.findRequiredViewAsType(source, R.id.iv_complex, "field 'ivComplex'", ImageView.class);

        // The three clickable layouts are found as plain views first, so the same view can get a
        // listener and be kept for unbind.
        View ll_complex = Utils.findRequiredView(source, R.id.ll_complex, "field 'llComplex' and method 'onViewClicked'");
        target.llComplex = Utils.castView(ll_complex, R.id.ll_complex, "field 'llComplex'", LinearLayout.class);
        // Kept so unbind can remove this view's listener.
        this.llComplexView = ll_complex;
        // DebouncingOnClickListener drops repeat taps that arrive before the main thread
        // re-enables clicks after the last one, so a fast double tap runs onViewClicked once.
        ll_complex.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View ll_quantity = Utils.findRequiredView(source, R.id.ll_quantity, "field 'llQuantity' and method 'onViewClicked'");
        target.llQuantity = Utils.castView(ll_quantity, R.id.ll_quantity, "field 'llQuantity'", LinearLayout.class);
        this.llQuantityView = ll_quantity;
        ll_quantity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.ivProductTop = Utils.findRequiredViewAsType(source,R.id.iv_product_top,"field 'ivProductTop'", ImageView.class);

        target.ivProductBottom = Utils.findRequiredViewAsType(source,R.id.iv_product_bottom,"field 'ivProductBottom'", ImageView.class);

        View ll_price = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
        target.llPrice = Utils.castView(ll_price, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        this.llPriceView = ll_price;
        ll_price.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.llOneSelect = Utils.findRequiredViewAsType(source,R.id.ll_one_select,"field 'llOneSelect'", LinearLayout.class);

        target.llUnlineComplex = Utils.findRequiredViewAsType(source,R.id.ll_unline_complex,"field 'llUnlineComplex'", LinearLayout.class);

        target.llUnlineQuantity = Utils.findRequiredViewAsType(source,R.id.ll_unline_quantity,"field 'llUnlineQuantity'", LinearLayout.class);

        target.llUnlinePrice = Utils.findRequiredViewAsType(source,R.id.ll_unline_price,"field 'llUnlinePrice'", LinearLayout.class);

        target.llUnline = Utils.findRequiredViewAsType(source,R.id.ll_unline,"field 'llUnline'", LinearLayout.class);

        target.rvProduct = Utils.findRequiredViewAsType(source,R.id.rv_product,"field 'rvProduct'", RecyclerView.class);

        target.rvComplex = Utils.findRequiredViewAsType(source,R.id.rv_complex,"field 'rvComplex'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductListActivityActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the binding no longer holds the activity.
        this.target = null;

        // Each bound field is set to null, so the activity keeps no references to its views after
        // unbinding.
        target.navigationbar = null;

        target.ivComplex = null;

        target.llComplex = null;

        target.llQuantity = null;

        target.ivProductTop = null;

        target.ivProductBottom = null;

        target.llPrice = null;

        target.llOneSelect = null;

        target.llUnlineComplex = null;

        target.llUnlineQuantity = null;

        target.llUnlinePrice = null;

        target.llUnline = null;

        target.rvProduct = null;

        target.rvComplex = null;

        // Removing the listeners drops the views' references to listener objects, and those
        // listeners reference the activity.
        llComplexView.setOnClickListener(null);
        this.llComplexView = null;
        llQuantityView.setOnClickListener(null);
        this.llQuantityView = null;
        llPriceView.setOnClickListener(null);
        this.llPriceView = null;
    }
}
