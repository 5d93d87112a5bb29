/*
 * Binds an OfflineOrderActivity to its back image, title text and search image, found under a root
 * view. Clicks on both images go to the activity's single onViewClicked method, which tells them
 * apart by view id. unbind clears the three fields, detaches both listeners and drops the activity
 * reference, and throws if called a second time.
 */
package com.GarsaFen.vc.ui.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

/**
 * @ClassName OfflineOrderActivity_ViewBinding
 */
public class OfflineOrderActivity_ViewBinding implements Unbinder {
    private OfflineOrderActivity target;

    private View imgBackView;
    /**
     * Like imgBackView, kept so unbind can remove the listener independently of the activity's
     * imgSearch field.
     */
    private View imgSearchView;

    @UiThread
    public OfflineOrderActivity_ViewBinding(OfflineOrderActivity target) {
        // Searches the window's decor view, so the layout must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflineOrderActivity_ViewBinding(final OfflineOrderActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws IllegalStateException whose message names both the field and
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        // The title is looked up between the two buttons and gets no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        // Reuses the local view variable. The back view is already saved in imgBackView, so
        // overwriting the variable here loses nothing.
        view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
        target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
        imgSearchView = view;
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
        OfflineOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.imgSearch = null;

        // Listeners are removed through the saved views, so both detach even though the activity's
        // fields were nulled just above.
        imgBackView.setOnClickListener(null);
        imgBackView = null;

        imgSearchView.setOnClickListener(null);
        imgSearchView = null;
    }
}
