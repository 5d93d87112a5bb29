/*
 * Binds AddressManagerListActivity's list, back arrow and title fields to the views inside a root
 * view and wires the back arrow and add button to onViewClicked. The one-argument constructor uses
 * the window's decor view as that root. Each required lookup fails with the quoted field or method
 * name when its id is absent from the layout. Clicks pass through DebouncingOnClickListener, which
 * drops rapid repeat taps. unbind clears the fields and listeners once; a second call throws.
 */
package com.GarsaFen.vc.ui.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class AddressManagerListActivity_ViewBinding implements Unbinder {
    private AddressManagerListActivity target;

    /**
     * Kept so unbind can remove the click listeners.
     */
    private View imgBackClick;
    private View tvAddClick;

    @UiThread
    public AddressManagerListActivity_ViewBinding(AddressManagerListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressManagerListActivity_ViewBinding(final AddressManagerListActivity target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        tvAddClick = view;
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
        AddressManagerListActivity target = this.target;
        // Nulling target first makes a repeated unbind fail instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.imgBack = null;
        target.tvTitle = null;

        imgBackClick.setOnClickListener(null);
        imgBackClick = null;
        tvAddClick.setOnClickListener(null);
        tvAddClick = null;
    }
}
