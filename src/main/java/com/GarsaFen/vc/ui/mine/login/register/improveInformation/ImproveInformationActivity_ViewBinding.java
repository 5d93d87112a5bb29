/*
 * Connects the activity's fields and click handling to its layout views for the Butter Knife
 * library, and undoes that on unbind. The constructor finds each view by id in the source view,
 * casts it to the field's type and assigns it to the target activity; the birthday, save and skip
 * views also get a debouncing listener that forwards to onViewClicked. unbind clears all of this
 * once and refuses a second call.
 */
package com.GarsaFen.vc.ui.mine.login.register.improveInformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

/**
 * Provides unbinding from butter knife lib.
 */

public class ImproveInformationActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; it doubles as the flag that rejects a second unbind.
     */
    private ImproveInformationActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on them.
     */
    private View birthdayView;
    private View saveView;
    private View skipView;

    @UiThread
    public ImproveInformationActivity_ViewBinding(ImproveInformationActivity target) {
        // The window's decor view is searched, so ids anywhere in the activity's layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImproveInformationActivity_ViewBinding(final ImproveInformationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has another type.
        target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
        target.tvCouponExplain = Utils.findRequiredViewAsType(source, R.id.tv_coupon_explain, "field 'tvCouponExplain'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        View view;
        // Views with both a field and a handler are found once, then cast for the field and reused
        // for the listener.
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        birthdayView = view;
        // The debouncing listener drops clicks that follow another too quickly, then calls
        // onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_skip, "field 'btSkip' and method 'onViewClicked'");
        target.btSkip = Utils.castView(view, R.id.bt_skip, "field 'btSkip'", Button.class);
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImproveInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw the exception above.
        this.target = null;

        target.tvCouponMoney = null;
        target.tvCouponExplain = null;
        target.tvExplain = null;
        target.etName = null;
        target.rbMan = null;
        target.rbWoman = null;
        target.rg = null;
        target.tvBirthday = null;
        target.btSave = null;
        target.btSkip = null;
        target.mRootView = null;

        // Removing the listeners drops the reference to the activity held by the anonymous
        // listener classes.
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
