/*
 * Looks up fifteen login views by id and stores them in the activity's fields, failing at once if
 * one is missing or of the wrong type. Eight of them get debounced click listeners. unbind undoes
 * both steps, and a second unbind throws.
 */
package com.GarsaFen.vc.ui.mine.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so that unbind can clear exactly the listeners the constructor set.
   */
  private View[] clickViews;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The activity form binds against the decor view, so each id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is absent or its view has
    // another class, so a layout change fails at bind time.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbSee = Utils.findRequiredViewAsType(source, R.id.cb_see, "field 'cbSee'", CheckBox.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.llYinsi = Utils.findRequiredViewAsType(source, R.id.ll_yinsi, "field 'llYinsi'", LinearLayout.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    // Every clickable view routes to onViewClicked.
    clickViews = new View[]{target.imgClose, target.tvLogin, target.tvSms, target.tvForgetPassword,
        target.tvAlipay, target.tvRegister, target.tvWechat, target.tvQq};
    for (View view : clickViews) {
      // DebouncingOnClickListener ignores a click arriving right after one it passed on, so a
      // quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The check comes before any clearing, so a second call fails without touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    for (View view : clickViews) {
      // Listeners are removed while the views are still reachable through clickViews, before the
      // fields are nulled.
      view.setOnClickListener(null);
    }
    clickViews = null;

    target.imgClose = null;
    target.etMobile = null;
    target.etPassword = null;
    target.cbSee = null;
    target.llPassword = null;
    target.llYinsi = null;
    target.cbAgree = null;
    target.tvLogin = null;
    target.tvSms = null;
    target.tvForgetPassword = null;
    target.tvAlipay = null;
    target.tvPrivacyPolicy = null;
    target.tvWechat = null;
    target.tvQq = null;
    target.tvRegister = null;
  }
}
