/*
 * Finds every bound view under the root view, casts each one to its field's type and assigns it to
 * the activity. It attaches debounced click listeners to the avatar, nickname and gender rows, and
 * all three call onViewClicked. Those three clicked views are also kept in fields, so unbind can
 * remove their listeners after clearing the activity's references.
 */
package com.GarsaFen.vc.ui.mine.setting.personinfo;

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
import com.lorriria.lib.ui.widget.navigationbar.NavigationBar;

public class PersonInfoActivity_ViewBinding implements Unbinder {

    private PersonInfoActivity target;
    /**
     * Holds the clickable rows so that unbind can later remove each one's click listener.
     */
    private View view7f09038b;
    private View view7f0903ba;
    private View view7f090385;

    @UiThread
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationbar'", NavigationBar.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        // findRequiredView throws when the id is missing, and this description string names both
        // the field and the method in that error.
        View view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout.
        target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        view7f09038b = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The local view is reused for each clickable row, and its value is saved in a field
        // before being overwritten.
        view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
        target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
        view7f0903ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onViewClicked'");
        target.llGender = Utils.castView(view, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
        view7f090385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.llBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonInfoActivity target = this.target;
        // Unbinding twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationbar = null;
        target.ivHead = null;
        target.llHead = null;
        target.tvName = null;
        target.llName = null;
        target.tvGender = null;
        target.llGender = null;
        target.tvBirthday = null;
        target.llBirthday = null;

        // The listeners are removed so the rows no longer reference the activity after unbind.
        view7f09038b.setOnClickListener(null);
        view7f09038b = null;
        view7f0903ba.setOnClickListener(null);
        view7f0903ba = null;
        view7f090385.setOnClickListener(null);
        view7f090385 = null;
    }
}
