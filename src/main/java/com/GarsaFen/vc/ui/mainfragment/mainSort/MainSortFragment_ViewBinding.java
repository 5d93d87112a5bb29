/*
 * Connects a MainSortFragment to the views of an already inflated layout and later releases them.
 * The constructor looks up fourteen ids under the given root view and stores each one, cast to its
 * expected widget type, in a field of the fragment. unbind clears those same fields and drops the
 * reference to the fragment. The constructor must run after the layout exists, and unbind may run
 * only once per instance.
 */
package com.GarsaFen.vc.ui.mainfragment.mainSort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @ClassName MainSortFragment_ViewBinding
 */
public class MainSortFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled. unbind sets this to null, and the null then marks that the
     * bindings are gone.
     */
    private MainSortFragment target;

    @UiThread
    public MainSortFragment_ViewBinding(MainSortFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing
        // under source or the view has another type. A layout change that drops or retypes one of
        // these ids therefore fails here rather than later.
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        target.llSreach = Utils.findRequiredViewAsType(source, R.id.ll_sreach, "field 'llSreach'", LinearLayout.class);
        target.tvSearchHit = Utils.findRequiredViewAsType(source, R.id.tv_search_hit, "field 'tvSearchHit'", TextView.class);
        target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        target.ivMsgUnread = Utils.findRequiredViewAsType(source, R.id.iv_msg_unread, "field 'ivMsgUnread'", TextView.class);
        target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
        target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rv_classes, "field 'rvClasses'", RecyclerView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.rlException =  Utils.findRequiredViewAsType(source, R.id.rl_exception, "field 'rlException'", RelativeLayout.class);
        target.llLoadingError =  Utils.findRequiredViewAsType(source, R.id.ll_exception_loading_error, "field 'llLoadingError'", LinearLayout.class);
        // llLoading is filled from id rl_exception_loading and cast to RelativeLayout, so its
        // declared type in the fragment must accept a RelativeLayout.
        target.llLoading =  Utils.findRequiredViewAsType(source, R.id.rl_exception_loading, "field 'llLoading'", RelativeLayout.class);
        // Found without a type check, so the result is a plain View and the fragment's
        // llEmptyAddress field must be declared as View or a supertype.
        target.llEmptyAddress = Utils.findRequiredView(source, R.id.ll_empty_address, "field 'llEmptyAddress'");
        target. tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_address_empty, "field 'tvEmpty'", TextView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainSortFragment target = this.target;
        // A second call finds target already null and throws, so callers must unbind each binding
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment outlive its views without holding them. Fragment
        // code that reads these fields after this point sees null.
        target.ivScan = null;
        target.llSreach = null;
        target.tvSearchHit = null;
        target.ivMsg = null;
        target.ivMsgUnread = null;
        target.rlMsg = null;
        target.rvClasses = null;
        target.rvContent = null;
        target.rlException = null;
        target.llLoadingError = null;
        target.llLoading = null;
        target.llEmptyAddress = null;
        target.tvEmpty = null;
        target.srlRefresh = null;

    }
}
