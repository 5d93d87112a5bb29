/*
 * Wires SettingActivity's fields and click handling to the views of its layout, in ButterKnife's
 * binding style. The constructor looks up each id in the source view, assigns the view to the
 * matching activity field, and, for the ten clickable rows, keeps the view in a private field and
 * attaches a debouncing listener that forwards to onViewClicked. unbind undoes this: it clears the
 * target, nulls every bound field, detaches each listener and drops the kept views. Only one
 * unbind per binding succeeds; a second one throws.
 */
package com.GarsaFen.vc.ui.mine.setting;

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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the flag that rejects a second unbind.
   */
  private SettingActivity target;

  /**
   * The ten clickable views are held here as well as in the activity, so unbind can still remove
   * their listeners after the activity's fields are nulled.
   */
  private View viewPersonInfo;

  private View viewMangerAddress;

  private View viewAboutUs;

  private View viewMofiyUpdate;

  private View viewClearCache;

  private View viewExit;

  private View viewVersion;

  private View viewTongbu;

  private View viewFankui;

  private View viewKefu;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the activity's whole decor view, so the content view must already be set or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different class. The
    // quoted description names the field in that error message.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationbar'", NavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // For clickable rows, findRequiredView and castView are split so the untyped View can be kept
    // for removing its listener later.
    view = Utils.findRequiredView(source, R.id.ll_person_info, "field 'llPersonInfo' and method 'onViewClicked'");
    target.llPersonInfo = Utils.castView(view, R.id.ll_person_info, "field 'llPersonInfo'", LinearLayout.class);
    viewPersonInfo = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
    // posted runnable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manger_address, "field 'llMangerAddress' and method 'onViewClicked'");
    target.llMangerAddress = Utils.castView(view, R.id.ll_manger_address, "field 'llMangerAddress'", LinearLayout.class);
    viewMangerAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mofiy_update, "field 'llMofiyUpdate' and method 'onViewClicked'");
    target.llMofiyUpdate = Utils.castView(view, R.id.ll_mofiy_update, "field 'llMofiyUpdate'", LinearLayout.class);
    viewMofiyUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onViewClicked'");
    target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are display-only, so they get a typed lookup and no listener.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvVersionTag = Utils.findRequiredViewAsType(source, R.id.tv_version_tag, "field 'tvVersionTag'", TextView.class);
    target.tvVersionNum = Utils.findRequiredViewAsType(source, R.id.tv_version_num, "field 'tvVersionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tongbu, "field 'llTongbu' and method 'onViewClicked'");
    target.llTongbu = Utils.castView(view, R.id.ll_tongbu, "field 'llTongbu'", LinearLayout.class);
    viewTongbu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fankui, "field 'llFankui' and method 'onViewClicked'");
    target.llFankui = Utils.castView(view, R.id.ll_fankui, "field 'llFankui'", LinearLayout.class);
    viewFankui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvKefu is bound without a listener here. Its click action comes later from telephoneView,
    // while the surrounding ll_kefu row forwards to onViewClicked.
    target.tvKefu=Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
     view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
        target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
        viewKefu = view;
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
    SettingActivity target = this.target;
    // target is read and cleared before any field is touched, so a repeated call fails at this
    // check instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields leaves it holding no views after unbind.
    target.navigationbar = null;
    target.tvName = null;
    target.ivGender = null;
    target.tvPhone = null;
    target.llPersonInfo = null;
    target.llMangerAddress = null;
    target.llAboutUs = null;
    target.llMofiyUpdate = null;
    target.llClearCache = null;
    target.tvExit = null;
    target.ivHead = null;
    target.tvVersionTag = null;
    target.tvVersionNum = null;
    target.llVersion = null;

    target.llTongbu=null;
    target.llFankui=null;
    target.tvKefu=null;
    target.llKefu=null;
    // Each listener was set in the constructor, and these kept views are non-null until this first
    // unbind sets them to null.
    viewPersonInfo.setOnClickListener(null);
    viewPersonInfo = null;
    viewMangerAddress.setOnClickListener(null);
    viewMangerAddress = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewMofiyUpdate.setOnClickListener(null);
    viewMofiyUpdate = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewTongbu.setOnClickListener(null);
    viewTongbu = null;
    viewFankui.setOnClickListener(null);
    viewFankui = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
  }
}
