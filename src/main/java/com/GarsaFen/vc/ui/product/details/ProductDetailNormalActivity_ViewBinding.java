/*
 * Fills a product-detail activity's fields with views found by id and routes taps on ten clickable
 * views to the activity's single onViewClicked handler. Each clickable view is also stored in a
 * private field, so unbind can remove its listener even when the activity has no field for that
 * view. Lookups run once, in the constructor, against a root that must already contain the
 * inflated layout. unbind clears all 32 view fields and all 10 listeners. After that the activity
 * must not use those fields, and a second unbind throws.
 */
package com.GarsaFen.vc.ui.product.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ProductDetailNormalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and its null check guards
   * against clearing twice.
   */
  private ProductDetailNormalActivity target;

  /**
   * Clickable views are kept in these fields in the order their listeners are attached. unbind
   * detaches them in that same order and then drops each reference.
   */
  private View view2131296827;

  private View view2131296844;

  private View view2131297139;

  private View view2131297140;

  private View view2131296649;

  private View view2131296634;

  private View view2131296620;

  private View view2131296717;

  private View view2131296650;

  private View view2131296829;

  @UiThread
  public ProductDetailNormalActivity_ViewBinding(ProductDetailNormalActivity target) {
    // Uses the decor view as the search root, so views anywhere in the activity's content are
    // found. The activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailNormalActivity_ViewBinding(final ProductDetailNormalActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at once, with the quoted field name in the
    // message. A layout change therefore fails at bind time rather than later with a null field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The lookup and the cast are split so one untyped reference can be both kept for unbind and
    // cast for the activity's field. castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296827 = view;
    // Every listener forwards the tapped view to onViewClicked, so the activity tells the buttons
    // apart by view id. The debouncing wrapper drops a second tap that arrives before the first
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.llLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_layout_content, "field 'llLayoutContent'", RelativeLayout.class);
    // Both check boxes are only bound here and get no listener in this class.
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    target.cbShooping = Utils.findRequiredViewAsType(source, R.id.cb_shooping, "field 'cbShooping'", CheckBox.class);
    target.tvShoppingNum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_num, "field 'tvShoppingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_card, "field 'tvShopCard' and method 'onViewClicked'");
    target.tvShopCard = Utils.castView(view, R.id.tv_shop_card, "field 'tvShopCard'", TextView.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping' and method 'onViewClicked'");
    target.tvShopping = Utils.castView(view, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onViewClicked'");
    target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details, "field 'llDetails' and method 'onViewClicked'");
    target.llDetails = Utils.castView(view, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three ll_unline_* layouts are bound for the activity to use but get no listener. Among
    // these tabs, only ll_goods, ll_details and ll_comment respond to taps.
    target.llUnlineGoods = Utils.findRequiredViewAsType(source, R.id.ll_unline_goods, "field 'llUnlineGoods'", LinearLayout.class);
    target.llUnlineDetails = Utils.findRequiredViewAsType(source, R.id.ll_unline_details, "field 'llUnlineDetails'", LinearLayout.class);
    target.llUnlineComment = Utils.findRequiredViewAsType(source, R.id.ll_unline_comment, "field 'llUnlineComment'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_single_fight, "field 'llSingleFight' and method 'onViewClicked'");
    target.llSingleFight = Utils.castView(view, R.id.ll_single_fight, "field 'llSingleFight'", LinearLayout.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_fight, "field 'llGroupFight' and method 'onViewClicked'");
    target.llGroupFight = Utils.castView(view, R.id.ll_group_fight, "field 'llGroupFight'", LinearLayout.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four price text views are bound by lookup only; what they show is up to the activity.
    target.tvPriceSingleSpike = Utils.findRequiredViewAsType(source, R.id.tv_price_single_spike, "field 'tvPriceSingleSpike'", TextView.class);
    target.tvPriceFloatSingleSpike = Utils.findRequiredViewAsType(source, R.id.tv_price_float_single_spike, "field 'tvPriceFloatSingleSpike'", TextView.class);
    target.tvPriceSpike = Utils.findRequiredViewAsType(source, R.id.tv_price_spike, "field 'tvPriceSpike'", TextView.class);
    target.tvPriceFloatSpike = Utils.findRequiredViewAsType(source, R.id.tv_price_float_spike, "field 'tvPriceFloatSpike'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // Bound without a type check, so any view class found under ll_layout_bottom is accepted. The
    // same holds for llInit below.
    target.llLayoutBottom = Utils.findRequiredView(source, R.id.ll_layout_bottom, "field 'llLayoutBottom'");
    target.ivGoodsDetail = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail, "field 'ivGoodsDetail'", ImageView.class);
    target.llInit = Utils.findRequiredView(source, R.id.ll_init, "field 'llInit'");
    target.llInitimage = Utils.findRequiredViewAsType(source, R.id.ll_init_image, "field 'llInitimage'", LinearLayout.class);
    // rl_card has no activity field. view2131296829 is its only reference, and unbind needs it to
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_card, "method 'onViewClicked'");
    view2131296829 = view;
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
    ProductDetailNormalActivity target = this.target;
    // Reached when unbind is called twice, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so an exception partway through still leaves the binding marked
    // as released.
    this.target = null;

    // Nulling every field lets the activity drop its references to the view tree once it is
    // finished with it.
    target.rvList = null;
    target.ivBack = null;
    target.rlBack = null;
    target.llTitle = null;
    target.ivShare = null;
    target.rlShare = null;
    target.llLayout = null;
    target.llLayoutContent = null;
    target.cbCollect = null;
    target.cbShooping = null;
    target.tvShoppingNum = null;
    target.tvShopCard = null;
    target.tvShopping = null;
    target.llGoods = null;
    target.llDetails = null;
    target.llComment = null;
    target.llUnlineGoods = null;
    target.llUnlineDetails = null;
    target.llUnlineComment = null;
    target.llBottom = null;
    target.llSingleFight = null;
    target.llGroupFight = null;
    target.tvPriceSingleSpike = null;
    target.tvPriceFloatSingleSpike = null;
    target.tvPriceSpike = null;
    target.tvPriceFloatSpike = null;
    target.tvEmpty = null;
    target.ivPic = null;
    target.llLayoutBottom = null;
    target.ivGoodsDetail = null;
    target.llInit = null;
    target.llInitimage = null;

    // Each listener captures the final target, so a view left with its listener would keep the
    // activity reachable. Removing the listener first and then the reference breaks that link for
    // all ten views.
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
  }
}
