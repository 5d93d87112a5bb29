/*
 * Shows a promoter's own dashboard: the presenter's promoteMineInfo result arrives in sendInfo,
 * which fills the header totals, the coupon list and, for shop owners only, a per-shop statistics
 * list. bindEvent sets up both adapters before starting the first load, and sendInfo stores jobId
 * and time, which later coupon shares and shop rows read. Tapping a coupon's give button opens a
 * bottom sheet that shares the coupon to WeChat as a mini program or hands it to
 * PromoteGiveActivity. A "couponGiveSuccess" event on the main thread triggers a fresh load, so
 * the lists reflect the given coupon.
 */
package com.GarsaFen.vc.ui.activitys.promote.mine;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.ui.activitys.promote.coupon.PromoteCouponActivity;
import com.GarsaFen.vc.ui.activitys.promote.give.PromoteGiveActivity;
import com.GarsaFen.vc.ui.activitys.promote.qr.PromoteQrActivity;
import com.GarsaFen.vc.ui.mine.generalize.statistics.StatisticsActivity;
import com.GarsaFen.vc.ui.mine.generalize.storeUserList.StoreUserListActivity;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponFragment;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.sql.Date;
import java.text.SimpleDateFormat;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity backed by PromoteMinePresenter; the presenter calls back into sendInfo through
 * PromoteMineView.
 */
