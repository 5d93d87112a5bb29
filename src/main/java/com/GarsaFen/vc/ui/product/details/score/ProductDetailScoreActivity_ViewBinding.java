/*
 * Wires ProductDetailScoreActivity's view fields to the layout and routes clicks on rl_back,
 * rl_share and tv_shopping to a single onViewClicked, which receives the clicked view so it can
 * tell them apart by id. The constructor looks every view up under source. unbind reverses this:
 * it clears the target's fields and removes the three listeners, after which this binding cannot
 * be used again.
 */
package com.GarsaFen.vc.ui.product.details.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

/**
 * Binds the points product detail views and the back, share and redeem clicks (onViewClicked).
 */
public class ProductDetailScoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private ProductDetailScoreActivity target;

  /**
   * The clickable views are kept here because unbind clears the target's fields before it detaches
   * the listeners.
   */
  private View view_rl_back;
  private View view_rl_share;
  private View view_tv_shopping;

  @UiThread
  public ProductDetailScoreActivity_ViewBinding(ProductDetailScoreActivity target) {
    // The decor view is the root searched, so any id anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailScoreActivity_ViewBinding(final ProductDetailScoreActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Found once and then cast, because the same view both fills the field and gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view_rl_back = view;
    // Ignores further clicks until its re-enable runnable runs on the main thread, so a quick
    // double tap fires onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    view_rl_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field names differ from the ids; the views in the layout must really be a LinearLayout
    // and a RelativeLayout, or the cast throws.
    target.ablLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'ablLayout'", LinearLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout_content, "field 'mCoordinatorLayout'", RelativeLayout.class);
    // Kept as a plain View, so this view can be of any type.
    target.llInit = Utils.findRequiredView(source, R.id.ll_init, "field 'llInit'");
    view = Utils.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping' and method 'onViewClicked'");
    target.tvShopping = Utils.castView(view, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
    view_tv_shopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBottomScore = Utils.findRequiredViewAsType(source, R.id.tv_bottom_score, "field 'tvBottomScore'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ll_layout_bottom = Utils.findRequiredView(source, R.id.ll_layout_bottom, "field 'll_layout_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailScoreActivity target = this.target;
    // A second unbind fails here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ivPic = null;
    target.ivBack = null;
    target.rlBack = null;
    target.ivShare = null;
    target.rlShare = null;
    target.tvTitle = null;
    target.ablLayout = null;
    target.mCoordinatorLayout = null;
    target.llInit = null;
    target.tvShopping = null;
    target.tvBottomScore = null;
    target.llBottom = null;
    target.tvEmpty = null;
    target.ll_layout_bottom = null;

    // Each listener captures target, so removing it stops the views from holding on to the
    // activity.
    view_rl_back.setOnClickListener(null);
    view_rl_back = null;
    view_rl_share.setOnClickListener(null);
    view_rl_share = null;
    view_tv_shopping.setOnClickListener(null);
    view_tv_shopping = null;
  }
}
