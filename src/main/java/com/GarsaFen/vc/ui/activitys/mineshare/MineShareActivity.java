/*
 * Shows a referral screen. bindEvent loads the decorative images, attaches the list adapter, shows
 * a loading indicator and asks the presenter for share info. The presenter later calls shareInfo,
 * which stores the MineShareBean, draws the avatar and the QR code, and either fills the
 * registration list or starts resizing the background. The stored bean is the state that the share
 * button and the rules dialog read, so both do nothing until that callback has run. A share that
 * completes through ShareDialog calls presenter.getShareResult.
 */
package com.GarsaFen.vc.ui.activitys.mineshare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.views.RoundedCropTransformation;
import com.GarsaFen.vc.views.ShadowView;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ShareDialog;
import com.lorriria.lib.util.DateUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.moor.imkf.jsoup.internal.StringUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;

public class MineShareActivity extends BaseActivity<MineSharePresenter> implements MineShareView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ivQr)
    ImageView ivQr;
    @BindView(R.id.gl)
    Guideline gl;
    @BindView(R.id.gl1)
    Guideline gl1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.s1)
    Space s1;
    @BindView(R.id.ivBg1)
    ImageView ivBg1;
    @BindView(R.id.ivBg2)
    ImageView ivBg2;
    @BindView(R.id.tvListTitle)
    TextView tvListTitle;
    @BindView(R.id.ivList)
    ImageView ivList;
    @BindView(R.id.ivList1)
    ImageView ivList1;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.svList)
    ShadowView svList;
    @BindView(R.id.gList)
    Group gList;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.cvHead)
    CardView cvHead;
    /**
     * Rules dialog, built on the first tvRule tap that finds shareBean loaded and kept for later
     * taps.
     */
    private BottomDialog dialog;

    /**
     * Null until shareInfo runs; the share and rules branches of onViewClicked check it and ignore
     * the tap while it is null.
     */
    private MineShareBean shareBean;
    /**
     * Created in bindEvent before the request is sent, so shareInfo can always call setNewData on
     * it.
     */
    private MyAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.mine_share_activity);

    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("我的推广");
        Glide.with(this).load(R.drawable.pic_mine_share_bg).into(ivBg);
        Glide.with(this).load(R.drawable.pic_mine_share_title).into(ivTitle);
        Glide.with(this).load(R.drawable.pic_mine_share_red).into(iv);
        Glide.with(this).load(R.drawable.pic_mine_share_red1).into(iv1);
        Glide.with(this).load(R.drawable.pic_mine_share_bg1).into(ivBg1);
        Glide.with(this).load(R.drawable.pic_mine_share_bg2).into(ivBg2);
        Glide.with(this).load(R.drawable.pic_mine_share_list).into(ivList);
        Glide.with(this).load(R.drawable.pic_mine_share_list).into(ivList1);
        adapter = new MyAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // The loading indicator shown here is cleared by dismissLoading at the start of shareInfo.
        showLoading();
        presenter.getShareInfo();
    }

    // Stretches the background to the screen bottom once the scroll view has been laid out
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        // sv.getTop() stays 0 until the scroll view has been positioned, so the message reposts
        // itself every 100 ms until then. With a real screen height of 2340 px and sv at 300 px,
        // ivBg gets 2040 px. getRealMetrics counts the system bars as part of the screen height.
        @Override
        public void handleMessage(Message msg) {
            if (sv.getTop() > 0) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();
                layoutParams.height = dm.heightPixels - sv.getTop();
                ivBg.setLayoutParams(layoutParams);
            } else {
                // This loop ends when sv gets a top above 0 or when onDestroy removes the pending
                // message.
                handler.sendEmptyMessageDelayed(100, 100);
            }
        }
    };

    @OnClick({R.id.img_back, R.id.tvBtn, R.id.tvRule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tvBtn:
                // The dialog is offered only when the bean is loaded and has a share URL, so taps
                // before the response arrives are ignored.
                if (shareBean != null && !TextUtils.isEmpty(shareBean.getShareUrl())) {
                    new ShareDialog(this, shareBean.getShareTitle(), "",
                            shareBean.getShareImgurl(), shareBean.getShareUrl(), "", new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            // Only a completed share is reported to the server; errors and cancels
                            // are left unhandled.
                            presenter.getShareResult();


                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    }).showDialog();
                }

                break;
            case R.id.tvRule:
                if (shareBean == null) {
                    break;
                }
                // On this first pass the rule text is read from shareBean once and set on the
                // dialog. The dialog width is the screen width minus 40 dp; on a 1080 px screen at
                // density 3 that is 1080 - 120 = 960 px.
                if (dialog == null) {
                    dialog = new BottomDialog(this, R.layout.check_in_detail_dialog, Gravity.CENTER);
                    DrawableRequestBuilder<Integer> request = Glide.with(this).load(R.drawable.pic_check_dialog_bg);
                    request.dontAnimate();
                    request.into((ImageView) dialog.findViewById(R.id.ivBg));
                    ((TextView) dialog.findViewById(R.id.tvTitle)).setText("活动规则");
                    dialog.findViewById(R.id.cl).getLayoutParams().width = ScreenUtils.getScreenWidth() - DensityUtil.dp2px(40.0F);
                    dialog.findViewById(R.id.ivClose).setOnClickListener(view1 -> dialog.dismiss());
                    ((TextView) dialog.findViewById(R.id.tvContent)).setText(shareBean.getShareCouponDsc());
                } else {
                    // Later taps reuse the built dialog, so its text stays what it was at the
                    // first build.
                    dialog.show();
                }

                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void shareInfo(MineShareBean shareBean) {
        dismissLoading();
        this.shareBean = shareBean;
        // The avatar card is hidden when no head image URL is stored in preferences.
        if (TextUtils.isEmpty(SpUtils.getString3(R.string.headImage))) {
            cvHead.setVisibility(View.GONE);
        } else {
            cvHead.setVisibility(View.VISIBLE);
            DrawableRequestBuilder<String> request = Glide.with(this).load(StringUtils2.normalizeUrl(SpUtils.getString3(R.string.headImage)));
            // CenterCrop runs first so the rounded transform with radius 8 is applied to an
            // already cropped image.
            request.transform(new CenterCrop(this), new RoundedCropTransformation(this, 8));
            request.into(ivHead);
        }
        // The QR bitmap is encoded from the bean's qrcode string at 800 x 800 px with no logo
        // bitmap.
        ivQr.setImageBitmap(CodeUtils.createImage(shareBean.getQrcode(), 800, 800, null));
        tvListTitle.setText("推广注册：" + shareBean.getAllNum());
        // A null list and an empty list are handled the same way. gList keeps its layout
        // visibility and the background stretch starts; otherwise gList is shown and the rows are
        // filled.
        if (shareBean.getAllData() == null || shareBean.getAllData().isEmpty()) {
            handler.sendEmptyMessage(100);
        } else {
            gList.setVisibility(View.VISIBLE);
            adapter.setNewData(shareBean.getAllData());
        }
    }

    @Override
    protected MineSharePresenter createPresenter() {
        return new MineSharePresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing every pending message stops the background polling so it cannot touch views
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Renders one row per AllDataBean, showing the username and a date.
     */
    private class MyAdapter extends BaseQuickAdapter<MineShareBean.AllDataBean, BaseViewHolder> {

        MyAdapter() {
            super(R.layout.mine_share_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MineShareBean.AllDataBean item) {
            // A null or empty create_time leaves the date blank. An all-digit value is parsed as a
            // long and formatted by DateUtils; any other text is shown unchanged.
            String time = "";
            if (item.getCreate_time() != null && !item.getCreate_time().isEmpty()) {
                if (StringUtil.isNumeric(item.getCreate_time())) {
                    time = DateUtils.formatDateTime(Long.parseLong(item.getCreate_time()));
                } else {
                    time = item.getCreate_time();
                }
            }
            helper.setText(R.id.tvPhone, item.getUsername())
                    .setText(R.id.tvDate, time)
                    .setVisible(R.id.tvLabel, helper.getAdapterPosition() == 0);


        }
    }
}
