package com.GarsaFen.vc.ui.activitys.detail;

import android.annotation.SuppressLint;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.iwgang.simplifyspan.a_2;
import cn.iwgang.simplifyspan.c.f;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.aliyun.player.AliListPlayer;
import com.lorriria.lib.util.ToastUtils;
import com.scwang.smartrefresh.layout.e.c_2;
import java.util.List;
import java.util.UUID;

/**
 * Product detail screen that implements ProductDetailView and IAddProductCardView. sendGoodsBean
 * fills the whole page from one ProductDetailBean, and each section hides itself when its data is
 * null or empty.
 */
public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView, IAddProductCardView {

    @BindView(R.id.rv_product_tag)
    RecyclerView rvProductTag;
    @BindView(R.id.ll_init)
    RelativeLayout llInit;
    @BindView(R.id.ll_layout_content)
    RelativeLayout llLayoutContent;
    @BindView(R.id.ll_exception_loading_error)
    LinearLayout llExceptionLoadingError;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tvDestine)
    TextView tvDestine;
    @BindView(R.id.cl_product_coupon)
    ConstraintLayout clProductCoupon;
    @BindView(R.id.tv_product_coupon1)
    TextView tvProductCoupon1;
    @BindView(R.id.tv_product_coupon2)
    TextView tvProductCoupon2;
    @BindView(R.id.tv_product_coupon3)
    TextView tvProductCoupon3;
    @BindView(R.id.cl_product_promotions)
    ConstraintLayout clProductPromotions;
    @BindView(R.id.cl_product_promotions1)
    ConstraintLayout clProductPromotions1;
    @BindView(R.id.cl_product_effect)
    ConstraintLayout clProductEffect;
    @BindView(R.id.ll_product_limit)
    LinearLayout llProductLimit;
    @BindView(R.id.ll_product_package)
    ConstraintLayout llProductPackage;
    @BindView(R.id.ll_product_package_more)
    LinearLayout llProductPackageMore;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.llTitleHint)
    LinearLayout llTitleHint;
    @BindView(R.id.llTitleHint1)
    LinearLayout llTitleHint1;
    @BindView(R.id.llTitleHint2)
    LinearLayout llTitleHint2;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.ll_product_recommend)
    ConstraintLayout llProductRecommend;
    @BindView(R.id.gSales)
    Group gSales;
    @BindView(R.id.cl_product_address)
    ConstraintLayout clProductAddress;
    @BindView(R.id.tv_product_address_title)
    TextView tvProductAddressTitle;
    @BindView(R.id.tv_product_address_address)
    TextView tvProductAddressAddress;
    @BindView(R.id.ll_product_effect)
    LinearLayout llProductEffect;
    @BindView(R.id.ivService)
    ImageView ivService;
    @BindView(R.id.ivPorductDetailLabel)
    ImageView ivPorductDetailLabel;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.ll_product_factory)
    LinearLayout llProductFactory;
    @BindView(R.id.ll_product_book)
    LinearLayout llProductBook;
    @BindView(R.id.cl_product_course)
    ConstraintLayout clProductCourse;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;
    @BindView(R.id.tvProductBook)
    TextView tvProductBook;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    private List<ProductDetailComposeBean.ListBean> composeBeans;


    private List<ProductDetailBannerBean> bannerList;
    private String imageDetails;

    private AliListPlayer mAliListPlayer;
    private String randomUUID;

    private TagAdapter tagAdapter;
    private BannerAdapter bannerAdapter;
    private DescAdapter descAdapter;
    private CouponAdapter couponAdapter;
    private CourseAdapter courseAdapter;
    private BookAdapter bookAdapter;
    private RecommendAdapter recommendAdapter;
    private StoreImgAdapter imgAdapter;
    private StoreCardAdapter cardAdapter;
    private PackageAdapter packageAdapter;
    private PackagesAdapter packagesAdapter;


    private ProductDetailBean detailBean;
    private boolean needShowDialog;
    private String goodsImg;

    private boolean refreshMide;
    private int splikeBoolean;


    @SuppressLint("SetTextI18n")
    @Override
    public void sendGoodsBean(ProductDetailBean detailBean) {
        // A successful load replaces the init and error layouts with the content and the bottom
        // bar.
        llExceptionLoadingError.setVisibility(View.GONE);
        llLayoutContent.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        llInit.setVisibility(View.GONE);

        this.detailBean = detailBean;

        // True when there is at least one volume-list entry or more than one specification. A
        // single specification alone leaves it false.
        needShowDialog=(detailBean.getVolumeList() != null && !detailBean.getVolumeList().isEmpty())
                || (detailBean.getSpecifications() != null && detailBean.getSpecifications().size() > 1);
        // Only an empty inventory or the exact text "0" counts as out of stock. That case disables
        // all three buy buttons and shows the hint, so "00" still counts as in stock.
        if (TextUtils.isEmpty(detailBean.getInventory()) || TextUtils.equals(detailBean.getInventory(),"0")) {
            tvHint.setVisibility(View.VISIBLE);
            tvShopCard.setEnabled(false);
            tvShopping.setEnabled(false);
            tvShopping1.setEnabled(false);
        } else {
            tvHint.setVisibility(View.GONE);
            tvShopCard.setEnabled(true);
            tvShopping.setEnabled(true);
            tvShopping1.setEnabled(true);
        }


        if (refreshMide) setMideLayout();

        // Store type "1" with is_fictitious "1" shows the service icon and tvShopping1. Every
        // other combination shows the cart, buy button and sales group instead.
        if (TextUtils.equals("1", detailBean.getStoreType()) && TextUtils.equals("1", detailBean.getIs_fictitious())) {
            ivService.setImageResource(R.mipmap.kefuzixun);
            tvShopping1.setVisibility(View.VISIBLE);
        } else {
            rlCard.setVisibility(View.VISIBLE);
            tvShopCard.setVisibility(View.VISIBLE);
            tvShopping.setVisibility(View.VISIBLE);
            gSales.setVisibility(View.VISIBLE);
        }
        ivService.setVisibility(View.VISIBLE);


        if (TextUtils.equals("1", detailBean.getGoodsType())||TextUtils.equals("2", detailBean.getGoodsType())) {
            ivPorductDetailLabel.setVisibility(View.VISIBLE);
            ivPorductDetailLabel.setImageResource(TextUtils.equals("1", detailBean.getGoodsType()) ?
                    R.drawable.pic_goods_detail_rx :R.drawable.pic_goods_detail_otc);
        } else {
            ivPorductDetailLabel.setVisibility(View.GONE);
        }


        // Cleared first so that a repeated call does not append a second copy of the banners.
        bannerList.clear();
        // The video entry is added before the gallery so it sits at position 0. Its cover is the
        // first gallery image, or imageDetails when there is no gallery.
        if (detailBean.getGoods_video() != null && detailBean.getGoods_video().length() > 0) {
            if (detailBean.getGoodsGallery() != null && !detailBean.getGoodsGallery().isEmpty())
                bannerList.add(new ProductDetailBannerBean(detailBean.getGoods_video(), StringUtils2.normalizeUrl(detailBean.getGoodsGallery().get(0)), true));
            else
                bannerList.add(new ProductDetailBannerBean(detailBean.getGoods_video(), imageDetails, true));

            // A fresh random UUID is made on every call and kept in randomUUID as the key the
            // video URL was added under. Without a player, the URL is not registered.
            if (mAliListPlayer != null) {
                randomUUID = UUID.randomUUID().toString();
                mAliListPlayer.addUrl(detailBean.getGoods_video(), randomUUID);
            }
        }


        if (detailBean.getGoodsGallery() != null && !detailBean.getGoodsGallery().isEmpty()) {
            for (int i = 0; i < detailBean.getGoodsGallery().size(); i++)
                bannerList.add(new ProductDetailBannerBean(StringUtils2.normalizeUrl(detailBean.getGoodsGallery().get(i))));
            // goodsImg is taken from the first gallery image only, never from the video cover.
            goodsImg = StringUtils2.normalizeUrl(detailBean.getGoodsGallery().get(0));
        }
        // The count includes the video entry, so a video plus 3 images shows "1" and "/4". An
        // empty list leaves the adapter holding its previous data.
        if (bannerList.size() > 0) {
            tvProductCurrent.setText("1");
            tvProductCount.setText("/" + bannerList.size());
            bannerAdapter.setNewData(bannerList);
        }


        // INVISIBLE rather than GONE keeps the share button's space in the layout.
        if (!TextUtils.isEmpty(detailBean.getShareUrl()))
            rlShare.setVisibility(View.VISIBLE);
        else
            rlShare.setVisibility(View.INVISIBLE);


        // Tips type "1" goes through headSpinke. Otherwise a pending flash-sale flag of 1 (quota
        // full) or 2 (not started) shows its toast once, and the reset to 0 stops it from
        // repeating on the next render.
        if (TextUtils.equals("1", detailBean.getGoodTipsType())) {
            headSpinke();
        } else {
            if (splikeBoolean == 1) {
                ToastUtils.showToast("该商品秒杀名额已满商品恢复原价");
            } else if (splikeBoolean == 2) {
                ToastUtils.showToast("秒杀活动未开始商品显示原价");
            }
            splikeBoolean = 0;
        }

        // The price is built only when composeBeans is null or empty and a shop price is present.
        // Otherwise tvProductPrice keeps its current text.
        if ((composeBeans == null || composeBeans.isEmpty()) && !TextUtils.isEmpty(detailBean.getShopPrice())) {
            a_2 shopPriceStyleBuilder;

            // The price is split at the first dot into "¥", the integer part and the rest. For
            // example, "12.50" gives "¥", "12" and ".50".
            if (detailBean.getShopPrice().contains(".")) {
                shopPriceStyleBuilder = new a_2();

                f shopPriceIconSpan = new f("¥");
                shopPriceIconSpan.a(1);
                shopPriceStyleBuilder.a(shopPriceIconSpan);

                f shopPriceSpan = new f(detailBean.getShopPrice().substring(0, detailBean.getShopPrice().indexOf(".")), 0, 28);
                shopPriceSpan.a(1);
                shopPriceStyleBuilder.a(shopPriceSpan);

                f shopPriceTailSpan = new f(detailBean.getShopPrice().substring(detailBean.getShopPrice().indexOf(".")));
                shopPriceTailSpan.a(1);
                shopPriceStyleBuilder.a(shopPriceTailSpan);

            } else {
                // A price without a dot gets ".00" appended, so "12" is shown as "¥", "12" and
                // ".00".
                shopPriceStyleBuilder = new a_2();

                f shopPriceIconSpan = new f("¥");
                shopPriceIconSpan.a(1);
                shopPriceStyleBuilder.a(shopPriceIconSpan);

                f shopPriceSpan = new f(detailBean.getShopPrice(), 0, c_2.a(this, 28f));
                shopPriceSpan.a(1);
                shopPriceStyleBuilder.a(shopPriceSpan);

                f shopPriceTailSpan = new f(".00");
                shopPriceTailSpan.a(1);
                shopPriceStyleBuilder.a(shopPriceTailSpan);
            }

            // The market price is appended after two spaces only when its text differs from the
            // shop price. The check compares text, so "12" and "12.00" count as different.
            if (!TextUtils.equals(detailBean.getShopPrice(), detailBean.getMarketPrice())) {
                shopPriceStyleBuilder.a("  ");
                f shopPricePriceSpan = new f("¥" + detailBean.getMarketPrice(), ContextCompat.getColor(this, R.color.clo_818181), 12f);
                shopPricePriceSpan.o();
                shopPriceStyleBuilder.a(shopPricePriceSpan);
            }
            tvProductPrice.setText(shopPriceStyleBuilder.a());
        }


        cbCollect.setChecked(TextUtils.equals("1", detailBean.getIsCollect()));
        // Shown sales are sales_volume plus sales_volume_base, for example "30" and "100" give
        // 130. Both must pass isNumeric and fit in an int, since Integer.parseInt throws on values
        // outside that range. If either check fails, the sales texts are left unchanged.
        if (StringUtils2.isNumeric(detailBean.getSales_volume()) && StringUtils2.isNumeric(detailBean.getSales_volume_base())) {
            tvSales.setText((Integer.parseInt(detailBean.getSales_volume()) + Integer.parseInt(detailBean.getSales_volume_base())) + "");
            tvSalesSpike.setText((Integer.parseInt(detailBean.getSales_volume()) + Integer.parseInt(detailBean.getSales_volume_base())) + "");
        }

        cbCollect.setChecked(TextUtils.equals("1", detailBean.getIsCollect()));
        tvProductTitle.setText(detailBean.getGoodsName());

        tvTitleHint0.setText(detailBean.getGoods_type_title());
        // The badge text depends on the store. Store type "1" with is_fictitious "1" gives "到店"
        // with no extra hints. Store type "1" otherwise gives "预定" or "闪送" depending on
        // CApp.hasCity, and both show the start price and delivery fee. Any other store type gives
        // "快递".
        if (TextUtils.equals("1", detailBean.getStoreType())) {
            if (TextUtils.equals("1", detailBean.getIs_fictitious())) {
                llTitleHint.setBackgroundColor(ContextCompat.getColor(this, R.color.clo_4fcf91));
                tvTitleHint.setBackgroundColor(ContextCompat.getColor(this, R.color.clo_4fcf91));
                tvTitleHint0.setTextColor(ContextCompat.getColor(this, R.color.clo_4fcf91));

                tvTitleHint.setText("到店");
                llTitleHint1.setVisibility(View.GONE);
                llTitleHint2.setVisibility(View.GONE);
            } else {
                if(!CApp.hasCity) {
                    llTitleHint.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                    tvTitleHint.setBackgroundColor(0);
                    tvTitleHint0.setTextColor(ContextCompat.getColor(this, R.color.clo_50a7f8));

                    tvTitleHint.setText("预定");
                    llTitleHint1.setVisibility(View.VISIBLE);
                    llTitleHint2.setVisibility(View.VISIBLE);

                    llTitleHint1.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                    tvTitleHint1.setBackgroundColor(0);
                    tvTitleHint11.setTextColor(ContextCompat.getColor(this, R.color.clo_50a7f8));

                    llTitleHint2.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                    tvTitleHint2.setBackgroundColor(0);
                    tvTitleHint22.setTextColor(ContextCompat.getColor(this, R.color.clo_50a7f8));
                    tvTitleHint11.setText(detailBean.getStart_price());
                    tvTitleHint22.setText(detailBean.getDelivery_fee());
                }else {
                    llTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                    tvTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                    tvTitleHint0.setTextColor(ContextCompat.getColor(this, R.color.clo_de3526));

                    tvTitleHint.setText("闪送");
                    llTitleHint1.setVisibility(View.VISIBLE);
                    llTitleHint2.setVisibility(View.VISIBLE);

                    llTitleHint1.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                    tvTitleHint1.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                    tvTitleHint11.setTextColor(ContextCompat.getColor(this, R.color.clo_de3526));

                    llTitleHint2.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                    tvTitleHint2.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                    tvTitleHint22.setTextColor(ContextCompat.getColor(this, R.color.clo_de3526));
                    tvTitleHint11.setText(detailBean.getStart_price());
                    tvTitleHint22.setText(detailBean.getDelivery_fee());
                }

            }

        } else {
            llTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_radius2);
            tvTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_left_radius2);
            tvTitleHint0.setTextColor(ContextCompat.getColor(this, R.color.clo_fa7a1f));

            tvTitleHint.setText("快递");
            llTitleHint1.setVisibility(View.GONE);
            llTitleHint2.setVisibility(View.GONE);
        }

        // This reads the badge text set just above, so it has to stay after the branch.
        tvDestine.setText(tvTitleHint.getText().toString() + "，" + detailBean.getGoods_type_title());


        if (TextUtils.equals("1", detailBean.getIsPurchaseLimit())) {
            llProductLimit.setVisibility(View.VISIBLE);
            tvProductLimit.setText(detailBean.getPurchaseLimit());
        } else {
            llProductLimit.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detailBean.getVolume())) {
            a_2 builder = new a_2();

            f span = new f(detailBean.getVolume());
            span.p();
            builder.a(span);
            SpannableStringBuilder textSpan = builder.a();
            tvProductFull.setVisibility(View.VISIBLE);
            tvProductFull.setText(textSpan);
        } else tvProductFull.setVisibility(View.GONE);


        // An empty tag list hides the row without clearing the adapter. Nothing in this method
        // makes the row visible again.
        if (detailBean.getGoodsTag() != null && !detailBean.getGoodsTag().isEmpty()) {
            tagAdapter.setNewData(detailBean.getGoodsTag());
        } else {
            rvProductTag.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(detailBean.getGoodsDesc()))
            clProductEffect.setVisibility(View.GONE);
        else {
            clProductEffect.setVisibility(View.VISIBLE);
            tvProductEffect.setText(detailBean.getGoodsDesc());
            // The divider under the description shows only when a factory name follows it.
            vProductEffect.setVisibility(TextUtils.isEmpty(detailBean.getFactoryName()) ? View.GONE : View.VISIBLE);
        }

        //功效主治、厂家的显示隐藏
        if (TextUtils.isEmpty(detailBean.getFactoryName())) {
            if (TextUtils.isEmpty(detailBean.getGoodsDesc())) llProductEffect.setVisibility(View.GONE);
            else {
                llProductEffect.setVisibility(View.VISIBLE);
                llProductFactory.setVisibility(View.GONE);
            }
        } else {
            llProductEffect.setVisibility(View.VISIBLE);
            llProductFactory.setVisibility(View.VISIBLE);

            tvProductFactory.setText(detailBean.getFactoryName());
        }


        // Each tips type from "3" to "13" that has a case gets its own tab label, all sharing the
        // same goodsAcDes text. Type "1" is handled above, and any other value hides the section.
        if (TextUtils.equals("3", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("打折");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("5", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("满减");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("6", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("特卖");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("7", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("满免");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("8", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("满赠");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("9", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("加钱换购");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("10", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("买赠");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("11", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("新人专享");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("13", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("下单返券");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else clProductPromotions.setVisibility(View.GONE);


        // This must run after the promotions block because it reads that block's visibility. The
        // delivery label shows only when promotions are gone, and is INVISIBLE otherwise so the
        // row keeps its alignment.
        if (!TextUtils.isEmpty(detailBean.getFreight_info())) {
            clProductPromotions1.setVisibility(View.VISIBLE);
            if (clProductPromotions.getVisibility() == View.GONE)
                tvProductDelivery.setVisibility(View.VISIBLE);
            else
                tvProductDelivery.setVisibility(View.INVISIBLE);
            tvProductPromotions1.setText(detailBean.getFreight_info());
        } else {
            clProductPromotions1.setVisibility(View.GONE);
        }

        // At most three coupons are shown inline as "满" + useMoney + "减" + money, for example
        // "满100减10". The full list goes to couponAdapter.
        if (detailBean.getCoupons() == null || detailBean.getCoupons().isEmpty()) {
            tvProductCoupon1.setVisibility(View.GONE);
            clProductCoupon.setVisibility(View.GONE);
        } else {
            clProductCoupon.setVisibility(View.VISIBLE);
            tvProductCoupon1.setVisibility(View.VISIBLE);
            tvProductCoupon1.setText("满" + detailBean.getCoupons().get(0).getUseMoney() + "减" + detailBean.getCoupons().get(0).getMoney());
            if (detailBean.getCoupons().size() > 1) {
                tvProductCoupon2.setVisibility(View.VISIBLE);
                tvProductCoupon2.setText("满" + detailBean.getCoupons().get(1).getUseMoney() + "减" + detailBean.getCoupons().get(1).getMoney());
                if (detailBean.getCoupons().size() > 2) {
                    tvProductCoupon3.setVisibility(View.VISIBLE);
                    tvProductCoupon3.setText("满" + detailBean.getCoupons().get(2).getUseMoney() + "减" + detailBean.getCoupons().get(2).getMoney());
                } else tvProductCoupon3.setVisibility(View.GONE);
            } else {
                tvProductCoupon2.setVisibility(View.GONE);
                tvProductCoupon3.setVisibility(View.GONE);
            }
            couponAdapter.setNewData(detailBean.getCoupons());
        }


        if (detailBean.getVolumeList() == null || detailBean.getVolumeList().isEmpty()) {
            clProductCourse.setVisibility(View.GONE);
        } else {
            clProductCourse.setVisibility(View.VISIBLE);
            courseAdapter.setNewData(detailBean.getVolumeList());
        }

        tvProductFormat.setText(detailBean.getSpecification());


        // The section is hidden when the first instruction has an empty value, even if later
        // entries have values.
        if (detailBean.getInstructions() == null || detailBean.getInstructions().isEmpty() || TextUtils.isEmpty(detailBean.getInstructions().get(0).getValue())) {
            llProductBook.setVisibility(View.GONE);
        } else {
            llProductBook.setVisibility(View.VISIBLE);


            // The first entry titled "用法用量" fills tvProductBook. This runs before the empty
            // entries are removed, so only the first match counts.
            for (int i = 0; i < detailBean.getInstructions().size(); i++) {
                if (TextUtils.equals("用法用量", detailBean.getInstructions().get(i).getTitle())) {
                    tvProductBook.setText(detailBean.getInstructions().get(i).getValue());
                    break;
                }
            }
            // Empty entries are removed from the bean's own list. The i-- re-checks the index that
            // the next entry shifts into, and the bean keeps the filtered list afterwards.
            for (int i = 0; i < detailBean.getInstructions().size(); i++) {
                if (TextUtils.isEmpty(detailBean.getInstructions().get(i).getValue())) {
                    detailBean.getInstructions().remove(i);
                    i--;
                }
            }
            bookAdapter.setNewData(detailBean.getInstructions());
        }


        if (detailBean.getGoodsActivity() == null || detailBean.getGoodsActivity().getPack() == null || detailBean.getGoodsActivity().getPack().isEmpty()) {
            llProductPackage.setVisibility(View.GONE);
        } else {
            llProductPackage.setVisibility(View.VISIBLE);
            // With more than two packs, the inline list shows the first two, which is a subList
            // view of the bean's list. The full list goes to packagesAdapter behind the "more"
            // row.
            if (detailBean.getGoodsActivity().getPack().size() > 2) {
                llProductPackageMore.setVisibility(View.VISIBLE);
                packageAdapter.setNewData(detailBean.getGoodsActivity().getPack().subList(0, 2));
                packagesAdapter.setNewData(detailBean.getGoodsActivity().getPack());
            } else {
                llProductPackageMore.setVisibility(View.GONE);
                packageAdapter.setNewData(detailBean.getGoodsActivity().getPack());
            }
        }


        if (detailBean.getRecommendGoods() == null || detailBean.getRecommendGoods().isEmpty()) {
            llProductRecommend.setVisibility(View.GONE);
        } else {
            llProductRecommend.setVisibility(View.VISIBLE);
            // At most six recommended goods are shown.
            if (detailBean.getRecommendGoods().size() > 6) {
                recommendAdapter.setNewData(detailBean.getRecommendGoods().subList(0, 6));
            } else {
                recommendAdapter.setNewData(detailBean.getRecommendGoods());
            }
        }


        // The store section needs a store name. The phone number is shown in parentheses after the
        // name.
        if (detailBean.getStoreInfo() == null || TextUtils.isEmpty(detailBean.getStoreInfo().getStoreName())) {
            clProductAddress.setVisibility(View.GONE);
        }else {
            clProductAddress.setVisibility(View.VISIBLE);
            tvProductAddressTitle.setText(detailBean.getStoreInfo().getStoreName() + " (" + detailBean.getStoreInfo().getPhone() + ")");
            tvProductAddressAddress.setText(detailBean.getStoreInfo().getStoreAddress());
            imgAdapter.setNewData(detailBean.getStoreInfo().getStoreImg());
            cardAdapter.setNewData(detailBean.getStoreInfo().getStoreQualifications());
        }

        // The goods detail list is passed to descAdapter even when it is null or empty.
        descAdapter.setNewData(detailBean.getGoodsDetail());
    }
}