public class PromoteMineActivity extends BaseActivity<PromoteMinePresenter> implements PromoteMineView {
    @BindView(R.id.rvCoupons)
    RecyclerView rvCoupons;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvBonus)
    TextView tvBonus;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.llCoupons)
    LinearLayout llCoupons;
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.tvNum2)
    TextView tvNum2;
    @BindView(R.id.tvNum3)
    TextView tvNum3;
    @BindView(R.id.tvNum4)
    TextView tvNum4;
    @BindView(R.id.tvNum5)
    TextView tvNum5;
    @BindView(R.id.tvNum6)
    TextView tvNum6;

    @BindView(R.id.clNum1)
    ConstraintLayout clNum1;
    @BindView(R.id.clNum2)
    ConstraintLayout clNum2;
    @BindView(R.id.clNum3)
    ConstraintLayout clNum3;
    @BindView(R.id.clNum4)
    ConstraintLayout clNum4;
    @BindView(R.id.clNum5)
    ConstraintLayout clNum5;
    @BindView(R.id.clNum6)
    ConstraintLayout clNum6;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.llMyQr)
    LinearLayout llMyQr;

    /**
     * Distribution code taken from the trade mark in sendInfo; it goes into coupon share links and
     * into the coupon screen's extras.
     */
    private String jobId;
    /**
     * Date text from the response, reduced by sendInfo to month and day for the shop rows' cutoff
     * label.
     */
    private String time;

    private MyAdapter adapter;
    private SlimAdapter adapter2;

    @Override
    protected void bindEvent() {
        // Coupon rows are filled by MyAdapter, which registers tvToUse and tvToGive as child-click
        // views, so this listener only ever sees those two ids.
        adapter = new MyAdapter();
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        rvCoupons.setAdapter(adapter);
        // Coupons only reach the adapter inside sendInfo, after jobId is set, so the share links
        // built below already carry the distribution code.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvToUse) {
                // "Use" opens the product list filtered for this coupon, passing its uc_id as the
                // last argument.
                ProductListActivity.startUp("", false, "4", "", this.adapter.getItem(position).getUc_id());
            } else {
                View itemView;
                // The else branch is the give button: a bottom sheet repeating the coupon card,
                // with sharing choices below it.
                BottomDialog dialog = new BottomDialog(this, R.layout.promote_give_dialog, Gravity.BOTTOM);
                TextView tvValue = dialog.findViewById(R.id.tv_value);
                TextView tvExplain = dialog.findViewById(R.id.tv_explain);
                TextView tvImgText = dialog.findViewById(R.id.imgTextview);
                TextView tvLimit = dialog.findViewById(R.id.tvLimit);
                TextView tvMore = dialog.findViewById(R.id.tv_more);
                TextView tvDate = dialog.findViewById(R.id.tvDate);
                // The sheet reuses the coupon card layout, so its own give and use buttons are
                // hidden; the sheet itself is the give flow.
                itemView = dialog.findViewById(R.id.tvToGive);
                itemView.setVisibility(View.GONE);
                dialog.findViewById(R.id.tvToUse).setVisibility(View.GONE);
                LinearLayout llWechat = dialog.findViewById(R.id.llWechat);
                LinearLayout llVip = dialog.findViewById(R.id.llVip);
                TextView tvCancel = dialog.findViewById(R.id.tvCancle);

                LinearLayout more = dialog.findViewById(R.id.ll_detail);
                LinearLayout llMore = dialog.findViewById(R.id.ll_more);
                ImageView ivDetail = dialog.findViewById(R.id.iv_detail);

                // Toggles the extra detail block and flips the arrow icon, the same way as the
                // expand toggle in MyAdapter.convert.
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (llMore.getVisibility() == View.VISIBLE) {
                            ivDetail.setImageResource(R.mipmap.jieguo_paixu_xia);
                            llMore.setVisibility(View.GONE);
                        } else {
                            ivDetail.setImageResource(R.mipmap.jieguo_paixu_shang);
                            llMore.setVisibility(View.VISIBLE);
                        }
                    }
                });

                tvImgText.setText(this.adapter.getItem(position).getCou_name());
                tvValue.setText(CounponFragment.subZeroAndDot(this.adapter.getItem(position).getCou_money()));
                // Minimum spend, e.g. a cou_man that subZeroAndDot turns into "100" reads
                // "满100元可用".
                tvExplain.setText("满" + CounponFragment.subZeroAndDot(this.adapter.getItem(position).getCou_man()) + "元可用");
                tvLimit.setText(this.adapter.getItem(position).getCou_desc());
                tvMore.setText(this.adapter.getItem(position).getCou_title());

                String strAdd;
                String strDel;
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                // Start and end times come as epoch seconds, multiplied by 1000 for Date's
                // milliseconds; an empty value yields "" rather than a date, and a non-numeric one
                // makes Long.parseLong throw NumberFormatException.
                strAdd = TextUtils.isEmpty(this.adapter.getItem(position).getCou_start_time()) ? "" : format.format(new Date(Long.parseLong(this.adapter.getItem(position).getCou_start_time()) * 1000));
                strDel = TextUtils.isEmpty(this.adapter.getItem(position).getEnd_time()) ? "" : format.format(new Date(Long.parseLong(this.adapter.getItem(position).getEnd_time()) * 1000));

                // With both ends empty the label is just "至".
                tvDate.setText(strAdd + "至" + strDel);
                llWechat.setOnClickListener(v -> {
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setTitle(this.adapter.getItem(position).getTitle());
                    shareParams.setText(this.adapter.getItem(position).getContent());
                    shareParams.setImageUrl(this.adapter.getItem(position).getImg_url());
                    // The H5 fallback URL and the mini program path carry the same two parameters,
                    // the coupon's uc_id and jobId as distribution_code.
                    shareParams.setUrl("https://promo-h5.example/#/getspecialcoupon?uc_id=" + this.adapter.getItem(position).getUc_id() + "&distribution_code=" + jobId);
                    shareParams.setWxPath("distributionPages/pages/getspecialcoupon?uc_id=" + this.adapter.getItem(position).getUc_id() + "&distribution_code=" + jobId);
                    shareParams.setWxUserName("YOUR_WX_MINIPROGRAM_ID");
                    // share as a WeChat mini program
                    shareParams.setShareType(11);
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.share(shareParams);
                });
                llVip.setOnClickListener(v -> {
                    // Giving to a member hands the coupon id to PromoteGiveActivity; a successful
                    // give is expected to come back as the "couponGiveSuccess" event handled in
                    // onGetEvent.
                    ActivityLauncher.startActivityWithExtras(PromoteGiveActivity.class, intent -> intent.putExtra("couponId", this.adapter.getItem(position).getUc_id()));
                    dialog.dismiss();
                });
                tvCancel.setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            }
        });
        // Shop rows, one per ShopownerBean, bound with SlimAdapter rather than BaseQuickAdapter.
        rv_shops.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = SlimAdapter.create().register(R.layout.itme_promote_shop, new SlimInjector<PromoteMineBean.ShopownerBean>() {
            @Override
            public void onInject(PromoteMineBean.ShopownerBean data, IViewInjector injector) {
                injector.text(R.id.text2, data.getName());
                // Uses the time field as reformatted in sendInfo, e.g. "A-B-C" becomes "B月C日", so
                // the label reads "以下数据截止至B月C日00:00".
                injector.text(R.id.tv_time, "以下数据截止至" + time + "00:00");
                //推广注册统计
                injector.text(R.id.tvNum7, data.getData().getRegisterNumberAll());
                //本月店员推广注册统计
                injector.text(R.id.tvNum9, data.getData().getMonthRegisterNumberAll());
                //推广下单统计
                injector.text(R.id.tvNum10, data.getData().getOrderNumberAll());
                //本月店员推广下单统计
                injector.text(R.id.tvNum12, data.getData().getMonthOrderNumberAll());

                // Each cell opens the store's user list by oa_id; type 2 goes with the
                // registration titles and 1 with the order titles, and "month" limits it to this
                // month while "" means cumulative.
                injector.clicked(R.id.clNum7, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StoreUserListActivity.StatrtUp(data.getData().getOa_id(), 2, "", "推广注册统计");
                    }
                });

                injector.clicked(R.id.clNum9, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StoreUserListActivity.StatrtUp(data.getData().getOa_id(), 2, "month", "本月店员推广注册统计");
                    }
                });

                injector.clicked(R.id.clNum10, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StoreUserListActivity.StatrtUp(data.getData().getOa_id(), 1, "", "推广下单统计");
                    }
                });

                injector.clicked(R.id.clNum12, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StoreUserListActivity.StatrtUp(data.getData().getOa_id(), 1, "month", "本月店员推广下单统计");
                    }
                });
            }
        });

        // Both adapters are attached before the request starts, so sendInfo can push data into
        // them straight away.
        rv_shops.setAdapter(adapter2);
        // The loading indicator is cleared at the end of sendInfo.
        showLoading();
        presenter.promoteMineInfo();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before any @BindView field is read,
        // including those used in bindEvent.
        setContentView(R.layout.promote_mine_activity);
        ButterKnife.bind(this);
        // From Lollipop the status bar is made transparent and the layout extends beneath it; on
        // KitKat only the translucent-status flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusColor(this);
    }

    /**
     * EventBus delivers on the main thread, so the reload and the view updates it causes happen on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(String str) {
        // Any other string event is ignored.
        if (TextUtils.equals("couponGiveSuccess", str)) {
            presenter.promoteMineInfo();
        }
    }

    @OnClick({R.id.clNum1, R.id.clNum2, R.id.clNum3, R.id.clNum4, R.id.clNum5, R.id.clNum6,
            R.id.ivBack, R.id.llCoupons, R.id.llMyQr})
    public void onViewClicked(View view) {
        // StatisticsActivity's first argument is 1 for registrations and 2 for orders; the third
        // picks the range, "" for cumulative, "today" or "month".
        switch (view.getId()) {
            case R.id.clNum1:
                //推广企业会员累计注册统计
                StatisticsActivity.StatrtUp(1, 1, "", "", "注册统计");
                break;
            case R.id.clNum2:
                //推广企业会员累计下单统计
                StatisticsActivity.StatrtUp(2, 1, "", "", "下单统计");
                break;
            case R.id.clNum3:
                //推广企业会员今日注册统计
                StatisticsActivity.StatrtUp(1, 1, "today", "", "注册统计");
                break;
            case R.id.clNum4:
                //推广企业会员今日下单统计
                StatisticsActivity.StatrtUp(2, 1, "today", "", "下单统计");
                break;
            case R.id.clNum5:
                //推广企业会员本月注册统计
                StatisticsActivity.StatrtUp(1, 1, "month", "", "注册统计");
                break;
            case R.id.clNum6:
                //推广企业会员本月下单统计
                StatisticsActivity.StatrtUp(2, 1, "month", "", "下单统计");
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.llCoupons:
                //优惠券
                ActivityLauncher.startActivityWithExtras(PromoteCouponActivity.class, intent -> intent.putExtra("jobId", jobId));
                break;
            case R.id.llMyQr:
                //我的二维码
                ActivityLauncher.startActivity(PromoteQrActivity.class);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void sendInfo(PromoteMineBean promoteMineBean) {
        // Strips "TR" and "tr" wherever they occur in the trade mark, e.g. "TR123" gives "123";
        // the shown store label still keeps the full trade mark.
        jobId = promoteMineBean.getUserinfo().getTrade_mark().replace("TR", "").replace("tr", "");
        time = promoteMineBean.getTime();
        if (!TextUtils.isEmpty(time)) {
            // The month/day reformat only happens when time has at least three dash-separated
            // parts; otherwise time is left as received.
            if (time.indexOf("-") != -1) {
                if (time.split("-").length > 2) {
                    time = time.split("-")[1] + "月" + time.split("-")[2] + "日";
                }
            }
        }
        // The header shows the raw time string, not the reformatted field.
        tvDate.setText(promoteMineBean.getTime());
        // A shop name of "-" means no shop, so only the name and trade mark are shown.
        if (TextUtils.equals("-", promoteMineBean.getUserinfo().getShop_name())) {
            tvStore.setText(promoteMineBean.getUserinfo().getName() + "(" + promoteMineBean.getUserinfo().getTrade_mark() + ")");
        } else {
            tvStore.setText(promoteMineBean.getUserinfo().getShop_name() + promoteMineBean.getUserinfo().getName() + "(" + promoteMineBean.getUserinfo().getTrade_mark() + ")");
        }
        // Commission and coupon totals are shown as received, with no number formatting.
        tvBonus.setText(promoteMineBean.getDetail().getAll_commission());
        tvCoupon.setText(promoteMineBean.getDetail().getCoupon());

        tvNum1.setText(promoteMineBean.getDetail().getAll_extension());
        tvNum2.setText(promoteMineBean.getDetail().getAllOrderNumber());
        tvNum3.setText(promoteMineBean.getDetail().getToday_extension());
        tvNum4.setText(promoteMineBean.getDetail().getTodayOrderNumber());
        tvNum5.setText(promoteMineBean.getDetail().getMonthRegisterNumber());
        tvNum6.setText(promoteMineBean.getDetail().getMonthOrderNumber());

        // With a null or empty coupon list both the coupon entry and its list are hidden, and the
        // adapter keeps its previous data.
        if (promoteMineBean.getCoupon() == null || promoteMineBean.getCoupon().isEmpty()) {
            llCoupons.setVisibility(View.GONE);
            rvCoupons.setVisibility(View.GONE);
        } else {
            llCoupons.setVisibility(View.VISIBLE);
            rvCoupons.setVisibility(View.VISIBLE);
            adapter.setNewData(promoteMineBean.getCoupon());
        }

        // Shop statistics appear only when the user is flagged as shop owner with "1" and at least
        // one shop is returned; otherwise the list and its heading are hidden.
        if ("1".equals(promoteMineBean.getUserinfo().getIs_shopowner()) && promoteMineBean.getShopowners() != null && promoteMineBean.getShopowners().size() > 0) {
            rv_shops.setVisibility(View.VISIBLE);
            text1.setVisibility(View.VISIBLE);
            adapter2.updateData(promoteMineBean.getShopowners());
        } else {
            rv_shops.setVisibility(View.GONE);
            text1.setVisibility(View.GONE);
        }
        // Ends the loading started in bindEvent; a reload from onGetEvent also passes through
        // here.
        dismissLoading();

    }

    @Override
    protected PromoteMinePresenter createPresenter() {
        return new PromoteMinePresenter(this);
    }

    /**
     * Binds each CouponBean into a coupon card; clicks on tvToUse and tvToGive go to the listener
     * set in bindEvent, while the detail toggle is handled here.
     */
    private class MyAdapter extends BaseQuickAdapter<PromoteMineBean.CouponBean, BaseViewHolder> {

        private MyAdapter() {
            super(R.layout.promote_coupon_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, final PromoteMineBean.CouponBean couponBean) {
            TextView tv_more = holder.getView(R.id.imgTextview);
            tv_more.setText(couponBean.getCou_name());
            String strAdd;
            String strDel;

            // Same epoch-seconds to "yyyy.MM.dd" conversion as in the give sheet, with empty
            // values shown as "".
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            strAdd = TextUtils.isEmpty(couponBean.getCou_start_time()) ? "" : format.format(new Date(Long.parseLong(couponBean.getCou_start_time()) * 1000));
            strDel = TextUtils.isEmpty(couponBean.getEnd_time()) ? "" : format.format(new Date(Long.parseLong(couponBean.getEnd_time()) * 1000));
            holder.setText(R.id.tv_value, CounponFragment.subZeroAndDot(couponBean.getCou_money()))
                    .setText(R.id.tv_explain, "满" + CounponFragment.subZeroAndDot(couponBean.getCou_man()) + "元可用")
                    .setText(R.id.tvLimit, couponBean.getCou_desc())
                    .setText(R.id.tv_more, couponBean.getCou_title())
                    .setText(R.id.tvDate, strAdd + "至" + strDel)
                    .addOnClickListener(R.id.tvToUse)
                    .addOnClickListener(R.id.tvToGive)
                    .setOnClickListener(R.id.ll_detail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // setGone's boolean means visible, so false hides ll_more and true
                            // shows it, with the arrow icon switched to match.
                            if (holder.getView(R.id.ll_more).getVisibility() == View.VISIBLE) {
                                holder.setImageResource(R.id.iv_detail, R.mipmap.jieguo_paixu_xia);
                                holder.setGone(R.id.ll_more, false);
                            } else {
                                holder.setImageResource(R.id.iv_detail, R.mipmap.jieguo_paixu_shang);
                                holder.setGone(R.id.ll_more, true);
                            }
                        }
                    });
        }
    }
}
