/*
 * Binds each annotated field of PointsHomeActivity to its view under a root view, and routes
 * clicks on eight of those views to the activity's onViewClicked. unbind undoes all of it. Views
 * with click handlers are found with findRequiredView and then cast, and are kept in fields so
 * their listeners can be removed later. Views without handlers are found and cast in one step.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.home;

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

public class PointsHomeActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; the null value is how a second unbind is
     * detected.
     */
    private PointsHomeActivity target;

    /**
     * Each field holds the view whose listener must be removed in unbind.
     */
    private View backClickView;
    private View locationClickView;
    private View searchClickView;
    private View integralClickView;
    private View addressClickView;
    private View recordClickView;
    private View serviceClickView;
    private View moreClickView;

    @UiThread
    public PointsHomeActivity_ViewBinding(PointsHomeActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointsHomeActivity_ViewBinding(final PointsHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view has the id, and castView throws if it is not the
        // named type; the description text appears in those errors.
        view = Utils.findRequiredView(source, 2131296814, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, 2131296814, "field 'ivBack'", ImageView.class);
        backClickView = view;

        // The debouncing listener shares one enabled flag across all such listeners and re-enables
        // it on the next main-thread post, so a second tap before then on any bound view is
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297864, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, 2131297864, "field 'tvLocation'", TextView.class);
        locationClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296863, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, 2131296863, "field 'ivSearch'", ImageView.class);
        searchClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handler, so nothing needs to be held for later cleanup.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
        target.ivIntegral = Utils.findRequiredViewAsType(source, R.id.ivIntegral, "field 'ivIntegral'", ImageView.class);
        // All eight click-bound views forward to the same onViewClicked, which tells them apart by
        // view id.
        view = Utils.findRequiredView(source, 2131297062, "field 'llIntegral' and method 'onViewClicked'");
        target.llIntegral = Utils.castView(view, 2131297062, "field 'llIntegral'", LinearLayout.class);
        integralClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAddress = Utils.findRequiredViewAsType(source, R.id.ivAddress, "field 'ivAddress'", ImageView.class);
        view = Utils.findRequiredView(source, 2131297046, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, 2131297046, "field 'llAddress'", LinearLayout.class);
        addressClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivRecord = Utils.findRequiredViewAsType(source, R.id.ivRecord, "field 'ivRecord'", ImageView.class);
        view = Utils.findRequiredView(source, 2131297065, "field 'llRecord' and method 'onViewClicked'");
        target.llRecord = Utils.castView(view, 2131297065, "field 'llRecord'", LinearLayout.class);
        recordClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivService = Utils.findRequiredViewAsType(source, R.id.ivService, "field 'ivService'", ImageView.class);
        view = Utils.findRequiredView(source, 2131297068, "field 'llService' and method 'onViewClicked'");
        target.llService = Utils.castView(view, 2131297068, "field 'llService'", LinearLayout.class);
        serviceClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297867, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, 2131297867, "field 'tvMore'", TextView.class);
        moreClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and the root layout are only bound; the activity itself sets up the adapter and
        // margins.
        target.rvHome = Utils.findRequiredViewAsType(source, R.id.rvHome, "field 'rvHome'", RecyclerView.class);
        target.rlHome = Utils.findRequiredViewAsType(source, R.id.rlHome, "field 'rlHome'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled.
        PointsHomeActivity target = this.target;
        if (target == null) {
            // A second call fails here instead of clearing views twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from holding its views after unbinding.
        target.ivBack = null;
        target.tvLocation = null;
        target.ivSearch = null;
        target.ivBg = null;
        target.ivTitle = null;
        target.ivIntegral = null;
        target.llIntegral = null;
        target.ivAddress = null;
        target.llAddress = null;
        target.ivRecord = null;
        target.llRecord = null;
        target.ivService = null;
        target.llService = null;
        target.tvMore = null;
        target.rvHome = null;
        target.rlHome = null;

        // Removing each listener drops the anonymous class's reference back to the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
        locationClickView.setOnClickListener(null);
        locationClickView = null;
        searchClickView.setOnClickListener(null);
        searchClickView = null;
        integralClickView.setOnClickListener(null);
        integralClickView = null;
        addressClickView.setOnClickListener(null);
        addressClickView = null;
        recordClickView.setOnClickListener(null);
        recordClickView = null;
        serviceClickView.setOnClickListener(null);
        serviceClickView = null;
        moreClickView.setOnClickListener(null);
        moreClickView = null;
    }
}
