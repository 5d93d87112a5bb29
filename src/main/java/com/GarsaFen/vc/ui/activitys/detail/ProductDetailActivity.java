package com.GarsaFen.vc.ui.activitys.detail;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.GarsaFen.vc.views.SquareImageView;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.flowlayout.TagFlowLayout;
import com.aliyun.player.AliListPlayer;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;
import java.util.Timer;

/**
 * Product detail screen. It implements ProductDetailView for its own presenter and
 * IAddProductCardView for the add-to-cart calls made through addProductCardPresenter.
 */
public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView, IAddProductCardView {

    /**
     * Intent extra keys read by this screen. PRODUCT_DETAILS_ID is also the fallback source of the
     * product id in getProductId.
     */
    public static final String PRODUCT_DETAILS_ID = "productId";
    public static final String PRODUCT_DETAILS_IMAGE = "productImage";
    public static final String PRODUCT_BAR_CODE = "barcode";
    public static final String PRODUCT_DETAILS_TYPE = "productType";

    /**
     * Value of type for an ordinary product, alongside 1 for address and 2 for store.
     */
    public static final int PRODUCT_TYPE_DEFAULT = 0;
    /**
     * 对应的商品类别是地址
     */
    public static final int PRODUCT_TYPE_ADDRESS = 1;
    /**
     * 对应的商品类别是店铺
     */
    public static final int PRODUCT_TYPE_STORE = 2;
    public static final String PRODUCT_TOAST_SPLIKE_NORMAL = "SPLIKE_NORMAL";
    /**
     * 规格是选择商品
     */
    public static final int CHOOSE_SPECITIFATION_CHOOSE_1 = 1;
    /**
     * 规格是添加到购物车
     */
    public static final int CHOOSE_SPECITIFATION_ADD_CARD_2 = 2;
    /**
     * 规格是确认订单
     */
    public static final int CHOOSE_SPECITIFATION_SHOPPING_3 = 3;

    private CountDownTimer countDownTimer;
    private Timer timer;
    private List<ProductDetailComposeBean.ListBean> composeBeans;

    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;
    @BindView(R.id.cl_product_coupon)
    ConstraintLayout clProductCoupon;
    @BindView(R.id.ll_init)
    RelativeLayout llInit;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rvBanner)
    RecyclerView rvBanner;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    private BannerAdapter bannerAdapter;
    private ImageView bannerImg;
    private ImageView bannerPlay;
    @BindView(R.id.cl_product_promotions)
    ConstraintLayout clProductPromotions;
    @BindView(R.id.tv_product_promotions)
    TextView tvProductPromotions;
    @BindView(R.id.tv_product_limit)
    TextView tvProductLimit;
    @BindView(R.id.tv_product_promotions_tab)
    TextView tvProductPromotionsTab;
    @BindView(R.id.rv_product_desc)
    RecyclerView rvProductDesc;
    private DescAdapter descAdapter;
    @BindView(R.id.rv_product_course)
    RecyclerView rvProductCourse;
    private CourseAdapter courseAdapter;
    @BindView(R.id.fl_product_comment)
    TagFlowLayout flProductComment;
    @BindView(R.id.rv_product_comment)
    RecyclerView rvProductComment;
    private CommentAdapter commentAdapter;
    @BindView(R.id.rv_product_package)
    RecyclerView rvProductPackage;
    @BindView(R.id.rv_product_recommend)
    RecyclerView rvProductRecommend;
    @BindView(R.id.sv_product_detail)
    NestedScrollView svProductDetail;
    @BindView(R.id.tv_product_coupon1)
    TextView tvProductCoupon1;
    @BindView(R.id.tv_product_coupon2)
    TextView tvProductCoupon2;
    @BindView(R.id.tv_product_coupon3)
    TextView tvProductCoupon3;
    @BindView(R.id.ivPorductDetailLabel)
    ImageView ivPorductDetailLabel;
    @BindView(R.id.ivProductDetail)
    ImageView ivProductDetail;
    @BindView(R.id.rv_product_tag)
    RecyclerView rvProductTag;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minutne)
    TextView tvMinutne;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_product_current)
    TextView tvProductCurrent;
    @BindView(R.id.tv_title_spike)
    TextView tvTitleSpike;
    @BindView(R.id.tv_price_spike)
    TextView tvPriceSpike;
    @BindView(R.id.tv_original_price_spike)
    TextView tvOriginalPriceSpike;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.cb_shooping)
    CheckBox cbShooping;
    @BindView(R.id.tv_shopping1)
    TextView tvShopping1;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;
    @BindView(R.id.cb_zixun)
    CheckBox cbZixun;
    @BindView(R.id.tv_shop_card)
    TextView tvShopCard;
    @BindView(R.id.ll_layout_bottom)
    LinearLayout llLayoutBottom;
    @BindView(R.id.ll_layout_content)
    RelativeLayout llLayoutContent;
    @BindView(R.id.iv_pic_top)
    ImageView ivPicTop;
    @BindView(R.id.iv_pic)
    SquareImageView ivPic;
    @BindView(R.id.iv_pic_bottom)
    ImageView ivPicBottom;
    @BindView(R.id.ll_product_comment_nums)
    LinearLayout llProductCommentNums;
    @BindView(R.id.tv_product_comment_nums)
    TextView tvProductCommentNums;
    @BindView(R.id.tv_product_comment_btn)
    TextView tvProductCommentBtn;
    @BindView(R.id.tv_product_recommend_btn)
    TextView tvProductRecommendBtn;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_goods_detail)
    ImageView ivGoodsDetail;
    @BindView(R.id.ll_exception_loading_error)
    LinearLayout llExceptionLoadingError;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.ll_product_desc)
    LinearLayout llProductDesc;
    @BindView(R.id.ll_product_comment)
    ConstraintLayout llProductComment;
    @BindView(R.id.ll_product_package)
    ConstraintLayout llProductPackage;
    @BindView(R.id.ll_product_package_more)
    LinearLayout llProductPackageMore;
    @BindView(R.id.ll_product_recommend)
    ConstraintLayout llProductRecommend;
    @BindView(R.id.ll_unline_goods)
    LinearLayout llUnlineGoods;
    @BindView(R.id.ll_unline_comment)
    LinearLayout llUnlineComment;
    @BindView(R.id.ll_unline_details)
    LinearLayout llUnlineDetails;
    @BindView(R.id.tv_product_full)
    TextView tvProductFull;
    @BindView(R.id.cl_product_promotions1)
    ConstraintLayout clProductPromotions1;
    @BindView(R.id.tv_product_promotions1)
    TextView tvProductPromotions1;
    @BindView(R.id.tv_shopping_num)
    TextView tvShoppingNum;
    @BindView(R.id.ll_init_image)
    LinearLayout llInitImage;
    @BindView(R.id.cl_product_course)
    ConstraintLayout clProductCourse;
    @BindView(R.id.cl_product_effect)
    ConstraintLayout clProductEffect;
    @BindView(R.id.tv_product_effect)
    TextView tvProductEffect;
    @BindView(R.id.tv_product_factory)
    TextView tvProductFactory;
    @BindView(R.id.ll_product_effect)
    LinearLayout llProductEffect;
    @BindView(R.id.v_product_effect)
    View vProductEffect;
    @BindView(R.id.ll_product_book)
    LinearLayout llProductBook;
    @BindView(R.id.ll_product_factory)
    LinearLayout llProductFactory;
    @BindView(R.id.ll_product_limit)
    LinearLayout llProductLimit;
    @BindView(R.id.tvTitleHint)
    TextView tvTitleHint;
    @BindView(R.id.tvTitleHint0)
    TextView tvTitleHint0;
    @BindView(R.id.tvTitleHint1)
    TextView tvTitleHint1;
    @BindView(R.id.tvTitleHint2)
    TextView tvTitleHint2;
    @BindView(R.id.llTitleHint)
    LinearLayout llTitleHint;
    @BindView(R.id.tvTitleHint11)
    TextView tvTitleHint11;
    @BindView(R.id.tvTitleHint22)
    TextView tvTitleHint22;
    @BindView(R.id.llTitleHint1)
    LinearLayout llTitleHint1;
    @BindView(R.id.llTitleHint2)
    LinearLayout llTitleHint2;
    @BindView(R.id.ll_product_format)
    LinearLayout llProductFormat;
    @BindView(R.id.tv_product_format)
    TextView tvProductFormat;
    @BindView(R.id.tvProductBook)
    TextView tvProductBook;
    @BindView(R.id.tvProductDelivery)
    TextView tvProductDelivery;
    private TagFlowLayout flMedi;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_product_address_title)
    TextView tvProductAddressTitle;
    @BindView(R.id.tv_product_address_address)
    TextView tvProductAddressAddress;
    @BindView(R.id.cl_product_address)
    ConstraintLayout clProductAddress;
    @BindView(R.id.cb_collect_nums)
    CheckBox cbCollectNums;
    @BindView(R.id.ivService)
    ImageView ivService;
    @BindView(R.id.ll_spike)
    LinearLayout llSpike;
    @BindView(R.id.gSales)
    Group gSales;
    @BindView(R.id.tvSales)
    TextView tvSales;
    @BindView(R.id.cb_collect_nums_spike)
    CheckBox cbCollectNumsSpike;
    @BindView(R.id.tvSalesSpike)
    TextView tvSalesSpike;
    @BindView(R.id.tvDestine)
    TextView tvDestine;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvHint)
    TextView tvHint;
    private String imageDetails;//详情图片
    /**
     * 判断进入详情的数据类型，0 是普通，1，是地址，2，是店铺
     */
    private int type;
    private int intentType;
    private int b2cType;
    private AddProductCardPresenter addProductCardPresenter;
    private RecommendAdapter recommendAdapter;
    private PackageAdapter packageAdapter;
    private PackagesAdapter packagesAdapter;
    private CouponAdapter couponAdapter;
    //规格点击
    private TextView tvSpecPrice;
    private TextView tvSpecNum;
    private ImageView ivSpecAdd;
    private ImageView ivSpecRemove;
    private BottomDialog specDialog;
    private BottomDialog effectDialog;
    private int specSelect;
    private View llSpecBtn;
    private View tvSpecOk;

    private BottomDialog packageDialog;
    private BottomDialog bookDialog;
    private BottomDialog couponDialog;
    private BottomDialog addressDialog;
    private BookAdapter bookAdapter;
    private BottomDialog storeDialog;
    private StoreCardAdapter cardAdapter;
    private StoreImgAdapter imgAdapter;
    private int splikeBoolean;

    private ProductDetailBean detailBean;
    private ProductDetailCommentDialog commentDialog;

    private TagAdapter tagAdapter;
    private List<ProductDetailBannerBean> bannerList;

    private int mediIndex = -1;
    private boolean refreshMide;
    private boolean needShowDialog;
    private String specChooseName;
    private String inventorySpecChoose;

    private commodityInfo commodityInfo;
    private NestedScrollView nvList;
    private String goodsImg;
    private String randomUUID;

    private int isRequestNet = 1;
    private int page = 1;
    private boolean isShowFloatImage = true;

    private AliListPlayer mAliListPlayer;
    private boolean mIsPause = true;
    private boolean mIsOnBackground;
    private boolean isScrollPause;
    private boolean isFirst = true;

    private int commentHeight;
    private int descHeight;
    private int moveDistance;
    private int overallXScroll;
    private float startY;

    private long time1;
    private long time2;
    private long time3;

    private long upTime;


    /**
     * Created with no Looper argument while the activity is being built, so it posts to the main
     * thread's looper and may touch views in handleMessage.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 200 is acted on. Any other message goes to the base class and is
            // otherwise ignored.
            if (msg.what == 200) {
                //列表高度不超过屏幕高度的一半，未完成布局时稍后再试
                if (nvList.getHeight() <= 0) {
                    // A height of 0 or less means nvList has not been measured yet, so the same
                    // message is posted again after 100 ms. There is no retry limit: polling goes
                    // on until a positive height is seen.
                    handler.sendEmptyMessageDelayed(200, 100);
                } else {
                    if (nvList.getHeight() > ScreenUtils.getScreenHeight() / 2) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nvList.getLayoutParams();
                        // The cap uses integer division of the screen height, so a 1920 px screen
                        // gives 960 px. Lists already at or below that height keep their own size.
                        layoutParams.height = ScreenUtils.getScreenHeight() / 2;
                        nvList.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    };


    /**
     * 跳转至订单确认页面
     *
     * @param json 商品信息
     */
    private void forwardSubmitOrderActivity(String json) {
        String token = SpUtils.getString(R.string.token);
        // A null or empty token opens the login screen and returns. The json argument is not kept
        // or passed on, so the order page is not opened after login from here.
        if (TextUtils.isEmpty(token)) {
            ActivityLauncher.startActivity(LoginActivity.class);
            return;
        }
        ActivityLauncher.startActivity(SubmitOrderActivity.class, intent -> {
            intent.putExtra("commodityInfo", json);
            // The order page receives intentType under the key "type".
            intent.putExtra("type", intentType);
            // isO2O is true only when the store type is exactly "1". A null store type gives
            // false. detailBean must already be loaded, since it is read here without a null
            // check.
            intent.putExtra("isO2O", TextUtils.equals("1", detailBean.getStoreType()));
        });
    }

    private String getProductId() {
        ProductDetailBean detailBean = this.detailBean;
        // Until the detail bean has arrived, the id comes from the launching intent's productId
        // extra. Once the bean is loaded, its goods id is used instead. The field is read once
        // into a local, so the null check and the call see the same object.
        return detailBean != null ? detailBean.getGoodsId() : getIntent().getStringExtra(PRODUCT_DETAILS_ID);
    }


    //加载图片的Adapter
    private class DescAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private DescAdapter() {
            super(R.layout.product_detail_desc_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Image paths go through StringUtils2.normalizeUrl before loading. The same drawable
            // is shown while loading and when loading fails.
            Glide.with(ProductDetailActivity.this).load(StringUtils2.normalizeUrl(item)).placeholder(R.drawable.jiazaitu).error(R.drawable.jiazaitu).into((ImageView) helper.getView(R.id.iv_product_desc_item));
        }
    }


    //课程
    private class CourseAdapter extends BaseQuickAdapter<ProductDetailBean.VolumeListBean, BaseViewHolder> {

        private CourseAdapter() {
            super(R.layout.product_detail_course_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductDetailBean.VolumeListBean item) {
            helper.setText(R.id.tv_product_course_num, item.getTag()).setText(R.id.tv_product_course_content, item.getDesc());
        }
    }


    //图片列表
    private class StoreImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private StoreImgAdapter() {
            super(R.layout.product_detail_store_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Store images use the zhanwei2 placeholder for both loading and failure, unlike the
            // description images.
            Glide.with(ProductDetailActivity.this)
                    .load(StringUtils2.normalizeUrl(item))
                    .placeholder(R.mipmap.zhanwei2)
                    .error(R.mipmap.zhanwei2)
                    .into((ImageView) helper.getView(R.id.ivItem));

            // The first item hides its left spacer and the last item hides its right spacer. With
            // a single item, both are hidden.
            helper.setGone(R.id.vLeft, helper.getAdapterPosition() == 0)
                    .setGone(R.id.vRight, helper.getAdapterPosition() == getItemCount() - 1);
        }
    }


    private class StoreCardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private StoreCardAdapter() {
            super(R.layout.product_detail_store_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            Glide.with(ProductDetailActivity.this)
                    .load(StringUtils2.normalizeUrl(item))
                    .placeholder(R.mipmap.zhanwei2)
                    .error(R.mipmap.zhanwei2)
                    .into((ImageView) helper.getView(R.id.ivItem));

            // Same spacer rule and item layout as StoreImgAdapter.
            helper.setGone(R.id.vLeft, helper.getAdapterPosition() == 0)
                    .setGone(R.id.vRight, helper.getAdapterPosition() == getItemCount() - 1);
        }
    }


    private class BookAdapter extends BaseQuickAdapter<ProductDetailBean.InstructionsBean, BaseViewHolder> {

        private BookAdapter() {
            super(R.layout.product_detail_book_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductDetailBean.InstructionsBean item) {
            // The divider is hidden only on the last instruction row. setVisible makes it
            // invisible rather than gone, so that row still keeps the divider's space.
            helper.setText(R.id.tv_product_book_title, item.getTitle()).setText(R.id.tv_product_book_content, item.getValue())
                    .setVisible(R.id.v_product_book, helper.getAdapterPosition() != getItemCount() - 1);
        }
    }


    //标签
    private class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private TagAdapter() {
            super(R.layout.product_detail_tag_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_product_tag_item, item);
        }
    }
}
