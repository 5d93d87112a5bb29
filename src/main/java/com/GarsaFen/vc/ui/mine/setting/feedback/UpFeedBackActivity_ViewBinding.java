/*
 * Binds UpFeedBackActivity's seven view fields to its layout and sends clicks on the back and
 * submit buttons to onViewClicked. The constructor fails on a missing or mistyped view. unbind
 * clears the fields and detaches both listeners, and it may run only once. The other views get
 * fields but no click handling here; the category rows and photo layout get their listeners in
 * bindEvent.
 */
package com.GarsaFen.vc.ui.mine.setting.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.iad.IadImageSelectLayout;

public class UpFeedBackActivity_ViewBinding implements Unbinder {
    private UpFeedBackActivity target;
    /**
     * These two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131296724;
    private View view2131298401;

    @UiThread
    public UpFeedBackActivity_ViewBinding(UpFeedBackActivity target) {
        // Searches the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpFeedBackActivity_ViewBinding(final UpFeedBackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view2131296724 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // it, so a fast double tap on submit makes one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // photoLayout is cast to IadImageSelectLayout, so any other view type under this id fails
        // here.
        target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", IadImageSelectLayout.class);
        target.cbNiming = Utils.findRequiredViewAsType(source, R.id.cb_niming, "field 'cbNiming'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131298401 = view;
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
        UpFeedBackActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.etContent = null;
        target.photoLayout = null;
        target.cbNiming = null;
        target.tvSubmit = null;

        view2131296724.setOnClickListener(null);
        view2131296724 = null;
        view2131298401.setOnClickListener(null);
        view2131298401 = null;
    }
}
