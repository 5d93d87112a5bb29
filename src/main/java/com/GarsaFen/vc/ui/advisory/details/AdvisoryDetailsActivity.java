/*
 * Shows one health article followed by its related products in a single list. bindEvent registers
 * two row layouts on a SlimAdapter, hides the list behind a skeleton placeholder and asks the
 * presenter for the article by the intent's id. It uses the B2C request when the isB2C extra is
 * true. The presenter answers through getAdvisoryDetailsView, which keeps the entity for sharing,
 * shows the share icon when there is a share URL, fills the adapter and then hides the skeleton.
 * Add-to-cart taps go through a second presenter, created next to the main one in createPresenter,
 * whose success callback shows a toast.
 */
package com.GarsaFen.vc.ui.advisory.details;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ShareDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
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

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * 咨询详情
 */
public class AdvisoryDetailsActivity extends BaseActivity<AdvisoryDetailsPresenter> implements IAdvisoryDetailsView, IAddProductCardView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.main1_ued_refreshLayout)
    SmartRefreshLayout main1UedRefreshLayout;
    /**
     * Rows are either the article itself or its product entries; the adapter picks a layout by
     * each row's class.
     */
    SlimAdapter slimAdapter;
    /**
     * Intent extra key for the article id, read both for the details request and for the share
     * mini-program path.
     */
    public static final String PARAM_ID = "ID";
    private RecyclerView rv1;


    /**
     * Sends no isB2C extra, so the screen reads false and uses the non-B2C request.
     */
    public static void startUp(String id) {
        ActivityLauncher.startActivity(AdvisoryDetailsActivity.class, intent -> {
            intent.putExtra(PARAM_ID, id);
        });
    }

    public static void startUp(String id, boolean isB2C) {
        ActivityLauncher.startActivity(AdvisoryDetailsActivity.class, intent -> {
            intent.putExtra(PARAM_ID, id);
            intent.putExtra("isB2C",isB2C);
        });
    }

    /**
     * Shown at the end of bindEvent and hidden from getAdvisoryDetailsView once data has arrived.
     */
    SkeletonScreen skeletonScreen;

    @Override
    protected void bindEvent() {
        title.setText("健康资讯");
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_advisory_details_list_item, new SlimInjector<AdvisoryIDetailsEntity>() {
                    @Override
                    public void onInject(AdvisoryIDetailsEntity data, IViewInjector injector) {
                        injector.text(R.id.tv_title, data.title);
                        // Date gets a " 发布" suffix, so "2020-01-01" shows as "2020-01-01 发布".
                        injector.text(R.id.tv_date, data.date + " 发布");
                        WebView wv = injector.findViewById(R.id.tv_content);
                        // A null base URL leaves relative links and images inside the HTML with no
                        // host to resolve against.
                        wv.loadDataWithBaseURL(null, data.content, "text/html", "utf-8", null);
                        ImageView iv_pic = injector.findViewById(R.id.iv_pic);
                        ImageLoader2.display(AdvisoryDetailsActivity.this, iv_pic, ImageOptions.forUrl(StringUtils2.normalizeUrl(data.image)));
                    }
                }).register(R.layout.item_framgnet_main_home_item_product3, new SlimInjector<AdvisoryIDetailsEntity.AdvisoryIDetailsEntityProduct>() {
                    @Override
                    public void onInject(AdvisoryIDetailsEntity.AdvisoryIDetailsEntityProduct data, IViewInjector injector) {
                        // The product is stored as the tag so the click handler below reads the
                        // row's current item, even after the view is recycled for another product.
                        injector.tag(R.id.ll_layout, data);
                        injector.clicked(R.id.ll_layout, view -> {
                            AdvisoryIDetailsEntity.AdvisoryIDetailsEntityProduct tag = (AdvisoryIDetailsEntity.AdvisoryIDetailsEntityProduct) view.getTag();
                            // A goods_type that is not an integer, such as "abc", falls back to
                            // type 1; "2" is passed as 2.
                            ProductDetailActivity.startUp(String.valueOf(tag.productid), StringUtils2.normalizeUrl(tag.productImage),
                                    0, activity, injector.findViewById(R.id.iv_pic), 0, StringUtils2.isInteger(tag.goods_type) ? Integer.parseInt(tag.goods_type) : 1);
                        });

                        // Only a flag whose string form is exactly "1" shows the prescription
                        // badge; any other value hides it, so recycled rows never keep a stale
                        // badge.
                        if (TextUtils.equals(String.valueOf(data.isPrescription), "1")) {
                            injector.visible(R.id.iv_ischufang);
                        } else {
                            injector.gone(R.id.iv_ischufang);
                        }

                        if (TextUtils.equals(String.valueOf(data.isPurchaseLimit), "1")) {
                            injector.visible(R.id.iv_isxiangou);
                        } else {
                            injector.gone(R.id.iv_isxiangou);
                        }

                        injector.text(R.id.tv_name, data.prouductName);
                        //除数据判断外还要判断是否有市，有市显示一小时达

                        LinearLayout llTitleHint = injector.findViewById(R.id.llTitleHint);
                        TextView tvTitleHint = injector.findViewById(R.id.tvTitleHint);
                        TextView tvTitleHint1 = injector.findViewById(R.id.tvTitleHint1);

                        // Four badge styles are possible. With goods_type "1", is_fictitious "1"
                        // gives green 到店服务; otherwise CApp.hasCity gives red 1小时达, and without a
                        // city it is blue 接受预定. Any other goods_type gives orange 快递发货. Each
                        // branch sets both backgrounds and the text colour because recycled rows
                        // carry the previous item's styling.
                        if (TextUtils.equals("1",data.goods_type)) {
                            if (TextUtils.equals("1",data.is_fictitious)){
                                //O2O商家
                                llTitleHint.setBackgroundColor(ContextCompat.getColor(AdvisoryDetailsActivity.this,R.color.clo_4fcf91));
                                tvTitleHint.setBackgroundColor(ContextCompat.getColor(AdvisoryDetailsActivity.this,R.color.clo_4fcf91));
                                tvTitleHint1.setTextColor(ContextCompat.getColor(AdvisoryDetailsActivity.this,R.color.clo_4fcf91));
                                tvTitleHint.setText("到店服务");
                            }else  if (CApp.hasCity){
                                llTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                                tvTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                                tvTitleHint1.setTextColor(ContextCompat.getColor(AdvisoryDetailsActivity.this,R.color.clo_de3526));
                                tvTitleHint.setText("1小时达");
                            }else {
                                llTitleHint.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                                // Clears any drawable a recycled row left on the hint text, since
                                // this style has no left-part background.
                                tvTitleHint.setBackgroundColor(0);
                                tvTitleHint1.setTextColor(ContextCompat.getColor(AdvisoryDetailsActivity.this,R.color.clo_50a7f8));
                                tvTitleHint.setText("接受预定");
                            }
                        } else {
                            llTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_radius2);
                            tvTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_left_radius2);
                            tvTitleHint1.setTextColor(ContextCompat.getColor(AdvisoryDetailsActivity.this,R.color.clo_fa7a1f));
                            tvTitleHint.setText("快递发货");
                        }

                        String goods_type_title = data.goods_type_title;
                        // A null title becomes empty so the recycled hint does not keep the
                        // previous product's text.
                        if (goods_type_title == null) {
                            goods_type_title = "";
                        }

                        tvTitleHint1.setText(goods_type_title);

                        injector.text(R.id.tv_spec, data.specification);
                        injector.text(R.id.tv_company, data.factory_name);

                        String price = data.price;
                        // The price is split into integer part plus dot and decimal part. "12.5"
                        // shows "12." and "5", "12" shows "12." and "00", and an empty or null
                        // price shows "0." and "00".
                        if (!TextUtils.isEmpty(price)) {
                            if (price.indexOf(".") != -1) {
                                injector.text(R.id.tv_price, price.split("\\.")[0] + ".");
                                injector.text(R.id.tv_price2, price.split("\\.")[1]);
                            } else {
                                injector.text(R.id.tv_price, price + ".");
                                injector.text(R.id.tv_price2, "00");
                            }
                        } else {
                            injector.text(R.id.tv_price, "0.");
                            injector.text(R.id.tv_price2, "00");
                        }
                        FlowLayout mRecyclerView = injector.findViewById(R.id.flowLayout);
                        // Offer tags are limited to one line. removeAllViews runs before adding so
                        // recycled rows do not pile up old tags.
                        mRecyclerView.setMaxLine(1);//设置行数
                        List<String> preferentialList = data.preferentialList;
                        if (preferentialList != null) {
                            if (preferentialList.size() > 0) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mRecyclerView.removeAllViews();
                                for (String s : data.preferentialList) {
                                    TextView tv = new TextView(AdvisoryDetailsActivity.this);
                                    tv.setTextSize(9);
                                    tv.setText(s);
                                    tv.setTextColor(Color.parseColor("#FB3914"));
                                    tv.setBackgroundResource(R.drawable.bg_strok_color_fb3914);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                                    // Each tag gets a 4dp right margin to space it from the next
                                    // one.
                                    layoutParams.setMargins(0, 0, DisplayUtil.dip2px(AdvisoryDetailsActivity.this, 4), 0);
                                    tv.setLayoutParams(layoutParams);
                                    mRecyclerView.addView(tv);
                                }
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                        }

                        FlowLayout mRecyclerView2 = injector.findViewById(R.id.flowLayout2);
                        mRecyclerView2.setMaxLine(1);//设置行数
                        // symptom_name is comma separated, so "cold,fever" becomes two grey tags.
                        // Text without a comma becomes one tag, and an empty value hides the row.
                        if (!TextUtils.isEmpty(data.symptom_name)) {
                            mRecyclerView2.setVisibility(View.VISIBLE);
                            mRecyclerView2.removeAllViews();
                            if (data.symptom_name.indexOf(",") != -1) {
                                String[] s1 = data.symptom_name.split(",");
                                for (String s : s1) {
                                    TextView tv = new TextView(AdvisoryDetailsActivity.this);
                                    tv.setTextSize(10);
                                    tv.setText(s);
                                    tv.setTextColor(Color.parseColor("#8E8E8E"));
                                    tv.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(0, 0, DisplayUtil.dip2px(AdvisoryDetailsActivity.this, 4), 0);
                                    tv.setLayoutParams(layoutParams);
                                    mRecyclerView2.addView(tv);
                                }
                            } else {
                                TextView tv = new TextView(AdvisoryDetailsActivity.this);
                                tv.setTextSize(10);
                                tv.setText(data.symptom_name);
                                tv.setTextColor(Color.parseColor("#8E8E8E"));
                                tv.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(AdvisoryDetailsActivity.this, 4), 0);
                                tv.setLayoutParams(layoutParams);
                                mRecyclerView2.addView(tv);
                            }
                        } else {
                            mRecyclerView2.setVisibility(View.GONE);
                        }

                        // A null evaluateCount is shown as "0条评论".
                        injector.text(R.id.tv_commits, (data.evaluateCount == null ? 0 : data.evaluateCount) + "条评论");
                        injector.tag(R.id.iv_card, data);
                        injector.tag(R.id.ll_layout, data);

                        // Stock "0" shows the sold-out label and hides the cart button. Otherwise
                        // the cart button is hidden only for in-store service items, where both
                        // goods_type and is_fictitious are "1".
                        if (TextUtils.equals("0", data.isStock)) {
                            injector.visible(R.id.tv_empty);
                            injector.gone(R.id.iv_card);
                        } else {
                            injector.gone(R.id.tv_empty);
                            if (TextUtils.equals("1",data.goods_type) && TextUtils.equals("1",data.is_fictitious)) {
                                //到店服务
                                injector.gone(R.id.iv_card);
                            }else {
                                injector.visible(R.id.iv_card);
                            }
                        }

                        injector.clicked(R.id.iv_card, view -> {
                            // Without a stored token the user is sent to login and nothing is
                            // added.
                            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                                ActivityLauncher.startActivity(LoginActivity.class);
                                return;
                            }
                            AdvisoryIDetailsEntity.AdvisoryIDetailsEntityProduct tag = (AdvisoryIDetailsEntity.AdvisoryIDetailsEntityProduct) view.getTag();

                            // The cart request carries a JSON list holding one entry: this
                            // product's id with quantity "1".
                            commodityInfo commodityInfo = new commodityInfo();
                            commodityInfo.commodityID = String.valueOf(tag.productid);
                            commodityInfo.commodityQuantity = "1";
                            List<commodityInfo> commodityInfos = new ArrayList<>();
                            commodityInfos.add(commodityInfo);
                            String convToJson = new Gson().toJson(commodityInfos);
                            // The cart button view, product image and goods_type go to the cart
                            // presenter together with the JSON.
                            addProductCardPresenter.requestAddShooppCardPresenter(convToJson, injector.findViewById(R.id.iv_card), StringUtils2.normalizeUrl(data.productImage), data.goods_type);

                            Map<String, Object> map = new HashMap<>();
                            map.put("goodsID", data.productid);
                            // The analytics event name depends on goods_type: "1" logs
                            // O2O_add_cart, and anything else logs B2C_add_cart, both with the
                            // product id as goodsID.
                            LoginActivity.umEvent(AdvisoryDetailsActivity.this, TextUtils.equals("1", data.goods_type) ? "O2O_add_cart" : "B2C_add_cart", map);
                        });
                        ImageView ivPhoto = injector.findViewById(R.id.iv_pic);
                        ImageLoader2.display(AdvisoryDetailsActivity.this, ivPhoto, ImageOptions.forUrl(StringUtils2.normalizeUrl(data.productImage)));
                        injector.gone(R.id.v_padding);
                    }
                });

        // The list stays hidden until details arrive. Refresh and load-more are off because a
        // single request returns the whole page.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(slimAdapter);
        rvList.setVisibility(View.GONE);
        main1UedRefreshLayout.setEnableRefresh(false);
        main1UedRefreshLayout.setEnableLoadMore(false);

        // The id may be null if the activity was started without PARAM_ID; it is passed to the
        // presenter as is.
        if (getIntent().getBooleanExtra("isB2C",false)){
            presenter.requestAdvisoryB2CListPresenter(getIntent().getStringExtra(PARAM_ID));

        }else {
            presenter.requestAdvisoryListPresenter(getIntent().getStringExtra(PARAM_ID));
        }


        //骨架
        RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(rvList);
        builder.adapter(slimAdapter);
        builder.shimmer(true);//开启动画
        builder.angle(0);//光线角度
        builder.color(R.color.white);//骨架背景颜色
        builder.frozen(true);
        builder.duration(1200);//光线动画时长
        builder.count(10);//骨架布局时显示的布局个数
        builder.load(R.layout.item_advisory_details_list_item_loading);//设置加载骨架
        // The skeleton is shown after the request is sent, so it covers the list while the
        // presenter's answer is pending.
        skeletonScreen = builder.show();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advisioy_details);
        // Binds the annotated fields, which bindEvent and the callbacks use.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.img_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.iv_right:
                // Share is offered only after details have loaded, because title, date, image and
                // shareUrl come from the stored entity.
                if (advisoryItemEntities != null) {
                    /**
                     * 分享
                     */
                    new ShareDialog(this,
                            //title

                            advisoryItemEntities.title,
                            //describe
                            advisoryItemEntities.date + "发布",
                            //image
                            advisoryItemEntities.image,
                            //url
                            advisoryItemEntities.shareUrl,
                            //miniUrl
                            "pages/news/newsdetail?id=" + getIntent().getStringExtra(PARAM_ID) + "&type=" + (getIntent().getBooleanExtra("isB2C",false)?"2":"1"))
                            .showWithSetup();
                }
                break;
        }
    }

    @Override
    protected AdvisoryDetailsPresenter createPresenter() {
        // The cart presenter is created here, next to the main presenter, so it exists before any
        // product row can be tapped.
        addProductCardPresenter = new AddProductCardPresenter(this);
        return new AdvisoryDetailsPresenter(this);
    }


    AddProductCardPresenter addProductCardPresenter;
    /**
     * Latest details from the presenter; null until loaded, and read by the share action.
     */
    AdvisoryIDetailsEntity advisoryItemEntities;

    @Override
    public void getAdvisoryDetailsView(AdvisoryIDetailsEntity advisoryItemEntities) {
        // Reveals the list that bindEvent hid, now that there is data to show.
        if (rvList.getVisibility() == View.GONE) {
            rvList.setVisibility(View.VISIBLE);
        }
        // Any refresh or load-more animation still running is finished before rows change; the
        // null checks cover a callback arriving after the views were unbound.
        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isRefreshing()) {
            main1UedRefreshLayout.finishRefresh();
        }
        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isLoading()) {
            main1UedRefreshLayout.finishLoadMore();
        }

        List<Object> entities = new ArrayList<>();
        this.advisoryItemEntities = advisoryItemEntities;


        // The share icon appears only with a non-empty shareUrl, and nothing here hides it again.
        if (advisoryItemEntities != null && !TextUtils.isEmpty(advisoryItemEntities.shareUrl)) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.zixun_fenxiang);
        }

        // The article is the first row when present, followed by its products when list is present.
        if (advisoryItemEntities != null) {
            entities.add(advisoryItemEntities);
        }
        if (advisoryItemEntities != null && advisoryItemEntities.list != null) {
            entities.addAll(advisoryItemEntities.list);
        }
        slimAdapter.updateData(entities);
        // Hiding is deferred 100ms, which gives the new rows a moment before the skeleton adapter
        // is swapped out.
        rvList.postDelayed(() -> {
            skeletonScreen.hide();
        }, 100);
    }

    private BottomDialog addressDialog;

    @Override
    public void cartListView(ShoppingTrolleyEntity result) {

    }

    private View ivPic;
    private String productid;
    private String productImage;

    @Override
    public void respAddProductCard(View iv_pic, String productid) {
        ToastUtils.showToast("添加购物车成功");
    }
}
