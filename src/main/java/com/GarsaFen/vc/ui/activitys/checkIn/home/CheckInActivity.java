/*
 * Runs the daily check-in screen: a seven-column calendar of sign-in days, a row of prize images,
 * rules hint text and a grid of recommended goods that can be added to the cart. On start it asks
 * the presenter to check in for today and to load recommendations. Results come back through
 * sendCheckSuccess, which asks the presenter for the calendar data, and sendCheckInInfo, which
 * draws it and may open a success or completion dialog. The activity shares the latest CheckInBean
 * with its adapters, so that field must be set before any adapter gets new data. A missed past day
 * can be reissued with a card after a confirmation dialog.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.UrlUtils;
import com.GarsaFen.vc.ui.activitys.checkIn.myPrize.MyPrizeActivity;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.views.AnimManager;
import com.GarsaFen.vc.views.RoundedCropTransformation;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.hujiaweibujidao.wava.Techniques;
import com.github.hujiaweibujidao.wava.YoYo;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckInActivity extends BaseActivity<CheckInPresenter> implements CheckInView, IAddProductCardView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvCheckDate)
    TextView tvCheckDate;
    @BindView(R.id.rvCheck)
    RecyclerView rvCheck;
    @BindView(R.id.tvReissue)
    TextView tvReissue;
    @BindView(R.id.rvPrize)
    RecyclerView rvPrize;
    @BindView(R.id.tvMyPrize)
    TextView tvMyPrize;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.tvHint1)
    TextView tvHint1;
    @BindView(R.id.tvReissueHint)
    TextView tvReissueHint;
    @BindView(R.id.llHint)
    LinearLayout llHint;
    @BindView(R.id.tvHint2)
    TextView tvHint2;
    @BindView(R.id.clHint)
    ConstraintLayout clHint;
    @BindView(R.id.vPirze)
    View vPirze;
    /**
     * Draws the calendar cells; its convert reads prize_condition from the activity's checkInBean,
     * not from the item.
     */
    private CheckAdapter checkAdapter;
    private BottomDialog detailDialog;
    private PrizeAdapter prizeAdapter;
    private GoodsAdapter goodsAdapter;
    /**
     * Last calendar data from sendCheckInInfo; read by the calendar adapter, the prize click
     * handler and the rules dialog, and null until the first response.
     */
    private CheckInBean checkInBean;
    /**
     * Dialog for the whole-activity completion prize; replaced each time a response with status
     * "3" and prize info arrives.
     */
    private BottomDialog completeDialog;
    /**
     * Text shown in the reissue-card dialogs; this default stands until the first sendCheckInInfo
     * replaces it with the server's role_desc.
     */
    private String content = "去放新买下单，可获得补签卡";
    /**
     * Set only when a daily check-in (type "1") returns status "1", and cleared by the next
     * sendCheckInInfo, so the success dialog appears once per successful check-in.
     */
    private boolean isCheck;
    /**
     * Separate presenter for the add-to-cart requests made from the recommended goods grid.
     */
    private AddProductCardPresenter addProductCardPresenter;

    @Override
    protected CheckInPresenter createPresenter() {
        // Made here, next to the main presenter, so it exists before bindEvent wires the cart
        // buttons that use it.
        addProductCardPresenter = new AddProductCardPresenter(this);
        return new CheckInPresenter(this);
    }

    /**
     * Marks that the screen went to the background, so onResume can tell a return from the first
     * resume.
     */
    private boolean isPause;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.check_in_activity);
        // Sets the status bar color and makes it translucent, so the layout can draw under it.
        StatusBarUtil.setStatusBarColor(this, 0);
        StatusBarUtil.setTranslucentStatus(CheckInActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped because bindEvent already starts the initial load; later
        // resumes reload the calendar, for example after the user bought goods to earn reissue
        // cards.
        if (isPause) {
            isPause = false;
            // Null means no check-in result goes along, so sendCheckInInfo shows no prize or
            // success dialog on this refresh.
            presenter.checkInInfo(null);
        }
    }

    @Override
    protected void bindEvent() {
        checkAdapter = new CheckAdapter();
        rvCheck.setNestedScrollingEnabled(false);
        // Seven columns, so each grid row is one week; the line logic in CheckAdapter.convert
        // relies on the same count.
        rvCheck.setLayoutManager(new GridLayoutManager(this, 7));
        rvCheck.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only days before today (today flag 1, set in sendCheckInInfo) that were not signed
            // (need_sign "0") can be reissued; today, future days and signed days ignore the tap.
            if (checkAdapter.getItem(position).getToday() == 1 &&
                    TextUtils.equals("0", checkAdapter.getItem(position).getNeed_sign())) {
                ConfirmDialog confirmDialog = new ConfirmDialog(CheckInActivity.this);
                confirmDialog.setTitle("是否消耗一张补签卡进行补签？");
                confirmDialog.setNoButton("否", () -> {
                    confirmDialog.dismiss();
                });
                confirmDialog.setYesButton("是", () -> {
                    // Type "2" asks for a reissue of that date; the answer comes back through
                    // sendCheckSuccess.
                    presenter.setCheckIn("2", checkAdapter.getItem(position).getDate());
                    confirmDialog.dismiss();
                });
                confirmDialog.show();
            }
        });
        prizeAdapter = new PrizeAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPrize.setLayoutManager(manager);
        rvPrize.setAdapter(prizeAdapter);
        prizeAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<String> list = new ArrayList<>();
            // Collects the normalized image URLs of all prizes so the viewer can page through them
            // and start at the tapped one; checkInBean is set here because the prize list is
            // filled from it.
            for (int i = 0; i < checkInBean.getPrize_info().size(); i++) {
                list.add(UrlUtils.normalizeUrl(checkInBean.getPrize_info().get(i).getImage()));
            }
            BigImgDisplayActivity.startUp(list, position);
        });
        goodsAdapter = new GoodsAdapter();
        // Binding to the RecyclerView lets getViewByPosition below find the tapped item's image
        // for the transition to the detail page.
        goodsAdapter.bindToRecyclerView(rvGoods);
        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        rvGoods.setAdapter(goodsAdapter);
        // Opens the product detail with its id, image and the tapped cell's image view; goods_type
        // must be numeric text, or parseInt throws.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> ProductDetailActivity.startUp(goodsAdapter.getItem(position).productid
                , UrlUtils.normalizeUrl(goodsAdapter.getItem(position).productImage)
                , 0
                , this
                , goodsAdapter.getViewByPosition(position, R.id.ivTitle)
                , 0
                , Integer.parseInt(goodsAdapter.getItem(position).goods_type)));
        // Handles taps on the cart icon, the only child view registered in GoodsAdapter.convert.
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // With no stored token the user is sent to login and nothing is added.
            if (TextUtils.isEmpty(SpUtils.getString(R.string.token))) {
                ActivityLauncher.startActivity(LoginActivity.class);
                return;
            }
            RecommendDIY.Recommend recommend = goodsAdapter.getItem(position);
            commodityInfo commodityInfo = new commodityInfo();
            commodityInfo.commodityID = String.valueOf(recommend.productid);
            //商品数量为1 直接传1
            commodityInfo.commodityQuantity = "1";
            List<commodityInfo> commodityInfoList = new ArrayList<>();
            commodityInfoList.add(commodityInfo);
            // The request body is a JSON array holding one entry with the product id and quantity
            // "1".
            String commodityInfoString = new Gson().toJson(commodityInfoList);
            addProductCardPresenter.requestAddShooppCardPresenter(commodityInfoString, null, null, recommend.goods_type);
            // 统计事件 商品ID
            Map<String, Object> mapBuilder = new HashMap<>();
            mapBuilder.put("goodsID", recommend.productid);
            // Event name depends on goods_type: "1" logs O2O_add_cart, any other value
            // B2C_add_cart, each with the product id.
            LoginActivity.umEvent(this, TextUtils.equals("1", recommend.goods_type) ? "O2O_add_cart" : "B2C_add_cart", mapBuilder);
        });
        showLoading();
        // Type "1" is the daily check-in; the reply goes to sendCheckSuccess, which then loads the
        // calendar data.
        presenter.setCheckIn("1", "1");
        // Recommended goods load apart from the check-in and arrive in sendGoodsList.
        presenter.getRecommend();
    }

    @OnClick({R.id.ivBack, R.id.tvMyPrize, R.id.tvReissue, R.id.clHint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvMyPrize:
                ActivityLauncher.startActivity(MyPrizeActivity.class);
                break;
            case R.id.tvReissue:
                // Explains how to get reissue cards; the hint line is hidden and the body shows
                // the current content text.
                BottomDialog bottomDialog = new BottomDialog(this, R.layout.check_in_reissue_dialog, Gravity.CENTER_VERTICAL);
                bottomDialog.findViewById(R.id.tvHint).setVisibility(View.GONE);
                // Yes opens the main screen with the CheckInIntent extra.
                bottomDialog.findViewById(R.id.tvYes).setOnClickListener(v -> ActivityLauncher.startActivity(MainActivity.class, intent -> intent.putExtra("CheckInIntent", "CheckInIntent")));
                bottomDialog.findViewById(R.id.tvNo).setOnClickListener(v -> bottomDialog.dismiss());
                ((TextView) bottomDialog.findViewById(R.id.tvContent)).setText(content);
                break;
            case R.id.clHint:
                // The rules dialog is built once on first tap and reused; its text is taken from
                // checkInBean at build time, so later reloads do not change it.
                if (detailDialog == null) {
                    detailDialog = new BottomDialog(this, R.layout.check_in_detail_dialog, Gravity.CENTER);
                    DrawableRequestBuilder<Integer> load = Glide.with(this).load(R.drawable.pic_check_dialog_bg);
                    load.dontAnimate();
                    load.into((ImageView) detailDialog.findViewById(R.id.ivBg));
                    // Dialog content is screen width minus 40dp, for example 1080px minus 120px on
                    // a 3x screen, giving 960px.
                    detailDialog.findViewById(R.id.cl).getLayoutParams().width = ScreenUtils.getScreenWidth() - DensityUtil.dp2px(40.0F);
                    detailDialog.findViewById(R.id.ivClose).setOnClickListener(v -> detailDialog.dismiss());
                    ((TextView) detailDialog.findViewById(R.id.tvContent)).setText(checkInBean.getSign_role());
                } else detailDialog.show();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void sendCheckSuccess(String type, CheckInSuccessBean bean) {
        // Status "3" goes straight to loading the calendar with this result attached, whatever the
        // request type, so sendCheckInInfo can show the completion prize.
        if (TextUtils.equals("3", bean.getStatus())) {
            presenter.checkInInfo(bean);
            return;
        }
        // Type "1" is the daily check-in; only a status of "1" marks a fresh sign-in that earns
        // the success dialog, but the calendar is loaded in any case.
        if (TextUtils.equals("1", type)) {
            if (TextUtils.equals("1", bean.getStatus())) {
                isCheck = true;
            }
            presenter.checkInInfo(bean);
        } else {
            if (TextUtils.equals("1", bean.getStatus())) {
                ToastUtils.showToast("补签成功");
                presenter.checkInInfo(bean);
            } else {
                BottomDialog bottomDialog = new BottomDialog(this, R.layout.check_in_reissue_dialog, Gravity.CENTER_VERTICAL);
                bottomDialog.findViewById(R.id.tvYes).setOnClickListener(v -> ActivityLauncher.startActivity(MainActivity.class, intent -> intent.putExtra("CheckInIntent", "CheckInIntent")));
                bottomDialog.findViewById(R.id.tvNo).setOnClickListener(v -> bottomDialog.dismiss());
                ((TextView) bottomDialog.findViewById(R.id.tvContent)).setText(content);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void sendCheckInInfo(CheckInBean checkInBean, CheckInSuccessBean bean) {
        // Ends the loading state started in bindEvent; the same path runs on refreshes from
        // onResume and from check-in results.
        dismissLoading();
        // The completion dialog is only built when a check-in result came along, has prize info
        // and has status "3".
        if (bean != null) {
            if (bean.toString().length() > 0) {
                if (bean.getPrize_info() != null && bean.getPrize_info().toString().length() > 0) {
                    if (TextUtils.equals("3", bean.getStatus())) {
                        // Shows the earned prize; tapping its image opens My Prizes and closes the
                        // dialog.
                        completeDialog = new BottomDialog(this, R.layout.check_in_complete_dialog, Gravity.CENTER_VERTICAL);
                        completeDialog.findViewById(R.id.ivClose).setOnClickListener(v -> completeDialog.dismiss());
                        completeDialog.findViewById(R.id.ivBg).setOnClickListener(v -> {
                            ActivityLauncher.startActivity(MyPrizeActivity.class);
                            completeDialog.dismiss();
                        });
                        ConstraintLayout clBg = (ConstraintLayout) completeDialog.findViewById(R.id.clBg);
                        ImageView ivPirze = (ImageView) completeDialog.findViewById(R.id.ivPirze);
                        ((TextView) completeDialog.findViewById(R.id.tvTitle)).setText("恭喜您完成签到获得" + bean.getPrize_info().getName() + "\n可在我的奖品中查看");
                        DrawableRequestBuilder<String> request = Glide.with(this).load(UrlUtils.normalizeUrl(bean.getPrize_info().getImage()));
                        request.error(R.mipmap.zhanwei2);
                        request.dontAnimate();
                        // The prize image skips both memory and disk cache, so it is fetched fresh
                        // each time.
                        request.skipMemoryCache(true);
                        request.diskCacheStrategy(DiskCacheStrategy.NONE);
                        // Center crop first, then round the corners with a radius of 12.
                        request.transform(new BitmapTransformation[]{new CenterCrop(this), new RoundedCropTransformation(this, 12)});
                        request.listener(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                                // The background turns visible once the load ends, on failure as
                                // well as success, so it does not show before the image result;
                                // returning false lets Glide still set the error or loaded
                                // drawable.
                                clBg.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                clBg.setVisibility(View.VISIBLE);
                                return false;
                            }
                        });
                        request.into(ivPirze);
                        // When the dialog closes, an animation runs with vPirze as start view,
                        // tvMyPrize as end view and the prize image, and its end plays a 500 ms
                        // Tada shake on the My Prize entry.
                        completeDialog.setOnDismissListener(dialog -> {
                            AnimManager.Builder animManagerBuilder = new AnimManager.Builder();
                            animManagerBuilder.setContext(this);
                            animManagerBuilder.setStartView(vPirze);
                            animManagerBuilder.setEndView(tvMyPrize);
                            animManagerBuilder.setImageUrl(UrlUtils.normalizeUrl(bean.getPrize_info().getImage()));
                            animManagerBuilder.setAnimListener(new AnimManager.AnimListener() {
                                @Override
                                public void setAnimBegin(AnimManager animManager) {

                                }

                                @Override
                                public void setAnimEnd(AnimManager animManager) {
                                    YoYo.AnimationComposer composer = YoYo.with(Techniques.Tada);
                                    composer.duration(500L);
                                    composer.playOn(tvMyPrize);
                                }
                            });
                            AnimManager build = animManagerBuilder.build();
                            build.start();
                        });
                    }
                }
            }
        }
        // Consumes the flag from sendCheckSuccess, so a later refresh from onResume shows no
        // second success dialog.
        if (isCheck) {
            isCheck = false;
            BottomDialog completeDialog = new BottomDialog(this, R.layout.check_in_success_dialog, Gravity.CENTER_VERTICAL);
            completeDialog.findViewById(R.id.ivClose).setOnClickListener(v -> completeDialog.dismiss());
            ((TextView) completeDialog.findViewById(R.id.tvDate)).setText("已签到" + checkInBean.getDay_num() + "天");
        }
        // Must be set before the adapters get new data below, since CheckAdapter.convert reads
        // prize_condition from this field.
        this.checkInBean = checkInBean;
        content = checkInBean.getRole_desc();
        cn.iwgang.simplifyspan.SimplifySpanBuild span = new cn.iwgang.simplifyspan.SimplifySpanBuild();
        span.append("今日已签到, 已签到");
        // Builds "checked in N days" with the day count in its own color.
        span.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(checkInBean.getDay_num(), Color.parseColor("#FFF68745")));
        span.append("天");
        tvCheckDate.setText(span.build());
        tvReissueHint.setText("当前有" + checkInBean.getSigncard_num() + "张补签卡");
        tvHint1.setText(checkInBean.getSign_role());
        // Waits 100 ms so tvHint1 has been laid out and getLayout can report where its first line
        // ends; text past that point flows into tvHint2. For a 30-character rule whose first line
        // holds 18, tvHint2 gets characters 18 to 29.
        new Handler().postDelayed(() -> {
            int i = tvHint1.getLayout().getLineEnd(0);
            if (checkInBean.getSign_role() != null && checkInBean.getSign_role().length() > i) {
                tvHint2.setText(checkInBean.getSign_role().substring(i));
            }
        }, 100);
        // Marks each day relative to today: 1 before today, 2 for today, 3 after. With dates d1,
        // d2, d3 and today d2, d1 gets 1, d2 gets 2 and d3 gets 3; if no date matches, all get 1.
        boolean isToday = false;
        for (int i = 0; i < checkInBean.getActivity().size(); i++) {
            if (TextUtils.equals(checkInBean.getToday(), checkInBean.getActivity().get(i).getDate())) {
                checkInBean.getActivity().get(i).setToday(2);
                isToday = true;
            }
            // Skips the day just marked 2; once today has been passed, every later day becomes 3.
            if (checkInBean.getActivity().get(i).getToday() != 2) {
                checkInBean.getActivity().get(i).setToday(isToday ? 3 : 1);
            }
        }
        checkAdapter.setNewData(checkInBean.getActivity());
        prizeAdapter.setNewData(checkInBean.getPrize_info());
    }

    @Override
    public void sendGoodsList(List<RecommendDIY.Recommend> recommend) {
        goodsAdapter.setNewData(recommend);
    }

    /**
     * One calendar cell per day; two layouts exist, chosen by the prize condition of the whole
     * activity.
     */
    private class CheckAdapter extends BaseQuickAdapter<CheckInBean.ActivityBean, BaseViewHolder> {
        private CheckAdapter() {
            super(R.layout.check_in_recy_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckInBean.ActivityBean item) {
            // Prize conditions "1" and "2" show star images with the reward number hidden; any
            // other value shows the reward as "+N".
            if (TextUtils.equals("1", checkInBean.getPrize_condition()) || TextUtils.equals("2", checkInBean.getPrize_condition())) {
                helper.setImageResource(R.id.ivBg, TextUtils.equals("0", item.getNeed_sign()) ? R.drawable.pic_check_uncheck_star : R.drawable.pic_check_checked_star)
                        .setGone(R.id.tvNum, false)
                        .setTextColor(R.id.tvDate, ContextCompat.getColor(CheckInActivity.this, item.getToday() == 2 ? R.color.clo_f9f393 : R.color.clo_9066c2))
                        .setGone(R.id.tvReissue, item.getToday() == 1 && TextUtils.equals("0", item.getNeed_sign()));
                // Label order: today wins, then a reissued day (need_sign "2"), otherwise the
                // date.
                if (item.getToday() == 2) {
                    helper.setText(R.id.tvDate, "今天");
                } else if (TextUtils.equals("2", item.getNeed_sign())) {
                    helper.setText(R.id.tvDate, "已补签");
                } else if (TextUtils.equals("0", item.getNeed_sign())) {
                    helper.setText(R.id.tvDate, item.getDate());
                } else {
                    helper.setText(R.id.tvDate, item.getDate());
                }
            } else {
                // Unsigned days get the unchecked image and a different reward color than signed
                // days.
                helper.setImageResource(R.id.ivBg, TextUtils.equals("0", item.getNeed_sign()) ? R.drawable.pic_check_uncheck : R.drawable.pic_check_checked)
                        .setTextColor(R.id.tvNum, ContextCompat.getColor(CheckInActivity.this, TextUtils.equals("0", item.getNeed_sign()) ? R.color.clo_a25ce0 : R.color.clo_fff7e0))
                        .setText(R.id.tvNum, "+" + item.getReward_num())
                        .setTextColor(R.id.tvDate, ContextCompat.getColor(CheckInActivity.this, item.getToday() == 2 ? R.color.clo_f9f393 : R.color.clo_9066c2))
                        .setGone(R.id.tvReissue, item.getToday() == 1 && TextUtils.equals("0", item.getNeed_sign()));
                if (item.getToday() == 2) {
                    helper.setText(R.id.tvDate, "今天");
                } else if (TextUtils.equals("2", item.getNeed_sign())) {
                    helper.setText(R.id.tvDate, "已补签");
                } else if (TextUtils.equals("0", item.getNeed_sign())) {
                    helper.setText(R.id.tvDate, item.getDate());
                } else if (TextUtils.equals("1", item.getIs_double())) {
                    helper.setText(R.id.tvDate, "已翻倍");
                } else {
                    helper.setText(R.id.tvDate, item.getDate());
                }
            }
            // Trims the connecting line at row edges: the first cell of a row starts it at the
            // icon and the last cell of a row, or the last item overall, ends it there. With 10
            // days, positions 0 and 7 start at the icon, and 6 and 9 end at it.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) helper.getView(R.id.vLine).getLayoutParams();
            if (helper.getAdapterPosition() % 7 == 0) {
                lp.startToStart = R.id.ivBg;
            } else {
                lp.startToStart = R.id.cl;
            }
            if ((helper.getAdapterPosition() + 1) % 7 == 0 || helper.getAdapterPosition() == getItemCount() - 1) {
                lp.endToEnd = R.id.ivBg;
            } else {
                lp.endToEnd = R.id.cl;
            }
        }
    }

    /**
     * Shows each prize image with center crop and corners rounded by 5; taps are handled in
     * bindEvent.
     */
    private class PrizeAdapter extends BaseQuickAdapter<CheckInBean.PrizeInfoBean, BaseViewHolder> {
        private PrizeAdapter() {
            super(R.layout.check_in_prize_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckInBean.PrizeInfoBean item) {
            DrawableRequestBuilder<String> request = Glide.with(CheckInActivity.this).load(UrlUtils.normalizeUrl(item.getImage()));
            request.error(R.mipmap.zhanwei2);
            request.transform(new BitmapTransformation[]{new CenterCrop(CheckInActivity.this), new RoundedCropTransformation(CheckInActivity.this, 5)});
            request.into((ImageView) helper.getView(R.id.ivGoods));
        }
    }

    /**
     * Recommended goods cell: image, name, price and up to one line of tag chips, with the cart
     * icon as a clickable child.
     */
    private class GoodsAdapter extends BaseQuickAdapter<RecommendDIY.Recommend, BaseViewHolder> {
        private GoodsAdapter() {
            super(R.layout.check_in_goods_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommendDIY.Recommend item) {
            DrawableRequestBuilder<String> request = Glide.with(CheckInActivity.this).load(UrlUtils.normalizeUrl(item.productImage));
            request.centerCrop();
            request.error(R.mipmap.zhanwei2);
            request.into((ImageView) helper.getView(R.id.ivTitle));
            helper.setText(R.id.tvTitle, item.prouductName)
                    .addOnClickListener(R.id.ivCart);
            SpannableStringBuilder builder;
            // Empty or null price leaves the price blank.
            if (item.price != null && item.price.length() > 0) {
                // With a dot the integer part is normal size and the fraction smaller: "12.5"
                // shows as the yen sign, a narrow space, "12" and a small ".5". Without a dot,
                // "12" shows as the yen sign with "12" and a small ".00".
                if (item.price.contains(".")) {
                    String[] price = item.price.split("\\.");
                    cn.iwgang.simplifyspan.SimplifySpanBuild span = new cn.iwgang.simplifyspan.SimplifySpanBuild();
                    span.append("\u00a5");
                    span.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(" ", 0, 4f));
                    span.append(price[0]);
                    span.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit("." + price[1], 0, 12f));
                    builder = span.build();
                } else {
                    cn.iwgang.simplifyspan.SimplifySpanBuild span = new cn.iwgang.simplifyspan.SimplifySpanBuild();
                    span.append("\u00A5" + item.price);
                    span.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(".00", 0, 12f));
                    builder = span.build();
                }
                helper.setText(R.id.tvPrice, builder);
            } else {
                helper.setText(R.id.tvPrice, "");
            }
            FlowLayout mFlowLayout = helper.getView(R.id.flLabel);
            // Tags are limited to one line of the flow layout.
            mFlowLayout.setMaxLine(1);
            if (!TextUtils.isEmpty(item.symptom_name)) {
                mFlowLayout.setVisibility(View.VISIBLE);
                // Recycled cells keep their old chips, so they are cleared before new ones are
                // added.
                mFlowLayout.removeAllViews();
                // A comma-separated symptom_name gives one chip per part, so "a,b" gives two
                // chips; without a comma the whole text is one chip.
                if (item.symptom_name.indexOf(",") != -1) {
                    for (String s : item.symptom_name.split(",")) {
                        TextView tv = new TextView(CheckInActivity.this);
                        tv.setTextSize(10f);
                        tv.setText(s);
                        tv.setTextColor(Color.parseColor("#8E8E8E"));
                        tv.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Each chip has a 4dp right margin to space it from the next.
                        ll.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(CheckInActivity.this, 4f), 0);
                        tv.setLayoutParams(ll);
                        mFlowLayout.addView(tv);
                    }
                } else {
                    TextView tv = new TextView(CheckInActivity.this);
                    tv.setTextSize(10f);
                    tv.setText(item.symptom_name);
                    tv.setTextColor(Color.parseColor("#8E8E8E"));
                    tv.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ll.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(CheckInActivity.this, 4f), 0);
                    tv.setLayoutParams(ll);
                    mFlowLayout.addView(tv);
                }
            } else {
                // Cells with no tag text hide the tag row.
                mFlowLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Part of the cart view callback; this screen does nothing with a cart list.
     */
    @Override
    public void cartListView(ShoppingTrolleyEntity shoppingTrolleyEntity) {

    }

    /**
     * Called after a product is added from the goods grid; it only shows a success toast.
     */
    @Override
    public void respAddProductCard(View view, String id) {
        ToastUtils.showToast("添加购物车成功");
    }
}
