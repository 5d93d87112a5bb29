/*
 * Wires the update dialog's ten view fields to views in its layout and clears them again. The
 * constructor looks up each view by id under a root view and assigns it to the matching field on
 * the dialog. unbind() then nulls every field. The binding is meant to be created once and unbound
 * once; a second unbind() throws.
 */
package com.GarsaFen.vc.ui.activitys.renew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.vector.update_app.view.NumberProgressBar;

public class MainRenewActivity$MainRenewDialog_ViewBinding implements Unbinder {
  private MainRenewActivity.MainRenewDialog target;

  @UiThread
  public MainRenewActivity$MainRenewDialog_ViewBinding(MainRenewActivity.MainRenewDialog target) {
    // Passing the dialog as both target and root makes the lookups search the dialog's own view
    // tree.
    this(target, target);
  }

  @UiThread
  public MainRenewActivity$MainRenewDialog_ViewBinding(MainRenewActivity.MainRenewDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has a
    // different type, so the layout must contain all ten views.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.npBar = Utils.findRequiredViewAsType(source, R.id.npBar, "field 'npBar'", NumberProgressBar.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRenewActivity.MainRenewDialog target = this.target;
    // Clearing the stored target before nulling the fields means any later call reaches this check
    // and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views after unbinding.
    target.ivBg = null;
    target.tvVersion = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.svContent = null;
    target.btnCancel = null;
    target.btnSure = null;
    target.llBtn = null;
    target.npBar = null;
    target.ll = null;
  }
}
