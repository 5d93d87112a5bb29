/*
 * Shows a paged list of the user's coupons with pull-to-refresh and load-more, and opens a bottom
 * dialog for sharing or gifting a coupon. bindEvent sets up the adapter and listeners and then
 * requests page 1 through the presenter. The presenter hands each page back to getCoupons. The
 * page field is shared between these two steps: the refresh listeners set it before each request,
 * and getCoupons reads it to decide whether to replace the list or append to it. Tapping tvToUse
 * opens the product list for that coupon's uc_id; tapping tvToGive opens the share dialog.
 */
package com.GarsaFen.vc.ui.activitys.promote.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.GarsaFen.vc.ui.activitys.promote.give.PromoteGiveActivity;
import com.GarsaFen.vc.ui.activitys.promote.mine.PromoteMineBean;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponFragment;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

//推广有礼 --- 我的优惠券
public class PromoteCouponActivity extends BaseActivity<PromoteCouponPresenter> implements PromoteCouponView {


    /**
     * The bound fields are filled by ButterKnife.bind in init and stay null until then.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rvCoupon)
    RecyclerView rvCoupon;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private MyAdapter adapter;
    /**
     * Holds the 1-based page index of the latest request; getCoupons treats 1 as replace and
     * anything higher as append.
     */
    private int page;


