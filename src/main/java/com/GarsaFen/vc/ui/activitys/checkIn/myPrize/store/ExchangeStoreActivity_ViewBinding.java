/*
 * Binds the activity's view fields and click handlers to the inflated layout and releases them
 * again. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each required view, assigns it to the activity's field and routes back and
 * clear clicks to onViewClicked. unbind can run once and undoes exactly what the constructor set.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.myPrize.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeStoreActivity_ViewBinding implements Unbinder {
    private ExchangeStoreActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set on these two views.
     */
    private View imgBackView;
    private View imgDeleteView;

    @UiThread
    public ExchangeStoreActivity_ViewBinding(ExchangeStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeStoreActivity_ViewBinding(final ExchangeStoreActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or the view has the wrong type, and the
        // quoted description names the field in the message.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
        target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        imgDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.listShop = Utils.findRequiredViewAsType(source, R.id.list_shop, "field 'listShop'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeStoreActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be paired
        // with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.etSearch = null;
        target.imgDelete = null;
        target.listShop = null;

        // Removing the listeners stops the anonymous handlers, which capture target, from keeping
        // the activity reachable through these views.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
    }
}
