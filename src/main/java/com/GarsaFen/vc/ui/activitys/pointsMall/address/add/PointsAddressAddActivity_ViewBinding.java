/*
 * Binds the address-form views of PointsAddressAddActivity to the activity's fields and sends
 * clicks from seven of them to its single onViewClicked method, which tells them apart by the View
 * passed in. The constructor looks each view up by id in the source view, and the private fields
 * keep the clickable views so unbind can later detach their listeners. unbind clears every field
 * and listener and may be called only once per binding.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.address.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.SwitchView;

public class PointsAddressAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PointsAddressAddActivity target;

  private View ivBackClickView;
  private View tvDeleteClickView;
  private View tvAreaClickView;
  private View tvTabHomeClickView;
  private View tvTabCompanyClickView;
  private View tvTabSchoolClickView;
  private View tvBtnClickView;

  @UiThread
  public PointsAddressAddActivity_ViewBinding(PointsAddressAddActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsAddressAddActivity_ViewBinding(final PointsAddressAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and this text names the field and method in
    // that error; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // A debouncing listener suppresses a repeat click posted before the previous one has been
    // handled, so a fast double tap on one of these views fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling, such as the title and the text inputs, are only looked up and
    // assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    tvAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTabHome, "field 'tvTabHome' and method 'onViewClicked'");
    target.tvTabHome = Utils.castView(view, R.id.tvTabHome, "field 'tvTabHome'", TextView.class);
    tvTabHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTabCompany, "field 'tvTabCompany' and method 'onViewClicked'");
    target.tvTabCompany = Utils.castView(view, R.id.tvTabCompany, "field 'tvTabCompany'", TextView.class);
    tvTabCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTabSchool, "field 'tvTabSchool' and method 'onViewClicked'");
    target.tvTabSchool = Utils.castView(view, R.id.tvTabSchool, "field 'tvTabSchool'", TextView.class);
    tvTabSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // svDefault uses the custom SwitchView type, so a view with this id but another class makes
    // the cast fail at bind time.
    target.svDefault = Utils.findRequiredViewAsType(source, R.id.svDefault, "field 'svDefault'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    tvBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsAddressAddActivity target = this.target;
    // A second unbind fails fast instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released; the activity must not use them
    // after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDelete = null;
    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etAddress = null;
    target.tvTabHome = null;
    target.tvTabCompany = null;
    target.tvTabSchool = null;
    target.svDefault = null;
    target.tvBtn = null;

    // Listeners are removed through the kept references because the activity fields are already
    // null; each removed listener also drops its reference to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
    tvAreaClickView.setOnClickListener(null);
    tvAreaClickView = null;
    tvTabHomeClickView.setOnClickListener(null);
    tvTabHomeClickView = null;
    tvTabCompanyClickView.setOnClickListener(null);
    tvTabCompanyClickView = null;
    tvTabSchoolClickView.setOnClickListener(null);
    tvTabSchoolClickView = null;
    tvBtnClickView.setOnClickListener(null);
    tvBtnClickView = null;
  }
}