    /**
     * bind must come after setContentView, because it looks up the bound views inside the content
     * view set here.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        setContentView(R.layout.promote_coupon_activity);
        ButterKnife.bind(this);

    }

    /**
     * Wires the list, the item clicks and the refresh callbacks, then starts the first load.
     */
    @Override
    protected void bindEvent() {

        tvTitle.setText("我的优惠券");

        adapter = new MyAdapter();
        // The shared error/empty layout has its loading part hidden, so an empty adapter shows
        // only the empty state.
        View errorView = View.inflate(this, R.layout.view_error_empty, null);
        errorView.findViewById(R.id.ll_loading).setVisibility(View.INVISIBLE);
        errorView.findViewById(R.id.ll_loading_empty).setVisibility(View.VISIBLE);
        adapter.setEmptyView(errorView);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(adapter);
        // Only tvToUse and tvToGive are registered as child click targets in convert, so the else
        // branch handles tvToGive.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {

            if (view.getId() == R.id.tvToUse) {
                //使用
                ProductListActivity.startUp("",false,"4","",this.adapter.getItem(position).getUc_id());
            } else {
                //分享
                BottomDialog bottomDialog = new BottomDialog(this, R.layout.promote_give_dialog, Gravity.BOTTOM);
                TextView tv_value = bottomDialog.findViewById(R.id.tv_value);
                TextView tv_explain = bottomDialog.findViewById(R.id.tv_explain);
                TextView imgTextview = bottomDialog.findViewById(R.id.imgTextview);
                TextView tvLimit = bottomDialog.findViewById(R.id.tvLimit);
                TextView tv_more = bottomDialog.findViewById(R.id.tv_more);
                TextView tvDate = bottomDialog.findViewById(R.id.tvDate);
                // The dialog reuses the item layout's buttons, so both are hidden and only the
                // share choices remain.
                bottomDialog.findViewById(R.id.tvToGive).setVisibility(View.GONE);
                bottomDialog.findViewById(R.id.tvToUse).setVisibility(View.GONE);
                LinearLayout llWechat = bottomDialog.findViewById(R.id.llWechat);
                LinearLayout llVip = bottomDialog.findViewById(R.id.llVip);
                TextView tvCancle = bottomDialog.findViewById(R.id.tvCancle);
                LinearLayout llDetail=bottomDialog.findViewById(R.id.ll_detail);
                LinearLayout llMore=bottomDialog.findViewById(R.id.ll_more);
                ImageView  iv_detail=bottomDialog.findViewById(R.id.iv_detail);
                // Flips the detail section's visibility and swaps the arrow icon to match.
                llDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(llMore.getVisibility()==View.VISIBLE){
                            iv_detail.setImageResource(R.mipmap.jieguo_paixu_xia);
                            llMore.setVisibility(View.GONE);
                        }else {
                            iv_detail.setImageResource(R.mipmap.jieguo_paixu_shang);
                            llMore.setVisibility(View.VISIBLE);
                        }
                    }
                });

                imgTextview.setText(this.adapter.getItem(position).getCou_name());
                tv_value.setText(CounponFragment.subZeroAndDot(this.adapter.getItem(position).getCou_money()));
                tv_explain.setText("满" + CounponFragment.subZeroAndDot(this.adapter.getItem(position).getCou_man()) + "元可用");

                tvLimit.setText(this.adapter.getItem(position).getCou_desc());
                tv_more.setText(this.adapter.getItem(position).getCou_title());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
                // The timestamps are in seconds, so they are multiplied by 1000 to get
                // milliseconds; "60" becomes 60000 ms. An empty start time leaves the text
                // beginning with "至".
                String dateRange = (TextUtils.isEmpty(this.adapter.getItem(position).getCou_start_time()) ? "" : simpleDateFormat.format(new Date(Long.parseLong(this.adapter.getItem(position).getCou_start_time()) * 1000))) + "至" + (TextUtils.isEmpty(this.adapter.getItem(position).getEnd_time()) ? "" : simpleDateFormat.format(new Date(Long.parseLong(this.adapter.getItem(position).getEnd_time()) * 1000)));
                tvDate.setText(dateRange);

                // Shares the coupon as a WeChat mini program with the coupon's title, text and
                // image. The uc_id and the "jobId" intent extra go into both the web URL and the
                // mini program path; if the extra is absent, string concatenation inserts the text
                // null.
                llWechat.setOnClickListener(v -> {
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setTitle(this.adapter.getItem(position).getTitle());
                    shareParams.setText(this.adapter.getItem(position).getContent());
                    shareParams.setImageUrl(this.adapter.getItem(position).getImg_url());
                    shareParams.setUrl("https://h5.coupon.example/#/getspecialcoupon?uc_id=" + this.adapter.getItem(position).getUc_id() + "&distribution_code=" + getIntent().getStringExtra("jobId"));
                    shareParams.setWxPath("distributionPages/pages/getspecialcoupon?uc_id=" + this.adapter.getItem(position).getUc_id() + "&distribution_code=" + getIntent().getStringExtra("jobId"));
                    shareParams.setWxUserName("YOUR_MINI_PROGRAM_ID");
                    shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.share(shareParams);
                });
                // Opens PromoteGiveActivity with the coupon's uc_id as "couponId" and closes the
                // dialog.
                llVip.setOnClickListener(v -> {
                    ActivityLauncher.startActivity(PromoteGiveActivity.class, (Intent intent) -> {
                        intent.putExtra("couponId", this.adapter.getItem(position).getUc_id());
                    });
                    bottomDialog.dismiss();
                });

                tvCancle.setOnClickListener(view1 -> bottomDialog.dismiss());
                bottomDialog.show();
            }
        });
        // A refresh resets to page 1; a load-more asks for the next page.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.promoteMineInfo(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The pre-increment updates page before the request, so page already holds the
                // requested value by the time getCoupons checks it.
                presenter.promoteMineInfo(++page);
            }
        });
        // The first load shows the loading indicator, which getCoupons dismisses.
        showLoading();
        page=1;
        presenter.promoteMineInfo(page);

    }

    /**
     * Called by the presenter with each page of results.
     */
    @Override
    public void getCoupons(List<PromoteMineBean.CouponBean> beans) {
        // A null or empty first page clears the list; on later pages it leaves the list as it is.
        // dismissLoading still runs.
        if (page == 1) {
            adapter.setNewData(beans);
        } else if (beans != null && !beans.isEmpty()) {
            adapter.addData(beans);
        }
        dismissLoading();
        // Only the gesture that is in progress is finished, so the initial load, which is neither,
        // skips both calls.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            refresh.finishLoadMore();
        }
    }

    /**
     * Closes the screen when the back icon is tapped.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Binds one coupon per row from the promote_coupon_item layout.
     */
    private class MyAdapter extends BaseQuickAdapter<PromoteMineBean.CouponBean, BaseViewHolder> {

        private MyAdapter() {
            super(R.layout.promote_coupon_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromoteMineBean.CouponBean item) {
            TextView imgTextview = helper.getView(R.id.imgTextview);
            imgTextview.setText(item.getCou_name());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            //时间为秒级时间戳
            String startTime = TextUtils.isEmpty(item.getCou_start_time()) ? "" : simpleDateFormat.format(new Date(Long.parseLong(item.getCou_start_time()) * 1000));
            String endTime = TextUtils.isEmpty(item.getEnd_time()) ? "" : simpleDateFormat.format(new Date(Long.parseLong(item.getEnd_time()) * 1000));
            // Rows are recycled, so every bind collapses ll_more and resets the arrow, and no
            // expanded state carries over to another coupon.
            helper.setText(R.id.tv_value, CounponFragment.subZeroAndDot(item.getCou_money()))
                    .setText(R.id.tv_explain, "满" + CounponFragment.subZeroAndDot(item.getCou_man()) + "元可用")
                    .setText(R.id.tvLimit, item.getCou_desc()).setText(R.id.tv_more, item.getCou_title())
                    .setText(R.id.tvDate, startTime + "至" + endTime)
                    .addOnClickListener(R.id.tvToUse).addOnClickListener(R.id.tvToGive)
                    .setGone(R.id.ll_more, false)
                    .setImageResource(R.id.iv_detail, R.mipmap.jieguo_paixu_xia)
                    .setOnClickListener(R.id.ll_detail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the current visibility from the view itself, so the toggle
                            // follows whatever state the row is in now.
                            if(helper.getView(R.id.ll_more).getVisibility()==View.VISIBLE){
                                helper.setImageResource(R.id.iv_detail,R.mipmap.jieguo_paixu_xia);
                                helper.setGone(R.id.ll_more,false);
                            }else {
                                helper.setImageResource(R.id.iv_detail,R.mipmap.jieguo_paixu_shang);
                                helper.setGone(R.id.ll_more,true);
                            }
                        }
                    });
        }
    }


    /**
     * Supplies the presenter that bindEvent and the refresh listeners call.
     */
    @Override
    protected PromoteCouponPresenter createPresenter() {
        return new PromoteCouponPresenter(this);
    }
}
