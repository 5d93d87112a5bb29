/*
 * Connects DeliveryCityLimitsActivity's annotated fields to views in its layout, and routes
 * back-icon clicks to onViewClicked. The constructor finds and type-checks each required view.
 * unbind nulls the fields, detaches the click listener and throws if called twice.
 */
package com.GarsaFen.vc.ui.mainfragment.home;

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
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class DeliveryCityLimitsActivity_ViewBinding implements Unbinder {
    private DeliveryCityLimitsActivity target;

    private View imgBackView;

    @UiThread
    public DeliveryCityLimitsActivity_ViewBinding(DeliveryCityLimitsActivity target) {
        // The window's decor view is the lookup root, so the whole activity view tree is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliveryCityLimitsActivity_ViewBinding(final DeliveryCityLimitsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        // Kept so unbind can remove the listener set on it next.
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onViewClicked, which only closes the screen.
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The map view must exist and be a MapView, or binding fails with a message naming the
        // field.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryCityLimitsActivity target = this.target;
        // A null target means bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.mapView = null;
        target.rvList = null;

        // Detaching the listener stops the view from calling back into the released activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
