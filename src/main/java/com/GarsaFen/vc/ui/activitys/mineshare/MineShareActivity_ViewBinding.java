/*
 * Connects MineShareActivity's annotated fields to views found by id under a source view. It also
 * sends clicks from the back, rule and share views to onViewClicked. Each lookup fails at once
 * when a required view is missing or has the wrong type. unbind reverses the whole binding and may
 * run only once; a second call throws. The one-argument constructor uses the activity window's
 * decor view as the source, so the layout must already be set when it runs.
 */
package com.GarsaFen.vc.ui.activitys.mineshare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.ShadowView;

public class MineShareActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private MineShareActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view7f0901d4;

  /**
   * Kept only so unbind can remove the rule view's click listener.
   */
  private View view7f090675;

  /**
   * Kept only so unbind can remove the share view's click listener.
   */
  private View view7f090618;

  @UiThread
  public MineShareActivity_ViewBinding(MineShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineShareActivity_ViewBinding(final MineShareActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain Views first, so the same reference can be cast into the
    // field, given a listener and stored for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901d4 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not open two share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling need only a typed lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvRule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tvRule, "field 'tvRule'", TextView.class);
    view7f090675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'ivQr'", ImageView.class);
    target.gl = Utils.findRequiredViewAsType(source, R.id.gl, "field 'gl'", Guideline.class);
    target.gl1 = Utils.findRequiredViewAsType(source, R.id.gl1, "field 'gl1'", Guideline.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    view7f090618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.s1 = Utils.findRequiredViewAsType(source, R.id.s1, "field 's1'", Space.class);
    target.ivBg1 = Utils.findRequiredViewAsType(source, R.id.ivBg1, "field 'ivBg1'", ImageView.class);
    target.ivBg2 = Utils.findRequiredViewAsType(source, R.id.ivBg2, "field 'ivBg2'", ImageView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tvListTitle, "field 'tvListTitle'", TextView.class);
    target.ivList = Utils.findRequiredViewAsType(source, R.id.ivList, "field 'ivList'", ImageView.class);
    target.ivList1 = Utils.findRequiredViewAsType(source, R.id.ivList1, "field 'ivList1'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.svList = Utils.findRequiredViewAsType(source, R.id.svList, "field 'svList'", ShadowView.class);
    target.gList = Utils.findRequiredViewAsType(source, R.id.gList, "field 'gList'", Group.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.cvHead = Utils.findRequiredViewAsType(source, R.id.cvHead, "field 'cvHead'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is checked and nulled before any field is cleared, so a repeated unbind fails here
    // instead of nulling fields twice.
    MineShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity no longer holds references to views from this
    // layout.
    target.imgBack = null;
    target.tvTitle = null;
    target.ivBg = null;
    target.tvRule = null;
    target.ivTitle = null;
    target.iv = null;
    target.ivQr = null;
    target.gl = null;
    target.gl1 = null;
    target.iv1 = null;
    target.tvBtn = null;
    target.tv = null;
    target.cl = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.s1 = null;
    target.ivBg1 = null;
    target.ivBg2 = null;
    target.tvListTitle = null;
    target.ivList = null;
    target.ivList1 = null;
    target.rvList = null;
    target.svList = null;
    target.gList = null;
    target.sv = null;
    target.ivHead = null;
    target.cvHead = null;

    // Listeners are removed because each anonymous listener captures the activity through target.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f090675.setOnClickListener(null);
    view7f090675 = null;
    view7f090618.setOnClickListener(null);
    view7f090618 = null;
  }
}
