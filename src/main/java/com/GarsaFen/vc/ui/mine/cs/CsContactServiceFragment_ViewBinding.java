/*
 * Binds the tab fragment's content frame and its no-network layout into the fragment's fields,
 * taking them from a root view the caller passes in, and clears them on unbind.
 */
package com.GarsaFen.vc.ui.mine.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class CsContactServiceFragment_ViewBinding implements Unbinder {
    private CsContactServiceFragment target;

    @UiThread
    public CsContactServiceFragment_ViewBinding(CsContactServiceFragment target, View source) {
        this.target = target;

        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_cs_show_content, "field 'flContent'", FrameLayout.class);
        target.rlMessageNetNol = Utils.findRequiredViewAsType(source, R.id.rl_message_net_nol, "field 'rlMessageNetNol'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CsContactServiceFragment target = this.target;
        // The target reference is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContent = null;
        target.rlMessageNetNol = null;
    }
}
