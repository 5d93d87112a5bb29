/*
 * Connects PurchaseDetailActivity's view fields to the views in its layout and sends clicks on
 * nine of those views to the activity's single onViewClicked method. The constructor looks up each
 * view by resource id under a root view. It casts the view to the type the activity field declares
 * and assigns it. The nine clickable views are also kept in this object's own fields and given a
 * listener that calls back into the activity. unbind undoes all of this and may be called only
 * once per binding; a second call throws.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.detail;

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

public class PurchaseDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets it to null, and that null is how a repeated unbind
     * call is detected.
     */
    private PurchaseDetailActivity target;

    /**
     * The nine clickable views are kept here, apart from the activity's typed fields, so unbind
     * can still reach them to remove their listeners after it has nulled the activity's fields.
     */
    private View clProductEffectView;
    private View clProductPromotionsView;
    private View llProductBookView;
    private View rlBackView;
    private View llGoodsView;
    private View llDetailsView;
    private View tvAddCartView;
    private View tvBuyView;
    private View llExceptionLoadingErrorView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * before this runs, or every required lookup fails.
     */
    @UiThread
    public PurchaseDetailActivity_ViewBinding(PurchaseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseDetailActivity_ViewBinding(final PurchaseDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id under source and casts the view to the given
        // class. The quoted text only names the field in the exception thrown when the view is
        // missing or has another type.
        target.brProductDetail = Utils.findRequiredViewAsType(source, R.id.br_product_detail, "field 'brProductDetail'", SquareMZBanner.class);
        target.ivPorductDetailLabel = Utils.findRequiredViewAsType(source, R.id.ivPorductDetailLabel, "field 'ivPorductDetailLabel'", ImageView.class);
        target.tvProductCurrent = Utils.findRequiredViewAsType(source, R.id.tv_product_current, "field 'tvProductCurrent'", TextView.class);
        target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
        target.ivProductDetail = Utils.findRequiredViewAsType(source, R.id.ivProductDetail, "field 'ivProductDetail'", ImageView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
        target.tvProductEffect = Utils.findRequiredViewAsType(source, R.id.tv_product_effect, "field 'tvProductEffect'", TextView.class);
        // vProductEffect is looked up without a cast, so any View type in the layout is accepted
        // here.
        target.vProductEffect = Utils.findRequiredView(source, R.id.v_product_effect, "field 'vProductEffect'");
        // The local view is reused for each clickable view: find it once, cast it into the
        // activity field, remember it in the matching field here, then attach the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.cl_product_effect, "field 'clProductEffect' and method 'onViewClicked'");
        target.clProductEffect = Utils.castView(view, R.id.cl_product_effect, "field 'clProductEffect'", ConstraintLayout.class);
        clProductEffectView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap on
        // the same view does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls this same handler with itself as v, so the activity
                // must tell the clicks apart by v's id.
                target.onViewClicked(v);
            }
        });
        // Plain fields resume here. Each is only looked up and assigned, with no listener.
        target.tvProductFactory = Utils.findRequiredViewAsType(source, R.id.tv_product_factory, "field 'tvProductFactory'", TextView.class);
        target.llProductFactory = Utils.findRequiredViewAsType(source, R.id.ll_product_factory, "field 'llProductFactory'", LinearLayout.class);
        target.llProductEffect = Utils.findRequiredViewAsType(source, R.id.ll_product_effect, "field 'llProductEffect'", LinearLayout.class);
        target.tvProductPromotionsTab = Utils.findRequiredViewAsType(source, R.id.tv_product_promotions_tab, "field 'tvProductPromotionsTab'", TextView.class);
        target.tvProductPromotions = Utils.findRequiredViewAsType(source, R.id.tv_product_promotions, "field 'tvProductPromotions'", TextView.class);
        // Same pattern as the effect block above: one lookup, cast, stored for unbind, debounced
        // listener.
        view = Utils.findRequiredView(source, R.id.cl_product_promotions, "field 'clProductPromotions' and method 'onViewClicked'");
        target.clProductPromotions = Utils.castView(view, R.id.cl_product_promotions, "field 'clProductPromotions'", ConstraintLayout.class);
        clProductPromotionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvProductFormat = Utils.findRequiredViewAsType(source, R.id.tv_product_format, "field 'tvProductFormat'", TextView.class);
        target.llProductFormat = Utils.findRequiredViewAsType(source, R.id.ll_product_format, "field 'llProductFormat'", LinearLayout.class);
        target.tvProductBook = Utils.findRequiredViewAsType(source, R.id.tvProductBook, "field 'tvProductBook'", TextView.class);
        // The book row is clickable, while its text view tvProductBook, bound just above, is only
        // a display field.
        view = Utils.findRequiredView(source, R.id.ll_product_book, "field 'llProductBook' and method 'onViewClicked'");
        target.llProductBook = Utils.castView(view, R.id.ll_product_book, "field 'llProductBook'", LinearLayout.class);
        llProductBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rvProductDesc is bound as a RecyclerView. The activity must still supply its adapter and
        // layout manager, because neither is set here.
        target.rvProductDesc = Utils.findRequiredViewAsType(source, R.id.rv_product_desc, "field 'rvProductDesc'", RecyclerView.class);
        target.llProductDesc = Utils.findRequiredViewAsType(source, R.id.ll_product_desc, "field 'llProductDesc'", LinearLayout.class);
        target.svProductDetail = Utils.findRequiredViewAsType(source, R.id.sv_product_detail, "field 'svProductDetail'", NestedScrollView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The back container rlBack gets the click listener, not the ivBack image bound just
        // above, so the whole container area responds to taps.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llGoods and llDetails both route to onViewClicked. The activity separates them by id.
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
        // These two containers and the title views that follow are bound for display only, with no
        // listeners.
        target.llUnlineGoods = Utils.findRequiredViewAsType(source, R.id.ll_unline_goods, "field 'llUnlineGoods'", LinearLayout.class);
        target.llUnlineDetails = Utils.findRequiredViewAsType(source, R.id.ll_unline_details, "field 'llUnlineDetails'", LinearLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.llLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_layout_content, "field 'llLayoutContent'", RelativeLayout.class);
        // vAnim is a plain View with no cast, like vProductEffect.
        target.vAnim = Utils.findRequiredView(source, R.id.vAnim, "field 'vAnim'");
        // The add-to-cart and buy views are clickable TextViews. The cast fails if the layout
        // declares a non-TextView under these ids.
        view = Utils.findRequiredView(source, R.id.tvAddCart, "field 'tvAddCart' and method 'onViewClicked'");
        target.tvAddCart = Utils.castView(view, R.id.tvAddCart, "field 'tvAddCart'", TextView.class);
        tvAddCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // ivPic must be the project's SquareImageView, or the cast in findRequiredViewAsType
        // throws.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SquareImageView.class);
        target.llInitImage = Utils.findRequiredViewAsType(source, R.id.ll_init_image, "field 'llInitImage'", LinearLayout.class);
        target.ivPicTop = Utils.findRequiredViewAsType(source, R.id.iv_pic_top, "field 'ivPicTop'", ImageView.class);
        target.ivPicBottom = Utils.findRequiredViewAsType(source, R.id.iv_pic_bottom, "field 'ivPicBottom'", ImageView.class);
        target.llLayoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_layout_bottom, "field 'llLayoutBottom'", LinearLayout.class);
        target.llInit = Utils.findRequiredViewAsType(source, R.id.ll_init, "field 'llInit'", RelativeLayout.class);
        // The loading-error container is clickable too, so taps on it reach the activity through
        // the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_exception_loading_error, "field 'llExceptionLoadingError' and method 'onViewClicked'");
        target.llExceptionLoadingError = Utils.castView(view, R.id.ll_exception_loading_error, "field 'llExceptionLoadingError'", LinearLayout.class);
        llExceptionLoadingErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last lookup. Once the constructor returns, all nine clickable-view fields here are
        // non-null, which unbind depends on when it calls setOnClickListener on them.
        target.ivGoodsDetail = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail, "field 'ivGoodsDetail'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is copied to a local before the field is cleared, so its view fields can
        // still be nulled below.
        PurchaseDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so even a call that fails later in this
        // method marks the binding as used.
        this.target = null;

        // Every activity view field is set to null, so activity code that touches these fields
        // after unbind sees null rather than a stale view.
        target.brProductDetail = null;
        target.ivPorductDetailLabel = null;
        target.tvProductCurrent = null;
        target.tvProductCount = null;
        target.ivProductDetail = null;
        target.tvProductPrice = null;
        target.tvProductTitle = null;
        target.tvProductEffect = null;
        target.vProductEffect = null;
        target.clProductEffect = null;
        target.tvProductFactory = null;
        target.llProductFactory = null;
        target.llProductEffect = null;
        target.tvProductPromotionsTab = null;
        target.tvProductPromotions = null;
        target.clProductPromotions = null;
        target.tvProductFormat = null;
        target.llProductFormat = null;
        target.tvProductBook = null;
        target.llProductBook = null;
        target.rvProductDesc = null;
        target.llProductDesc = null;
        target.svProductDetail = null;
        target.ivBack = null;
        target.rlBack = null;
        target.llGoods = null;
        target.llDetails = null;
        target.llUnlineGoods = null;
        target.llUnlineDetails = null;
        target.llTitle = null;
        target.tvTitle = null;
        target.llLayout = null;
        target.llLayoutContent = null;
        target.vAnim = null;
        target.tvAddCart = null;
        target.tvBuy = null;
        target.llBottom = null;
        target.ivPic = null;
        target.llInitImage = null;
        target.ivPicTop = null;
        target.ivPicBottom = null;
        target.llLayoutBottom = null;
        target.llInit = null;
        target.llExceptionLoadingError = null;
        target.ivGoodsDetail = null;

        // Each listener is an anonymous object that holds the activity. Removing it from the view
        // and then dropping the view reference releases both links.
        clProductEffectView.setOnClickListener(null);
        clProductEffectView = null;
        clProductPromotionsView.setOnClickListener(null);
        clProductPromotionsView = null;
        llProductBookView.setOnClickListener(null);
        llProductBookView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        llGoodsView.setOnClickListener(null);
        llGoodsView = null;
        llDetailsView.setOnClickListener(null);
        llDetailsView = null;
        tvAddCartView.setOnClickListener(null);
        tvAddCartView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        llExceptionLoadingErrorView.setOnClickListener(null);
        llExceptionLoadingErrorView = null;
    }
}
