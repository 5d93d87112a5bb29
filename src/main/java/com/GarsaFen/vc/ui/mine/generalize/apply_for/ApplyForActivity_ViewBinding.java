/*
 * Connects ApplyForActivity's annotated fields to views in its layout and routes clicks on back,
 * the main button and delete to onViewClicked. The constructor looks up each view by id and
 * assigns it into the activity's fields. unbind later clears those fields and the click listeners,
 * and it may be called only once per binding.
 */
package com.GarsaFen.vc.ui.mine.generalize.apply_for;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.iad.IadImageSelectLayout;

public class ApplyForActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null target marks the bindings as already cleared.
   */
  private ApplyForActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these three views.
   */
  private View imgBackView;
  private View tvButtonView;
  private View tvDeleteView;

  @UiThread
  public ApplyForActivity_ViewBinding(ApplyForActivity target) {
    // Binding against the activity searches its whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForActivity_ViewBinding(final ApplyForActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // checks the view's type before assignment.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked,
    // which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    target.etContactInformation = Utils.findRequiredViewAsType(source, R.id.et_contact_information, "field 'etContactInformation'", EditText.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", IadImageSelectLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    target.llPics = Utils.findRequiredViewAsType(source, R.id.ll_pics, "field 'llPics'", LinearLayout.class);
    target.et_tuiguangren = Utils.findRequiredViewAsType(source, R.id.et_tuiguangren, "field 'et_tuiguangren'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvState = null;
    target.llState = null;
    target.etName = null;
    target.etAddress = null;
    target.etContacts = null;
    target.etContactInformation = null;
    target.photoLayout = null;
    target.tvButton = null;
    target.tvDelete = null;
    target.imgState = null;
    target.llPics = null;
    target.et_tuiguangren = null;

    // The anonymous listeners capture target, so removing them drops the views' references to the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
