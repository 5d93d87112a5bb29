/*
 * Binds the contact screen's five views into the activity's fields and clears them again. The
 * one-argument constructor searches the whole window through the decor view. Each lookup throws if
 * the id is missing or the view has another type.
 */
package com.GarsaFen.vc.ui.mine.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CsContactServiceActivity_ViewBinding implements Unbinder {
    private CsContactServiceActivity target;

    @UiThread
    public CsContactServiceActivity_ViewBinding(CsContactServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CsContactServiceActivity_ViewBinding(CsContactServiceActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTradeLeft = Utils.findRequiredViewAsType(source, R.id.tv_trade_left, "field 'tvTradeLeft'", TextView.class);
        target.ivHotTel = Utils.findRequiredViewAsType(source, R.id.iv_hot_tel, "field 'ivHotTel'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_cs_show_content, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind works only once. It drops the activity reference first, so a second call throws
        // instead of clearing the fields twice.
        CsContactServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds its views after unbinding.
        target.toolbar = null;
        target.tvTradeLeft = null;
        target.ivHotTel = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
