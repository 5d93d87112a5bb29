/*
 * Binds the product detail screen's layout views into fields of a ProductDetailActivity and routes
 * the clicks of selected views to that activity's onViewClicked method. The constructor looks up
 * each view by resource id under a root view, checks its class, and assigns it to the matching
 * activity field. For the clickable views it also keeps a private reference and attaches a
 * debouncing listener. unbind must be called at most once, after which the activity's view fields
 * are null and every attached listener has been removed.
 */
package com.GarsaFen.vc.ui.activitys.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.SquareImageView;
import com.GarsaFen.vc.views.flowlayout.TagFlowLayout;

/**
 * Holds one activity's bindings from construction until unbind; the activity keeps the returned
 * Unbinder and calls unbind when its views must be released.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to reject a
   * second unbind call.
   */
  private ProductDetailActivity target;

  /**
   * Each field below keeps a view that received a click listener, so unbind can detach that
   * listener even after the matching activity field has been set to null.
   */
  private View cbCollectNumsView;
  private View cbCollectNumsSpikeView;
  private View clProductEffectView;
  private View clProductPromotionsView;
  private View clProductCouponView;
  private View clProductCourseView;
  private View llProductFormatView;
  private View llProductBookView;
  private View clProductAddressView;
  private View llProductPackageMoreView;
  private View tvProductRecommendBtnView;
  private View llProductCommentNumsView;
  private View tvProductCommentBtnView;
  private View rlBackView;
  private View llGoodsView;
  private View llDetailsView;
  private View llCommentView;
  private View rlShareView;
  private View llEmptyView;
  private View cbZixunView;
  private View cbCollectView;
  private View rlCardView;

  /**
   * These five are more listener-bearing views of the same kind as the group above, and unbind
   * clears them the same way.
   */
  private View tvShopCardView;
  private View tvShoppingView;
  private View tvShopping1View;
  private View llExceptionLoadingErrorView;
  private View ivServiceView;

  /**
   * Binds against the activity's whole window by using the decor view as the root. Every id below
   * must therefore be present somewhere in the window's view hierarchy when this runs.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source, stores it in the activity, and attaches listeners in a
   * single pass. target is final because each anonymous listener captures this parameter rather
   * than the field.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    // Stored only so unbind can reach the activity later; the lookups below write through the
    // parameter.
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup result that is cast for the
    // activity field and also kept for listener removal.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not of the given class. The quoted description goes into that error message. One
    // failing lookup aborts the constructor, so no Unbinder is returned.
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rvBanner, "field 'rvBanner'", RecyclerView.class);
    target.ivProductDetail = Utils.findRequiredViewAsType(source, R.id.ivProductDetail, "field 'ivProductDetail'", ImageView.class);
    target.ivPorductDetailLabel = Utils.findRequiredViewAsType(source, R.id.ivPorductDetailLabel, "field 'ivPorductDetailLabel'", ImageView.class);
    target.tvProductCurrent = Utils.findRequiredViewAsType(source, R.id.tv_product_current, "field 'tvProductCurrent'", TextView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'tvSales'", TextView.class);
    // gSales is bound as a ConstraintLayout Group, so the layout must declare a Group with this
    // id, not an ordinary view.
    target.gSales = Utils.findRequiredViewAsType(source, R.id.gSales, "field 'gSales'", Group.class);
    target.tvSalesSpike = Utils.findRequiredViewAsType(source, R.id.tvSalesSpike, "field 'tvSalesSpike'", TextView.class);
    // Clickable views are looked up untyped first, because the same View is needed both for the
    // typed activity field and for the listener field below.
    view = Utils.findRequiredView(source, R.id.cb_collect_nums, "field 'cbCollectNums' and method 'onViewClicked'");
    // castView checks the found view against CheckBox and throws IllegalStateException with the
    // description if the class does not match.
    target.cbCollectNums = Utils.castView(view, R.id.cb_collect_nums, "field 'cbCollectNums'", CheckBox.class);
    // Kept so unbind can detach the listener after target.cbCollectNums has already been set to
    // null.
    cbCollectNumsView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before a posted
    // re-enable has run, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to the same activity method, so onViewClicked must tell them
        // apart by v.getId(). For example, tapping cb_collect_nums arrives with v.getId() equal to
        // R.id.cb_collect_nums. A CheckBox has already toggled its checked state by the time this
        // runs.
        target.onViewClicked(v);
      }
    });
    // From here the lookups for the spike block follow; the hour, minute and second views are
    // plain TextViews whose text the activity sets.
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvPriceSpike = Utils.findRequiredViewAsType(source, R.id.tv_price_spike, "field 'tvPriceSpike'", TextView.class);
    target.tvOriginalPriceSpike = Utils.findRequiredViewAsType(source, R.id.tv_original_price_spike, "field 'tvOriginalPriceSpike'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinutne = Utils.findRequiredViewAsType(source, R.id.tv_minutne, "field 'tvMinutne'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvTitleSpike = Utils.findRequiredViewAsType(source, R.id.tv_title_spike, "field 'tvTitleSpike'", TextView.class);
    // A second collect checkbox bound with its own listener; it shares onViewClicked with
    // cb_collect_nums and is distinguished only by its id.
    view = Utils.findRequiredView(source, R.id.cb_collect_nums_spike, "field 'cbCollectNumsSpike' and method 'onViewClicked'");
    target.cbCollectNumsSpike = Utils.castView(view, R.id.cb_collect_nums_spike, "field 'cbCollectNumsSpike'", CheckBox.class);
    cbCollectNumsSpikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llSpike and clRoot are containers bound without listeners, so the activity can only change
    // their content or visibility, not receive their clicks.
    target.llSpike = Utils.findRequiredViewAsType(source, R.id.ll_spike, "field 'llSpike'", LinearLayout.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    target.tvProductLimit = Utils.findRequiredViewAsType(source, R.id.tv_product_limit, "field 'tvProductLimit'", TextView.class);
    target.llProductLimit = Utils.findRequiredViewAsType(source, R.id.ll_product_limit, "field 'llProductLimit'", LinearLayout.class);
    target.tvProductFull = Utils.findRequiredViewAsType(source, R.id.tv_product_full, "field 'tvProductFull'", TextView.class);
    target.rvProductTag = Utils.findRequiredViewAsType(source, R.id.rv_product_tag, "field 'rvProductTag'", RecyclerView.class);
    target.tvProductEffect = Utils.findRequiredViewAsType(source, R.id.tv_product_effect, "field 'tvProductEffect'", TextView.class);
    // findRequiredView has no class check, so vProductEffect is typed as a plain View and any
    // widget with this id is accepted.
    target.vProductEffect = Utils.findRequiredView(source, R.id.v_product_effect, "field 'vProductEffect'");
    // The effect row's container is clickable as a whole, while its inner TextView and divider
    // above are bound without listeners.
    view = Utils.findRequiredView(source, R.id.cl_product_effect, "field 'clProductEffect' and method 'onViewClicked'");
    target.clProductEffect = Utils.castView(view, R.id.cl_product_effect, "field 'clProductEffect'", ConstraintLayout.class);
    clProductEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProductFactory = Utils.findRequiredViewAsType(source, R.id.tv_product_factory, "field 'tvProductFactory'", TextView.class);
    target.llProductFactory = Utils.findRequiredViewAsType(source, R.id.ll_product_factory, "field 'llProductFactory'", LinearLayout.class);
    target.llProductEffect = Utils.findRequiredViewAsType(source, R.id.ll_product_effect, "field 'llProductEffect'", LinearLayout.class);
    target.tvProductPromotionsTab = Utils.findRequiredViewAsType(source, R.id.tv_product_promotions_tab, "field 'tvProductPromotionsTab'", TextView.class);
    target.tvProductPromotions = Utils.findRequiredViewAsType(source, R.id.tv_product_promotions, "field 'tvProductPromotions'", TextView.class);
    target.tvProductDelivery = Utils.findRequiredViewAsType(source, R.id.tvProductDelivery, "field 'tvProductDelivery'", TextView.class);
    target.tvProductPromotions1 = Utils.findRequiredViewAsType(source, R.id.tv_product_promotions1, "field 'tvProductPromotions1'", TextView.class);
    // Only cl_product_promotions carries a listener; the cl_product_promotions1 container bound
    // next has none, so taps on it do not reach onViewClicked unless they fall inside the first.
    view = Utils.findRequiredView(source, R.id.cl_product_promotions, "field 'clProductPromotions' and method 'onViewClicked'");
    target.clProductPromotions = Utils.castView(view, R.id.cl_product_promotions, "field 'clProductPromotions'", ConstraintLayout.class);
    clProductPromotionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clProductPromotions1 = Utils.findRequiredViewAsType(source, R.id.cl_product_promotions1, "field 'clProductPromotions1'", ConstraintLayout.class);
    target.tvProductCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_product_coupon1, "field 'tvProductCoupon1'", TextView.class);
    target.tvProductCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_product_coupon2, "field 'tvProductCoupon2'", TextView.class);
    target.tvProductCoupon3 = Utils.findRequiredViewAsType(source, R.id.tv_product_coupon3, "field 'tvProductCoupon3'", TextView.class);
    // The coupon container is clickable, while its three coupon TextViews bound above are display
    // only.
    view = Utils.findRequiredView(source, R.id.cl_product_coupon, "field 'clProductCoupon' and method 'onViewClicked'");
    target.clProductCoupon = Utils.castView(view, R.id.cl_product_coupon, "field 'clProductCoupon'", ConstraintLayout.class);
    clProductCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvProductCourse is bound as a RecyclerView whose adapter the activity supplies; its
    // enclosing container below receives the click.
    target.rvProductCourse = Utils.findRequiredViewAsType(source, R.id.rv_product_course, "field 'rvProductCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cl_product_course, "field 'clProductCourse' and method 'onViewClicked'");
    target.clProductCourse = Utils.castView(view, R.id.cl_product_course, "field 'clProductCourse'", ConstraintLayout.class);
    clProductCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProductFormat = Utils.findRequiredViewAsType(source, R.id.tv_product_format, "field 'tvProductFormat'", TextView.class);
    // Each of the format, book and address rows below follows the same pattern: a display
    // TextView, then a clickable container whose View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_product_format, "field 'llProductFormat' and method 'onViewClicked'");
    target.llProductFormat = Utils.castView(view, R.id.ll_product_format, "field 'llProductFormat'", LinearLayout.class);
    llProductFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProductBook = Utils.findRequiredViewAsType(source, R.id.tvProductBook, "field 'tvProductBook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_product_book, "field 'llProductBook' and method 'onViewClicked'");
    target.llProductBook = Utils.castView(view, R.id.ll_product_book, "field 'llProductBook'", LinearLayout.class);
    llProductBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProductAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_address_title, "field 'tvProductAddressTitle'", TextView.class);
    target.tvProductAddressAddress = Utils.findRequiredViewAsType(source, R.id.tv_product_address_address, "field 'tvProductAddressAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_product_address, "field 'clProductAddress' and method 'onViewClicked'");
    target.clProductAddress = Utils.castView(view, R.id.cl_product_address, "field 'clProductAddress'", ConstraintLayout.class);
    clProductAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This clickable container has no display view bound with it; its click reaches onViewClicked
    // with v.getId() equal to R.id.ll_product_package_more.
    view = Utils.findRequiredView(source, R.id.ll_product_package_more, "field 'llProductPackageMore' and method 'onViewClicked'");
    target.llProductPackageMore = Utils.castView(view, R.id.ll_product_package_more, "field 'llProductPackageMore'", LinearLayout.class);
    llProductPackageMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvProductPackage = Utils.findRequiredViewAsType(source, R.id.rv_product_package, "field 'rvProductPackage'", RecyclerView.class);
    // The class argument, not the field name, decides the check: llProductPackage is cast as a
    // ConstraintLayout, so the layout element with this id must be one.
    target.llProductPackage = Utils.findRequiredViewAsType(source, R.id.ll_product_package, "field 'llProductPackage'", ConstraintLayout.class);
    target.rvProductRecommend = Utils.findRequiredViewAsType(source, R.id.rv_product_recommend, "field 'rvProductRecommend'", RecyclerView.class);
    // tvProductRecommendBtn is a TextView used as a button; the recommendation list and its
    // ConstraintLayout container stay listener free.
    view = Utils.findRequiredView(source, R.id.tv_product_recommend_btn, "field 'tvProductRecommendBtn' and method 'onViewClicked'");
    target.tvProductRecommendBtn = Utils.castView(view, R.id.tv_product_recommend_btn, "field 'tvProductRecommendBtn'", TextView.class);
    tvProductRecommendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llProductRecommend = Utils.findRequiredViewAsType(source, R.id.ll_product_recommend, "field 'llProductRecommend'", ConstraintLayout.class);
    target.rvProductDesc = Utils.findRequiredViewAsType(source, R.id.rv_product_desc, "field 'rvProductDesc'", RecyclerView.class);
    target.llProductDesc = Utils.findRequiredViewAsType(source, R.id.ll_product_desc, "field 'llProductDesc'", LinearLayout.class);
    target.tvProductCommentNums = Utils.findRequiredViewAsType(source, R.id.tv_product_comment_nums, "field 'tvProductCommentNums'", TextView.class);
    // The comment count row is clickable as a whole, so both it and the comment button further
    // down lead into onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_product_comment_nums, "field 'llProductCommentNums' and method 'onViewClicked'");
    target.llProductCommentNums = Utils.castView(view, R.id.ll_product_comment_nums, "field 'llProductCommentNums'", LinearLayout.class);
    llProductCommentNumsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // TagFlowLayout is a view class from this app's views.flowlayout package; the lookup fails
    // unless the layout element with this id is of that type.
    target.flProductComment = Utils.findRequiredViewAsType(source, R.id.fl_product_comment, "field 'flProductComment'", TagFlowLayout.class);
    target.rvProductComment = Utils.findRequiredViewAsType(source, R.id.rv_product_comment, "field 'rvProductComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_comment_btn, "field 'tvProductCommentBtn' and method 'onViewClicked'");
    target.tvProductCommentBtn = Utils.castView(view, R.id.tv_product_comment_btn, "field 'tvProductCommentBtn'", TextView.class);
    tvProductCommentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llProductComment = Utils.findRequiredViewAsType(source, R.id.ll_product_comment, "field 'llProductComment'", ConstraintLayout.class);
    // svProductDetail is the NestedScrollView bound for the activity to use; this binding attaches
    // no scroll listener to it.
    target.svProductDetail = Utils.findRequiredViewAsType(source, R.id.sv_product_detail, "field 'svProductDetail'", NestedScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // ivBack has no listener of its own; the RelativeLayout around it carries the back click.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_goods, ll_details and ll_comment each get a listener, and the three ll_unline_* layouts
    // that follow are bound without one.
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onViewClicked'");
    target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    llGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details, "field 'llDetails' and method 'onViewClicked'");
    target.llDetails = Utils.castView(view, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    llDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llUnlineGoods = Utils.findRequiredViewAsType(source, R.id.ll_unline_goods, "field 'llUnlineGoods'", LinearLayout.class);
    target.llUnlineDetails = Utils.findRequiredViewAsType(source, R.id.ll_unline_details, "field 'llUnlineDetails'", LinearLayout.class);
    target.llUnlineComment = Utils.findRequiredViewAsType(source, R.id.ll_unline_comment, "field 'llUnlineComment'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // As with the back button, the share icon is bound plain and its surrounding RelativeLayout
    // takes the click.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvDestine = Utils.findRequiredViewAsType(source, R.id.tvDestine, "field 'tvDestine'", TextView.class);
    // llLayoutContent is a RelativeLayout despite its prefix; changing the layout element type
    // without changing this class argument makes castView throw.
    target.llLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_layout_content, "field 'llLayoutContent'", RelativeLayout.class);
    // The empty-state layout is clickable, so a tap on it arrives in onViewClicked with
    // R.id.ll_empty as the id.
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onViewClicked'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    llEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cb_zixun and cb_collect are CheckBoxes, so each tap toggles their checked state before
    // onViewClicked sees it; the activity reads the new state from the view.
    view = Utils.findRequiredView(source, R.id.cb_zixun, "field 'cbZixun' and method 'onViewClicked'");
    target.cbZixun = Utils.castView(view, R.id.cb_zixun, "field 'cbZixun'", CheckBox.class);
    cbZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cbCollect' and method 'onViewClicked'");
    target.cbCollect = Utils.castView(view, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    cbCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cbShooping and tvShoppingNum are bound without listeners; the rl_card container below is the
    // one given a click handler.
    target.cbShooping = Utils.findRequiredViewAsType(source, R.id.cb_shooping, "field 'cbShooping'", CheckBox.class);
    target.tvShoppingNum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_num, "field 'tvShoppingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'onViewClicked'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    rlCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three bottom action TextViews each get their own listener field, so unbind can detach
    // them one by one.
    view = Utils.findRequiredView(source, R.id.tv_shop_card, "field 'tvShopCard' and method 'onViewClicked'");
    target.tvShopCard = Utils.castView(view, R.id.tv_shop_card, "field 'tvShopCard'", TextView.class);
    tvShopCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping' and method 'onViewClicked'");
    target.tvShopping = Utils.castView(view, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
    tvShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping1, "field 'tvShopping1' and method 'onViewClicked'");
    target.tvShopping1 = Utils.castView(view, R.id.tv_shopping1, "field 'tvShopping1'", TextView.class);
    tvShopping1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // SquareImageView is this app's own ImageView subclass; the class check requires the iv_pic
    // element to be of that type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SquareImageView.class);
    target.llInitImage = Utils.findRequiredViewAsType(source, R.id.ll_init_image, "field 'llInitImage'", LinearLayout.class);
    target.ivPicTop = Utils.findRequiredViewAsType(source, R.id.iv_pic_top, "field 'ivPicTop'", ImageView.class);
    target.ivPicBottom = Utils.findRequiredViewAsType(source, R.id.iv_pic_bottom, "field 'ivPicBottom'", ImageView.class);
    target.llLayoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_layout_bottom, "field 'llLayoutBottom'", LinearLayout.class);
    target.llInit = Utils.findRequiredViewAsType(source, R.id.ll_init, "field 'llInit'", RelativeLayout.class);
    target.ivGoodsDetail = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail, "field 'ivGoodsDetail'", ImageView.class);
    // The loading-error layout is clickable, and its click reaches onViewClicked with
    // R.id.ll_exception_loading_error as the id.
    view = Utils.findRequiredView(source, R.id.ll_exception_loading_error, "field 'llExceptionLoadingError' and method 'onViewClicked'");
    target.llExceptionLoadingError = Utils.castView(view, R.id.ll_exception_loading_error, "field 'llExceptionLoadingError'", LinearLayout.class);
    llExceptionLoadingErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    // ivService is the last view that gets a listener; the title hint views after it are display
    // only.
    view = Utils.findRequiredView(source, R.id.ivService, "field 'ivService' and method 'onViewClicked'");
    target.ivService = Utils.castView(view, R.id.ivService, "field 'ivService'", ImageView.class);
    ivServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These nine title hint views close the binding; if any of their ids is absent, the
    // constructor throws even though all earlier fields and listeners are already set.
    target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tvTitleHint, "field 'tvTitleHint'", TextView.class);
    target.tvTitleHint0 = Utils.findRequiredViewAsType(source, R.id.tvTitleHint0, "field 'tvTitleHint0'", TextView.class);
    target.llTitleHint = Utils.findRequiredViewAsType(source, R.id.llTitleHint, "field 'llTitleHint'", LinearLayout.class);
    target.tvTitleHint1 = Utils.findRequiredViewAsType(source, R.id.tvTitleHint1, "field 'tvTitleHint1'", TextView.class);
    target.tvTitleHint11 = Utils.findRequiredViewAsType(source, R.id.tvTitleHint11, "field 'tvTitleHint11'", TextView.class);
    target.llTitleHint1 = Utils.findRequiredViewAsType(source, R.id.llTitleHint1, "field 'llTitleHint1'", LinearLayout.class);
    target.tvTitleHint2 = Utils.findRequiredViewAsType(source, R.id.tvTitleHint2, "field 'tvTitleHint2'", TextView.class);
    target.tvTitleHint22 = Utils.findRequiredViewAsType(source, R.id.tvTitleHint22, "field 'tvTitleHint22'", TextView.class);
    target.llTitleHint2 = Utils.findRequiredViewAsType(source, R.id.llTitleHint2, "field 'llTitleHint2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so that this.target can be cleared first and the fields below
    // are still reachable.
    ProductDetailActivity target = this.target;
    // Guards against a second unbind; without it, the field clearing would run against null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the activity even though
    // the listeners still hold one until they are removed below.
    this.target = null;

    // Sets each bound activity field to null, so code that touches a view after unbind fails with
    // NullPointerException instead of acting on a stale view.
    target.rvBanner = null;
    target.ivProductDetail = null;
    target.ivPorductDetailLabel = null;
    target.tvProductCurrent = null;
    target.tvProductCount = null;
    target.tvProductPrice = null;
    target.tvSales = null;
    target.gSales = null;
    target.tvSalesSpike = null;
    target.cbCollectNums = null;
    target.tvProductTitle = null;
    target.tvPriceSpike = null;
    target.tvOriginalPriceSpike = null;
    target.tvHour = null;
    target.tvMinutne = null;
    target.tvSecond = null;
    target.tvTitleSpike = null;
    target.cbCollectNumsSpike = null;
    target.llSpike = null;
    target.clRoot = null;
    target.tvProductLimit = null;
    target.llProductLimit = null;
    target.tvProductFull = null;
    target.rvProductTag = null;
    target.tvProductEffect = null;
    // vProductEffect is cleared like the typed fields even though it was bound without a class
    // check.
    target.vProductEffect = null;
    target.clProductEffect = null;
    target.tvProductFactory = null;
    target.llProductFactory = null;
    target.llProductEffect = null;
    target.tvProductPromotionsTab = null;
    target.tvProductPromotions = null;
    target.tvProductDelivery = null;
    target.tvProductPromotions1 = null;
    target.clProductPromotions = null;
    target.clProductPromotions1 = null;
    target.tvProductCoupon1 = null;
    target.tvProductCoupon2 = null;
    target.tvProductCoupon3 = null;
    target.clProductCoupon = null;
    target.rvProductCourse = null;
    target.clProductCourse = null;
    target.tvProductFormat = null;
    target.llProductFormat = null;
    target.tvProductBook = null;
    target.llProductBook = null;
    target.tvProductAddressTitle = null;
    target.tvProductAddressAddress = null;
    target.clProductAddress = null;
    target.llProductPackageMore = null;
    target.rvProductPackage = null;
    target.llProductPackage = null;
    target.rvProductRecommend = null;
    target.tvProductRecommendBtn = null;
    target.llProductRecommend = null;
    target.rvProductDesc = null;
    target.llProductDesc = null;
    target.tvProductCommentNums = null;
    target.llProductCommentNums = null;
    target.flProductComment = null;
    target.rvProductComment = null;
    target.tvProductCommentBtn = null;
    target.llProductComment = null;
    target.svProductDetail = null;
    target.ivBack = null;
    target.rlBack = null;
    target.llGoods = null;
    target.llDetails = null;
    target.llComment = null;
    target.llUnlineGoods = null;
    target.llUnlineDetails = null;
    target.llUnlineComment = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.ivShare = null;
    target.rlShare = null;
    target.llLayout = null;
    target.tvDestine = null;
    target.llLayoutContent = null;
    target.llEmpty = null;
    target.cbZixun = null;
    target.cbCollect = null;
    target.cbShooping = null;
    target.tvShoppingNum = null;
    target.rlCard = null;
    target.tvShopCard = null;
    target.tvShopping = null;
    target.tvShopping1 = null;
    target.llBottom = null;
    target.ivPic = null;
    target.llInitImage = null;
    target.ivPicTop = null;
    target.ivPicBottom = null;
    target.llLayoutBottom = null;
    target.llInit = null;
    target.ivGoodsDetail = null;
    target.llExceptionLoadingError = null;
    target.tvHint = null;
    target.ivService = null;
    target.tvTitleHint = null;
    target.tvTitleHint0 = null;
    target.llTitleHint = null;
    target.tvTitleHint1 = null;
    target.tvTitleHint11 = null;
    target.llTitleHint1 = null;
    target.tvTitleHint2 = null;
    target.tvTitleHint22 = null;
    target.llTitleHint2 = null;

    // Each listener captured the activity through the constructor parameter. It must be detached
    // here, or the views would keep the activity reachable and a late click could still call
    // onViewClicked.
    cbCollectNumsView.setOnClickListener(null);
    // Dropping the saved View after removing its listener leaves this binding holding no views
    // once unbind returns.
    cbCollectNumsView = null;
    cbCollectNumsSpikeView.setOnClickListener(null);
    cbCollectNumsSpikeView = null;
    clProductEffectView.setOnClickListener(null);
    clProductEffectView = null;
    clProductPromotionsView.setOnClickListener(null);
    clProductPromotionsView = null;
    clProductCouponView.setOnClickListener(null);
    clProductCouponView = null;
    clProductCourseView.setOnClickListener(null);
    clProductCourseView = null;
    llProductFormatView.setOnClickListener(null);
    llProductFormatView = null;
    llProductBookView.setOnClickListener(null);
    llProductBookView = null;
    clProductAddressView.setOnClickListener(null);
    clProductAddressView = null;
    llProductPackageMoreView.setOnClickListener(null);
    llProductPackageMoreView = null;
    tvProductRecommendBtnView.setOnClickListener(null);
    tvProductRecommendBtnView = null;
    llProductCommentNumsView.setOnClickListener(null);
    llProductCommentNumsView = null;
    tvProductCommentBtnView.setOnClickListener(null);
    tvProductCommentBtnView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
    llDetailsView.setOnClickListener(null);
    llDetailsView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    llEmptyView.setOnClickListener(null);
    llEmptyView = null;
    cbZixunView.setOnClickListener(null);
    cbZixunView = null;
    cbCollectView.setOnClickListener(null);
    cbCollectView = null;
    rlCardView.setOnClickListener(null);
    rlCardView = null;
    tvShopCardView.setOnClickListener(null);
    tvShopCardView = null;
    tvShoppingView.setOnClickListener(null);
    tvShoppingView = null;
    tvShopping1View.setOnClickListener(null);
    tvShopping1View = null;
    llExceptionLoadingErrorView.setOnClickListener(null);
    llExceptionLoadingErrorView = null;
    // ivServiceView is the last listener to be detached; after this line the binding holds neither
    // views nor the activity.
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
  }
}
