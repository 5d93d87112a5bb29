/*
 * Binds a PrivacyAgreementActivity to its views. The back image, title text and a LinearLayout
 * container are looked up under a root view and stored in the activity's fields, and the back
 * image gets a click listener that calls onViewClicked. unbind reverses this by nulling the
 * fields, removing the listener and dropping the activity reference, and it may be called only
 * once.
 */
package com.GarsaFen.vc.ui.mine.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

/**
 * @ClassName PrivacyAgreementActivity_ViewBinding
 */
public class PrivacyAgreementActivity_ViewBinding implements Unbinder {
    private PrivacyAgreementActivity target;

    /**
     * Kept separately so unbind can detach the click listener after the activity's imgBack field
     * has been cleared.
     */
    private View imgBackView;

    @UiThread
    public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set, otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyAgreementActivity_ViewBinding(final PrivacyAgreementActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once as a plain View and then cast, so the same view object serves both the
        // field and the listener. The description names both uses for the error message if the id
        // is missing.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener suppresses repeat clicks that arrive before the main thread
        // has processed the previous one, so a rapid double tap does not call onViewClicked twice
        // in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.view = null;

        // Removing the listener drops the anonymous class's hold on the final target, so the view
        // no longer keeps the activity reachable.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
