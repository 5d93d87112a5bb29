/*
 * Binds the detail screen's views into its fields and sends clicks on the back, cart, share and
 * root views to onViewClicked; unbind undoes all of it. The one-argument constructor passes the
 * window's decor view as the lookup root, and the two-argument one does the binding. Each
 * clickable view is also kept in a private field, so unbind can detach its listener after the
 * target's fields are nulled.
 */
package com.GarsaFen.vc.ui.mainfragment.video.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class MainVideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as released.
     */
    private MainVideoDetailActivity target;

    /**
     * The clickable views are held here so their listeners can be removed even after the target's
     * fields are cleared.
     */
    private View viewIvBack;
    private View viewIvCart;
    private View viewIvShare;
    private View viewClRoot;

    @UiThread
    public MainVideoDetailActivity_ViewBinding(MainVideoDetailActivity target) {
        // Lookups start at the window's decor view, so views are found only once the content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainVideoDetailActivity_ViewBinding(final MainVideoDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing or of the wrong type, and the message
        // names the field.
        target.ttPlay = Utils.findRequiredViewAsType(source, R.id.ttPlay, "field 'ttPlay'", TextureView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
        // Each click view is found, cast, then given a debounced listener that forwards to
        // onViewClicked. onViewClicked tells the views apart by id.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivCart, "field 'ivCart' and method 'onViewClicked'");
        target.ivCart = Utils.castView(view, R.id.ivCart, "field 'ivCart'", ImageView.class);
        viewIvCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clRoot, "field 'clRoot' and method 'onViewClicked'");
        target.clRoot = Utils.castView(view, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
        viewClRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainVideoDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttPlay = null;
        target.ivCover = null;
        target.ivBack = null;
        target.ivPlay = null;
        target.tvTime = null;
        target.seekBar = null;
        target.tvTotal = null;
        target.ivCart = null;
        target.tvTitle = null;
        target.ivShare = null;
        target.clRoot = null;

        // The listeners are removed so that the views no longer hold the activity through them.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvCart.setOnClickListener(null);
        viewIvCart = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewClRoot.setOnClickListener(null);
        viewClRoot = null;
    }
}
