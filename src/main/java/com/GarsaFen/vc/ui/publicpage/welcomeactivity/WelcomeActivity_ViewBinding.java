/*
 * ButterKnife binder for WelcomeActivity. It finds ivWelcome under a source view, assigns it to
 * the activity, and clears it again on unbind.
 */
package com.GarsaFen.vc.ui.publicpage.welcomeactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        // Uses the activity window's decor view as the root for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        // Throws if no view with this id exists under source or if it is not an ImageView.
        target.ivWelcome = Utils.findRequiredViewAsType(source, R.id.ivWelcome, "field 'ivWelcome'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeActivity target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWelcome = null;
    }
}
