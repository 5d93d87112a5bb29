/*
 * Connects SpikeListFragment's two view fields to the inflated layout and later clears them. The
 * constructor looks up list_evaluate and main1_ued_refreshLayout as required views of the expected
 * types. unbind drops the target and nulls both fields, and it may run only once: a second call
 * throws IllegalStateException because the target is already null.
 */
package com.GarsaFen.vc.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpikeListFragment_ViewBinding implements Unbinder {
    private SpikeListFragment target;

    @UiThread
    public SpikeListFragment_ViewBinding(SpikeListFragment target, View source) {
        this.target = target;

        target.listEvaluate = Utils.findRequiredViewAsType(source, R.id.list_evaluate, "field 'listEvaluate'", RecyclerView.class);
        target.main1UedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main1_ued_refreshLayout, "field 'main1UedRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpikeListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listEvaluate = null;
        target.main1UedRefreshLayout = null;
    }
}
