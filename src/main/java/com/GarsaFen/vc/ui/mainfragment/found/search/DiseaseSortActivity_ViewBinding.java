/*
 * Connects DiseaseSortActivity's annotated fields to views in its layout, and sends clicks on the
 * back icon and the search text to onViewClicked. The constructor looks up every required view by
 * id and checks its type. unbind clears those fields and detaches both click listeners; a second
 * unbind throws.
 */
package com.GarsaFen.vc.ui.mainfragment.found.search;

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

public class DiseaseSortActivity_ViewBinding implements Unbinder {
    private DiseaseSortActivity target;

    private View imgBackView;
    private View tvDiseaseSortView;

    @UiThread
    public DiseaseSortActivity_ViewBinding(DiseaseSortActivity target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiseaseSortActivity_ViewBinding(final DiseaseSortActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in ButterKnife's error message if no view with this id
        // exists.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        // Keeps the clickable view so unbind can later remove its listener.
        imgBackView = view;
        // ButterKnife's debouncing listener filters out rapid repeated clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType both finds the view and checks that it is a TextView, failing
        // binding otherwise.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_disease_sort, "field 'tvDiseaseSort' and method 'onViewClicked'");
        target.tvDiseaseSort = Utils.castView(view, R.id.tv_disease_sort, "field 'tvDiseaseSort'", TextView.class);
        // Stored for the same reason as imgBackView: unbind must detach this listener.
        tvDiseaseSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvDiseaseSortGroup = Utils.findRequiredViewAsType(source, R.id.rv_disease_sort_group, "field 'rvDiseaseSortGroup'", RecyclerView.class);
        target.rvDiseaseSortChild = Utils.findRequiredViewAsType(source, R.id.rv_disease_sort_child, "field 'rvDiseaseSortChild'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiseaseSortActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so any later unbind call reaches the check
        // above.
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvDiseaseSort = null;
        target.rvDiseaseSortGroup = null;
        target.rvDiseaseSortChild = null;

        // Listeners are removed so the views no longer call into the released activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvDiseaseSortView.setOnClickListener(null);
        tvDiseaseSortView = null;
    }
}
