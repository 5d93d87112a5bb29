/*
 * Shows a list of products recommended for the goods id passed in through startUp, loading them
 * through ProductRecommendPresenter and drawing each row with the inner MyAdapter. bindEvent wires
 * up the list, its click handlers and pull-to-refresh, shows a shimmering placeholder list, and
 * then asks the presenter for data. The presenter answers through sendRecommendList or
 * sendRecommendError, and both hide the placeholder and stop any running refresh. Tapping a row
 * opens the product detail screen. Tapping a row's cart icon either opens login or adds one unit
 * to the cart through AddProductCardPresenter.
 */
package com.GarsaFen.vc.ui.activitys.recommend;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.myRecord.FinishActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品推荐列表
 */
public class ProductRecommendActivity extends BaseActivity<ProductRecommendPresenter> implements ProductRecommendView, IAddProductCardView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_product_recommend)
    RecyclerView rvProductRecommend;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Placeholder list shown while the first load runs; it is hidden again after every response,
     * whether it succeeds or fails.
     */
    private SkeletonScreen mSkeletonScreen;
    /**
     * Cart presenter, created in createPresenter. The cart-icon click handler calls it, so it must
     * exist before any cart icon is tapped.
     */
    private AddProductCardPresenter addProductCardPresenter;
    private MyAdapter adapter;

    /**
     * Starts this screen with the goods id the recommendations are based on and an isO2O flag. In
     * this class the flag only picks which event name is recorded when a row is opened.
     */
    public static void startUp(String goodsid,boolean isO2O) {
        ActivityLauncher.startActivity(ProductRecommendActivity.class, intent -> {
            intent.putExtra("goodsid", goodsid);
            intent.putExtra("isO2O", isO2O);
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.product_recommend_activity);
    }

    /**
     * Runs on the main thread for FinishActivity events; only a true isFinish closes the screen,
     * using the transition-aware finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FinishActivity event) {
        if (event.isFinish()) {
            supportFinishAfterTransition();
        }
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("为你推荐");
        adapter = new MyAdapter();
        adapter.bindToRecyclerView(rvProductRecommend);
        View emptyView = View.inflate(this, R.layout.product_coupon_empty, null);
        adapter.setEmptyView(emptyView);
        // Row tap: records a click event whose name depends on the isO2O extra (false when
        // absent), then opens product details, passing the row's picture view along.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ProductListBean.GoodsBean item = this.adapter.getItem(position);
            String setEvent = getIntent().getBooleanExtra("isO2O", false)?"O2O_GoodsDetail_Recommend_click":"B2C_GoodsDetail_Recommend_click";
            LoginActivity.umEvent(this, setEvent);
            // The goods type is passed as an int when it parses as an integer and as 1 otherwise;
            // for example "2" gives 2 and "abc" gives 1.
            ProductDetailActivity.startUp(item.getProductid() + "", StringUtils2.normalizeUrl(item.getProductImage())
                    , 0, activity, view.findViewById(R.id.iv_pic)
                    , 0, StringUtils2.isInteger(this.adapter.getItem(position).getGoods_type()) ? Integer.parseInt(this.adapter.getItem(position).getGoods_type()) : 1);
        });
        // convert registers only the cart icon as a child click target, so this handler runs for
        // cart taps.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // An empty stored token means the user is not logged in, so the login screen opens and
            // nothing is added to the cart.
            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                ActivityLauncher.startActivity(LoginActivity.class);
            } else {
                ProductListBean.GoodsBean item = this.adapter.getItem(position);
                // Builds a one-item list with quantity "1" and serializes it with Gson, so each
                // cart tap requests a single unit of this product.
                commodityInfo commodityInfo = new commodityInfo();
                commodityInfo.commodityID = item.getProductid() + "";
                commodityInfo.commodityQuantity = "1";
                List<commodityInfo> commodityInfos = new ArrayList<>();
                commodityInfos.add(commodityInfo);
                String commodityInfoStr = new Gson().toJson(commodityInfos);
                // The cart presenter gets the row's picture view and the normalized image URL
                // along with the goods type.
                addProductCardPresenter.requestAddShooppCardPresenter(commodityInfoStr, this.adapter.getViewByPosition(position, R.id.iv_pic), StringUtils2.normalizeUrl(item.getProductImage()), item.getGoods_type());
                //事件统计
                Map<String, Object> map = new HashMap<>();
                map.put("goodsID", item.getProductid());
                // Goods type "1" records the O2O add-to-cart event. Any other value, null
                // included, records the B2C one. The product id is sent as goodsID.
                String setEvent = TextUtils.equals("1", item.getGoods_type()) ? "O2O_add_cart" : "B2C_add_cart";
                LoginActivity.umEvent(this, setEvent, map);
            }
        });
        rvProductRecommend.setLayoutManager(new LinearLayoutManager(this));
        rvProductRecommend.setAdapter(adapter);
        // Pull-to-refresh reloads with the same goods id extra; the response handlers end the
        // refresh.
        refresh.setOnRefreshListener(refreshLayout -> presenter.getRecommendList(getIntent().getStringExtra("goodsid")));

        // Skeleton placeholder: ten shimmering loading rows stand in for the list until hide is
        // called. The real adapter is given to the builder so it can be put back at that point.
        final RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(rvProductRecommend);
        builder.adapter(adapter);
        builder.shimmer(true);
        builder.angle(0);
        builder.color(R.color.white);
        builder.frozen(true);
        builder.duration(1200);
        builder.count(10);
        builder.load(R.layout.item_framgnet_main_home_item_product2_loading);
        mSkeletonScreen = builder.show();
        // Runs after builder.show, so mSkeletonScreen is already set when either response handler
        // posts its hide.
        presenter.getRecommendList(getIntent().getStringExtra("goodsid"));
    }


    /**
     * The back arrow closes the screen; ProductRecommendActivity_ViewBinding wires this click.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * A successful cart add only shows a toast.
     */
    @Override
    public void respAddProductCard(View view, String infoName) {
        ToastUtils.showToast("添加购物车成功");
    }

    @Override
    public void cartListView(ShoppingTrolleyEntity itemBeans) {

    }

    /**
     * On failure the current rows stay as they were. The placeholder is hidden after 100 ms and an
     * active pull-to-refresh is ended.
     */
    @Override
    public void sendRecommendError() {
        rvProductRecommend.postDelayed(() -> {
            mSkeletonScreen.hide();
        }, 100);
        // isRefreshing is checked because this handler also runs after the first load, when no
        // refresh is in progress.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    /**
     * Rows are replaced before the placeholder is hidden, so the restored list already holds the
     * new data. An empty list shows the empty view set in bindEvent.
     */
    @Override
    public void sendRecommendList(List<ProductListBean.GoodsBean> itemBeans) {
        adapter.replaceData(itemBeans);
        rvProductRecommend.postDelayed(() -> {
            mSkeletonScreen.hide();
        }, 100);
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    /**
     * Also creates the cart presenter, because this activity acts as its IAddProductCardView as
     * well.
     */
    @Override
    protected ProductRecommendPresenter createPresenter() {
        addProductCardPresenter = new AddProductCardPresenter(this);
        return new ProductRecommendPresenter(this);
    }

    /**
     * Binds each GoodsBean to a row layout. Holders are reused, so convert resets every view it
     * touches instead of relying on what a previous item left there.
     */
    private class MyAdapter extends BaseQuickAdapter<ProductListBean.GoodsBean, BaseViewHolder> {

        private MyAdapter() {
            super(R.layout.item_framgnet_main_home_item_product3);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductListBean.GoodsBean item) {
            String price = item.getPrice();
            // String.valueOf lets the badge flags match "1" whether they hold numbers or strings;
            // a null becomes "null" and hides the badge. A null comment count shows as 0. The
            // divider is made invisible only on the last row.
            holder.setGone(R.id.iv_ischufang, TextUtils.equals(String.valueOf(item.getIsPrescription()), "1"))
                    .setGone(R.id.iv_isxiangou, TextUtils.equals(String.valueOf(item.getIsPurchaseLimit()), "1"))
                    .setText(R.id.tv_name, item.getProuductName())
                    .setText(R.id.tv_spec, item.getSpecification())
                    .setText(R.id.tv_company, item.getFactory_name())
                    .setText(R.id.tv_commits, (item.getEvaluateCount() == null ? 0 : item.getEvaluateCount()) + "条评论")
                    .setGone(R.id.tv_empty, TextUtils.equals("0", item.getIsStock()))
                    .setVisible(R.id.v_line, holder.getAdapterPosition() != getItemCount() - 1)
                    .setGone(R.id.v_padding, false)
            ;

            // The cart icon is hidden for out-of-stock items (isStock "0") and for goods type "1"
            // items with is_fictitious "1"; every other row shows it.
            if (TextUtils.equals("0", item.getIsStock())) {
                holder.setGone(R.id.iv_card, false);
            } else {
                if (TextUtils.equals("1", item.getGoods_type()) && TextUtils.equals("1", item.getIs_fictitious())) {
                    // 虚拟商品
                    holder.setGone(R.id.iv_card, false);
                } else {
                    holder.setGone(R.id.iv_card, true);
                }
            }
            LinearLayout llTitleHint = holder.getView(R.id.llTitleHint);
            TextView tvTitleHint = holder.getView(R.id.tvTitleHint);
            TextView tvTitleHint1 = holder.getView(R.id.tvTitleHint1);
            // Label style: goods type "1" uses one of three looks (fictitious, then CApp.hasCity
            // true or false), and every other type uses a fourth.
            if (TextUtils.equals("1", item.getGoods_type())) {
                if (TextUtils.equals("1", item.getIs_fictitious())) {
                    llTitleHint.setBackgroundColor(ContextCompat.getColor(ProductRecommendActivity.this, R.color.clo_4fcf91));
                    tvTitleHint.setBackgroundColor(ContextCompat.getColor(ProductRecommendActivity.this, R.color.clo_4fcf91));
                    tvTitleHint1.setTextColor(ContextCompat.getColor(ProductRecommendActivity.this, R.color.clo_4fcf91));
                    tvTitleHint.setText("到店服务");
                } else{
                    if(CApp.hasCity){
                        llTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                        tvTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                        tvTitleHint1.setTextColor(ContextCompat.getColor(ProductRecommendActivity.this, R.color.clo_de3526));
                        tvTitleHint.setText("1小时达");
                    }else{
                        llTitleHint.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                        tvTitleHint.setBackgroundColor(0x00000000);
                        tvTitleHint1.setTextColor(ContextCompat.getColor(ProductRecommendActivity.this, R.color.clo_50a7f8));
                        tvTitleHint.setText("接受预定");
                    }
                }
            } else {
                llTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_radius2);
                tvTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_left_radius2);
                tvTitleHint1.setTextColor(ContextCompat.getColor(ProductRecommendActivity.this, R.color.clo_fa7a1f));
                tvTitleHint.setText("快递发货");
            }

            // The secondary label falls back to empty text, so a reused row does not keep the
            // previous item's title.
            String goodsType = TextUtils.isEmpty(item.getGoods_type_title())?"":item.getGoods_type_title();
            tvTitleHint1.setText(goodsType);


            // The price is split into an integer part with a dot and a decimal part. "12.5" gives
            // "12." and "5", "12" gives "12." and "00", and an empty or null price gives "0." and
            // "00".
            if (!TextUtils.isEmpty(price)) {
                if (price.indexOf(".") != -1) {
                    holder.setText(R.id.tv_price, price.split("\\.")[0] + ".")
                            .setText(R.id.tv_price2, price.split("\\.")[1]);
                } else {
                    holder.setText(R.id.tv_price, price + ".").setText(R.id.tv_price2, "00");
                }
            } else {
                holder.setText(R.id.tv_price, 0 + ".").setText(R.id.tv_price2, "00");
            }

            FlowLayout discountGrid = holder.getView(R.id.flowLayout);
            // Discount tags are limited to one line of the flow layout.
            discountGrid.setMaxLine(1);
            if (item.getPreferentialList() != null && item.getPreferentialList().size() > 0) {
                discountGrid.setVisibility(View.VISIBLE);
                // Old tags are removed before new ones are added, because the layout may come from
                // a reused row.
                discountGrid.removeAllViews();
                for (String value : item.getPreferentialList()) {
                    // Each discount tag is a 9sp text with a fixed color, a border background and
                    // a 4dp right margin.
                    TextView textView = new TextView(ProductRecommendActivity.this);
                    textView.setTextSize(9);
                    textView.setText(value);
                    textView.setTextColor(Color.parseColor("#FB3914"));
                    textView.setBackgroundResource(R.drawable.bg_strok_color_fb3914);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, DisplayUtil.dip2px(ProductRecommendActivity.this, 4), 0);
                    textView.setLayoutParams(params);
                    discountGrid.addView(textView);
                }
            } else {
                discountGrid.setVisibility(View.GONE);
            }
            FlowLayout flowLayout2 = holder.getView(R.id.flowLayout2);
            flowLayout2.setMaxLine(1);
            // Symptom names are comma-separated. "a,b" becomes two chips, and a name with no comma
            // becomes one chip; each chip is 10sp with a 4dp right margin.
            if (!TextUtils.isEmpty(item.getSymptom_name())) {
                flowLayout2.setVisibility(View.VISIBLE);
                // Clears the chips of the row's previous item before the new ones are added.
                flowLayout2.removeAllViews();

                if(item.getSymptom_name().indexOf(",")!=-1){
                    String[] names = item.getSymptom_name().split(",");
                    for(String name : names){
                        TextView textView3 = new TextView(ProductRecommendActivity.this);
                        textView3.setTextSize(10);
                        textView3.setText(name);
                        textView3.setTextColor(Color.parseColor("#8E8E8E"));
                        textView3.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        params3.setMargins(0, 0, DisplayUtil.dip2px(ProductRecommendActivity.this, 4), 0);
                        textView3.setLayoutParams(params3);
                        flowLayout2.addView(textView3);
                    }
                }else{
                    TextView textView3 = new TextView(ProductRecommendActivity.this);
                    textView3.setTextSize(10);
                    textView3.setText(item.getSymptom_name());
                    textView3.setTextColor(Color.parseColor("#8E8E8E"));
                    textView3.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params3.setMargins(0, 0, DisplayUtil.dip2px(ProductRecommendActivity.this, 4), 0);
                    textView3.setLayoutParams(params3);
                    flowLayout2.addView(textView3);
                }


            } else {
                flowLayout2.setVisibility(View.GONE);
            }


            ImageView iv_pic = holder.getView(R.id.iv_pic);
            ImageLoader2.display(ProductRecommendActivity.this, iv_pic, ImageOptions.build(StringUtils2.normalizeUrl(item.getProductImage())));
            // Registers the cart icon as a child click target, which sends its taps to the handler
            // set in bindEvent.
            holder.addOnClickListener(R.id.iv_card);
        }
    }
}
