/*
 * Fills a PointsDetailActivity's view fields from its layout by resource id and sends clicks on
 * six of those views to the activity's single onViewClicked method. The constructor must run after
 * the activity's content view exists, since every lookup is required: a missing view or a view of
 * the wrong class makes ButterKnife's Utils throw, and the quoted description names the field or
 * method in that error. The binding keeps the target and the six clickable views so that unbind
 * can later null every bound field and detach every listener. unbind works once; a second call
 * throws.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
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
import com.GarsaFen.vc.views.SquareImageView;
import com.GarsaFen.vc.views.SquareMZBanner;

public class PointsDetailActivity_ViewBinding implements Unbinder {
  private PointsDetailActivity target;

  /**
   * These six views are kept apart from the activity's fields so unbind can still reach them to
   * remove their click listeners after the target's own fields have been nulled.
   */
  private View clProductEffectView;
  private View llProductFormatView;
  private View rlBackView;
  private View rlShareView;
  private View clZixunView;
  private View tvExchangeView;

  @UiThread
  public PointsDetailActivity_ViewBinding(PointsDetailActivity target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsDetailActivity_ViewBinding(final PointsDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, which needs both a field cast and a
    // listener set on the same object.
    View view;
    target.brProductDetail = Utils.findRequiredViewAsType(source, R.id.br_product_detail, "field 'brProductDetail'", SquareMZBanner.class);
    target.tvProductCurrent = Utils.findRequiredViewAsType(source, R.id.tv_product_current, "field 'tvProductCurrent'", TextView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.ivProductDetail = Utils.findRequiredViewAsType(source, R.id.ivProductDetail, "field 'ivProductDetail'", ImageView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductEffect = Utils.findRequiredViewAsType(source, R.id.tv_product_effect, "field 'tvProductEffect'", TextView.class);
    // Bound as a plain View, so no type check is made and any view class with this id is accepted.
    target.vProductEffect = Utils.findRequiredView(source, R.id.v_product_effect, "field 'vProductEffect'");
    // The lookup and the cast are separate steps because the uncast view is also needed for the
    // listener; the description names both field and method so an error for a missing id points at
    // both.
    view = Utils.findRequiredView(source, R.id.cl_product_effect, "field 'clProductEffect' and method 'onViewClicked'");
    target.clProductEffect = Utils.castView(view, R.id.cl_product_effect, "field 'clProductEffect'", ConstraintLayout.class);
    clProductEffectView = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six clickable views call this same method with the clicked view, so the activity has
        // to tell them apart, for example by view id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvProductFactory = Utils.findRequiredViewAsType(source, R.id.tv_product_factory, "field 'tvProductFactory'", TextView.class);
    target.llProductFactory = Utils.findRequiredViewAsType(source, R.id.ll_product_factory, "field 'llProductFactory'", LinearLayout.class);
    target.llProductEffect = Utils.findRequiredViewAsType(source, R.id.ll_product_effect, "field 'llProductEffect'", LinearLayout.class);
    target.tvProductFormat = Utils.findRequiredViewAsType(source, R.id.tv_product_format, "field 'tvProductFormat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_product_format, "field 'llProductFormat' and method 'onViewClicked'");
    target.llProductFormat = Utils.castView(view, R.id.ll_product_format, "field 'llProductFormat'", LinearLayout.class);
    llProductFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvProductDesc = Utils.findRequiredViewAsType(source, R.id.rv_product_desc, "field 'rvProductDesc'", RecyclerView.class);
    target.llProductDesc = Utils.findRequiredViewAsType(source, R.id.ll_product_desc, "field 'llProductDesc'", LinearLayout.class);
    target.svProductDetail = Utils.findRequiredViewAsType(source, R.id.sv_product_detail, "field 'svProductDetail'", NestedScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.llLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_layout_content, "field 'llLayoutContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.clZixun, "field 'clZixun' and method 'onViewClicked'");
    target.clZixun = Utils.castView(view, R.id.clZixun, "field 'clZixun'", ConstraintLayout.class);
    clZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvExchange is a TextView but is still bound through the click path, so it gets both a field
    // and a listener.
    view = Utils.findRequiredView(source, R.id.tvExchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SquareImageView.class);
    target.llInitImage = Utils.findRequiredViewAsType(source, R.id.ll_init_image, "field 'llInitImage'", LinearLayout.class);
    target.ivPicTop = Utils.findRequiredViewAsType(source, R.id.iv_pic_top, "field 'ivPicTop'", ImageView.class);
    target.ivPicBottom = Utils.findRequiredViewAsType(source, R.id.iv_pic_bottom, "field 'ivPicBottom'", ImageView.class);
    target.llLayoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_layout_bottom, "field 'llLayoutBottom'", LinearLayout.class);
    target.llInit = Utils.findRequiredViewAsType(source, R.id.ll_init, "field 'llInit'", RelativeLayout.class);
    target.llExceptionLoadingError = Utils.findRequiredViewAsType(source, R.id.ll_exception_loading_error, "field 'llExceptionLoadingError'", LinearLayout.class);
    target.ivGoodsDetail = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail, "field 'ivGoodsDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work, so a repeated
    // unbind sees null and fails fast with the exception below.
    PointsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity is null, so activity code that runs after
    // unbind must not touch these views.
    target.brProductDetail = null;
    target.tvProductCurrent = null;
    target.tvProductCount = null;
    target.ivProductDetail = null;
    target.tvProductPrice = null;
    target.tvStock = null;
    target.tvProductTitle = null;
    target.tvProductEffect = null;
    target.vProductEffect = null;
    target.clProductEffect = null;
    target.tvProductFactory = null;
    target.llProductFactory = null;
    target.llProductEffect = null;
    target.tvProductFormat = null;
    target.llProductFormat = null;
    target.rvProductDesc = null;
    target.llProductDesc = null;
    target.svProductDetail = null;
    target.ivBack = null;
    target.rlBack = null;
    target.ivShare = null;
    target.rlShare = null;
    target.llLayout = null;
    target.llLayoutContent = null;
    target.clZixun = null;
    target.tvExchange = null;
    target.llBottom = null;
    target.ivPic = null;
    target.llInitImage = null;
    target.ivPicTop = null;
    target.ivPicBottom = null;
    target.llLayoutBottom = null;
    target.llInit = null;
    target.llExceptionLoadingError = null;
    target.ivGoodsDetail = null;

    // Removing each listener releases the anonymous listener, which holds a reference to the
    // activity, so the activity is no longer reachable through these views.
    clProductEffectView.setOnClickListener(null);
    clProductEffectView = null;
    llProductFormatView.setOnClickListener(null);
    llProductFormatView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    clZixunView.setOnClickListener(null);
    clZixunView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
