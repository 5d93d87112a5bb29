/*
 * Looks up the four views of CounponListActivity and stores them in its fields, and sends
 * back-button clicks to onViewClicked. unbind undoes all of this, and it may run only once per
 * binding.
 */
package com.GarsaFen.vc.ui.mine.myCoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CounponListActivity_ViewBinding implements Unbinder {
    private CounponListActivity target;

    private View imgBackView;

    @UiThread
    public CounponListActivity_ViewBinding(CounponListActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CounponListActivity_ViewBinding(final CounponListActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife fails here with an exception naming the field if the id is missing or the
        // view has another type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        // Kept so that unbind can detach the click listener after the target's fields have been
        // cleared.
        imgBackView = view;
        // Debouncing drops rapid repeat taps, so onViewClicked runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CounponListActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.imgBack = null;
        target.tvTitle = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
