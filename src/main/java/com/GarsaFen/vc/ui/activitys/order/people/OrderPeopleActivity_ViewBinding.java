/*
 * Wires the order-people screen's views to OrderPeopleActivity fields and routes clicks on four of
 * them to the activity's single onViewClicked handler, which tells them apart by the clicked view.
 * The constructor looks up each view by id under a root view and casts it to its field's type. For
 * the clickable views it also installs a debouncing listener, and unbind later reverses all of
 * this. Binding must happen after the activity's layout exists, and unbind may run only once,
 * after which the activity's view fields are null.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.flowlayout.TagFlowLayout;

public class OrderPeopleActivity_ViewBinding implements Unbinder {
    private OrderPeopleActivity target;
    /**
     * Views that received click listeners are held here so unbind can detach those listeners;
     * views without listeners need no such handle.
     */
    private View imgBackView;
    private View tvTitleRightView;
    private View clOrderPeopleInfoView;
    private View tvOrderPeopleBtnView;

    @UiThread
    public OrderPeopleActivity_ViewBinding(OrderPeopleActivity target) {
        // Uses the window's decor view as the search root, so every id in the content layout is
        // reachable; called before setContentView, the lookups would find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPeopleActivity_ViewBinding(final OrderPeopleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // absent, so a layout missing any of these ids fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Each clickable view forwards to the same onViewClicked, passing the clicked view so the
        // activity can switch on its id; the debouncing wrapper filters rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handler are found and cast in one step and are not kept in a field
        // of this class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etOrderPeopleName = Utils.findRequiredViewAsType(source, R.id.et_order_people_name, "field 'etOrderPeopleName'", EditText.class);
        target.etOrderPeoplePhone = Utils.findRequiredViewAsType(source, R.id.et_order_people_phone, "field 'etOrderPeoplePhone'", EditText.class);
        target.etOrderPeopleCode = Utils.findRequiredViewAsType(source, R.id.et_order_people_code, "field 'etOrderPeopleCode'", EditText.class);
        target.tvOrderPeopleInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_people_info, "field 'tvOrderPeopleInfo'", TextView.class);
        // The info container itself, not just its text view, is the click target.
        view = Utils.findRequiredView(source, R.id.cl_order_people_info, "field 'clOrderPeopleInfo' and method 'onViewClicked'");
        target.clOrderPeopleInfo = Utils.castView(view, R.id.cl_order_people_info, "field 'clOrderPeopleInfo'", ConstraintLayout.class);
        clOrderPeopleInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.flOrderPeople = Utils.findRequiredViewAsType(source, R.id.fl_order_people, "field 'flOrderPeople'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_order_people_btn, "field 'tvOrderPeopleBtn' and method 'onViewClicked'");
        target.tvOrderPeopleBtn = Utils.castView(view, R.id.tv_order_people_btn, "field 'tvOrderPeopleBtn'", TextView.class);
        tvOrderPeopleBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPeopleActivity target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of touching
        // already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view hierarchy.
        target.imgBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.etOrderPeopleName = null;
        target.etOrderPeoplePhone = null;
        target.etOrderPeopleCode = null;
        target.tvOrderPeopleInfo = null;
        target.clOrderPeopleInfo = null;
        target.flOrderPeople = null;
        target.tvOrderPeopleBtn = null;

        // Removing the listeners releases the anonymous listener objects, which hold the activity
        // through their captured target.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        clOrderPeopleInfoView.setOnClickListener(null);
        clOrderPeopleInfoView = null;
        tvOrderPeopleBtnView.setOnClickListener(null);
        tvOrderPeopleBtnView = null;
    }
}
