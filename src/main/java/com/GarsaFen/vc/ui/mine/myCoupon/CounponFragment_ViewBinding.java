/*
 * Sets CounponFragment's list and refresh-layout fields from a root view and clears them again on
 * unbind. Each lookup throws IllegalStateException if the id is missing or the view has the wrong
 * type. unbind throws if called a second time, because it nulls target first.
 */
package com.GarsaFen.vc.ui.mine.myCoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CounponFragment_ViewBinding implements Unbinder {
    private CounponFragment target;

    @UiThread
    public CounponFragment_ViewBinding(CounponFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.main1UedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main1_ued_refreshLayout, "field 'main1UedRefreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CounponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind both fields are null, so fragment code that runs afterwards must not rely
        // on them.
        target.rvList = null;
        target.main1UedRefreshLayout = null;


    }
}
