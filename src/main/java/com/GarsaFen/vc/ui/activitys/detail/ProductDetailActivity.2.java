package com.GarsaFen.vc.ui.activitys.detail;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.baidumap.SelectAddressMainActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.GarsaFen.vc.views.flowlayout.TagAdapter;
import com.GarsaFen.vc.views.flowlayout.TagFlowLayout;
import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.ToastUtils;
import com.scwang.smartrefresh.layout.e.c_2;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView, IAddProductCardView {
    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;//内容
    @BindView(R.id.ivService)
    ImageView ivService;//客服

    private int type = 0;//当前选择的  0：商品 1：详情 2：评论
    @BindView(R.id.ll_unline_goods)
    LinearLayout llUnlineGoods;
    @BindView(R.id.ll_unline_details)
    LinearLayout llUnlineDetails;
    @BindView(R.id.ll_unline_comment)
    LinearLayout llUnlineComment;
    private BottomDialog specDialog;//规格
    private BottomDialog addressDialog;// 选择地址
    private int specSelect = 0;//当前选择的规格
    private TagFlowLayout flMedi;
    private ImageView ivSpecRemove;
    private TextView tvSpecNum, tvSpecPrice;
    private ProductDetailBean detailBean;
    private int mediIndex = -1;//当前选择的体积
    private CountDownTimer countDownTimer;
    @BindView(R.id.ll_spike)
    LinearLayout llSpike;
    @BindView(R.id.tv_title_spike)
    TextView tvTitleSpike;
    @BindView(R.id.tv_price_spike)
    TextView tvPriceSpike;
    @BindView(R.id.tv_original_price_spike)
    TextView tvOriginalPriceSpike;
    private List<ProductDetailComposeBean.ListBean> composeBeans;//套餐规格列表
    private int b2cType;//商品类型1：加入购物车和立即购买都需要定位后或选择自提点后才能操作
    private String inventorySpecChoose;//当前选择的库存
    private long time1;//商品
    private long time2;//详情
    private long time3;//评论

    private commodityInfo commodityInfo;
    private ImageView bannerImg;
    private ImageView bannerPlay;
    private AliListPlayer mAliListPlayer;
    private boolean mIsOnBackground;
    private boolean mIsPause = true;
    private boolean isFirst = true;
    private boolean isShowFloatImage = true;

    /**
     * 秒杀头部：倒计时、价格与标题
     */
    private void headSpinke() {
        // The seckill header replaces the normal content block. The two are swapped by visibility
        // only.
        llSpike.setVisibility(View.VISIBLE);
        clRoot.setVisibility(View.GONE);
        // A surplus time that StringUtils2.isIpAddress rejects leaves this at 0. The countdown
        // then shows 0 at once and finishes immediately.
        long second = 0;
        if (StringUtils2.isIpAddress(detailBean.getGoodsActivity().getSurplusTime())) {
            second = Long.parseLong(detailBean.getGoodsActivity().getSurplusTime());
        }
        // Draws the starting value now. Otherwise the header stays blank until the first tick, one
        // second later.
        updateView(second);
        // Surplus time is in seconds and CountDownTimer works in milliseconds. For example, 90 s
        // becomes 90000 ms, ticking every 1000 ms.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateView(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                updateView(0);
                // Clears the field so the finished timer is no longer referenced from the
                // activity.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        };
        countDownTimer.start();
        // Price and market price are set here only when there are no packages. With packages,
        // these views are left as they are.
        if (composeBeans==null||composeBeans.isEmpty()){
            //售价
            if (!TextUtils.isEmpty(detailBean.getShopPrice())) {
                // A price like "199.5" shows as "¥", then "199" at size 24, then ".5". A price
                // with no decimal point, like "199", shows as "¥199.00".
                if (detailBean.getShopPrice().contains(".")) {
                    SimplifySpanBuild builder1 = new SimplifySpanBuild();
                    builder1.append("¥");
                    builder1.append(new SpecialTextUnit(detailBean.getShopPrice().substring(0, detailBean.getShopPrice().indexOf(".")), 0, 24));
                    builder1.append(detailBean.getShopPrice().substring(detailBean.getShopPrice().indexOf(".")));
                    SpannableStringBuilder spannableString = builder1.build();
                    tvPriceSpike.setText(spannableString);
                } else {
                    SimplifySpanBuild builder1 = new SimplifySpanBuild();
                    builder1.append("¥");
                    builder1.append(new SpecialTextUnit(detailBean.getShopPrice(), 0, c_2.a(this, 24.0F)));
                    builder1.append(".00");
                    SpannableStringBuilder spannableString = builder1.build();
                    tvPriceSpike.setText(spannableString);
                }

            }
            //商品原价
            SimplifySpanBuild builder = new SimplifySpanBuild();
            SpecialTextUnit span = new SpecialTextUnit("¥" + detailBean.getMarketPrice(), 0, 12);
            span.o();
            builder.append(span);
            SpannableStringBuilder spannableBuilder = builder.build();
            tvOriginalPriceSpike.setText(spannableBuilder);
        }
        SimplifySpanBuild builder = new SimplifySpanBuild();
        // The type label colour depends on the store type. Store type "1" gets one colour and
        // every other value gets the other.
        SpecialLabelUnit tv = new SpecialLabelUnit(detailBean.getGoods_type_title(),
                Color.WHITE,
                c_2.a(this, 10.0F),
                Color.parseColor(TextUtils.equals("1", detailBean.getStoreType()) ? "#FFFB360C" : "#FFF9A80C"));
        tv.b(c_2.b(3.0F));
        tv.a((float) c_2.b(2.0F));
        tv.a(2);
        builder.append(tv);
        builder.append(" " + detailBean.getGoodsName());
        SpannableStringBuilder spannableString = builder.build();
        tvTitleSpike.setText(spannableString);
    }

    /**
     * 客服图标平移并半透明收起
     *
     * @param distance 水平平移距离
     */
    private void hideFloatImage(int distance) {
        // The flag is cleared before the animation starts, so it already reads hidden while the
        // icon is still moving.
        isShowFloatImage = false;
        TranslateAnimation translate = new TranslateAnimation(0, distance, 0, 0);
        translate.setDuration(300);
        AlphaAnimation alpha = new AlphaAnimation(1, 0.5f);
        alpha.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        // Keeps the icon at its shifted, half-transparent end state after the 300 ms run. Without
        // this it jumps back. This is a view animation, so the view's layout position does not
        // move.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translate);
        animationSet.addAnimation(alpha);
        ivService.startAnimation(animationSet);
    }


    /**
     * 初始化列表播放器
     */
    private void initListPlayer() {
        // 创建列表播放器
        mAliListPlayer = AliPlayerFactory.createAliListPlayer(this);
        // 循环播放当前资源
        mAliListPlayer.setLoop(true);
        // 设置是否静音
        // 如果需要有声音,则设置false
        mAliListPlayer.setMute(true);
        // 获取配置
        PlayerConfig config = mAliListPlayer.getConfig();
        // true：表示停止播放的时候，清除最后一帧画面
        // false：表示停止播放的时候，保留最后一帧画面
        config.mClearFrameWhenStop = true;
        // 设置配置
        mAliListPlayer.setConfig(config);
        mAliListPlayer.setOnPreparedListener(() -> {
            // Preparing can finish after the page was paused or sent to the background. Playback
            // starts only if neither happened.
            if (!mIsPause && !mIsOnBackground) {
                mAliListPlayer.start();
            }

        });

        // The cover image and play button stay visible until the first frame renders. They are
        // hidden here, not when start is called.
        mAliListPlayer.setOnRenderingStartListener(() -> {
            dismissLoading();
            bannerPlay.setVisibility(View.GONE);
            bannerImg.setVisibility(View.GONE);
        });
        // 设置报错监听
        mAliListPlayer.setOnErrorListener(errorInfo -> {
            dismissLoading();
            bannerPlay.setVisibility(View.VISIBLE);
            bannerImg.setVisibility(View.VISIBLE);
            // The error code enum is matched by its name. Any code not listed falls to the general
            // message.
            String code = errorInfo.getCode().toString();
            switch (code) {
                case "ERROR_GENERAL_EIO":
                    ToastUtils.showToast("视频加载失败，请稍后重试");
                    break;
                case "ERROR_DEMUXER_OPENSTREAM":
                    ToastUtils.showToast("视频没有找到，先看看别的吧");
                    break;
                default:
                    ToastUtils.showToast("视频加载失败，请稍后重试！");
                    break;
            }
        });
    }

    private void pausePlay() {
        // mIsPause makes repeated pause calls a no-op. It starts as true, so the first resumePlay
        // actually starts playback.
        if (!mIsPause) {
            mIsPause = true;
            // 调用pause方法暂停播放
            mAliListPlayer.pause();
            if (bannerPlay != null) {
                bannerPlay.setVisibility(View.VISIBLE);
            }
        }
    }


    //商品
    private void productBean(View v) {
        switch (v.getId()) {
            case R.id.ll_goods:
                // Tapping the tab that is already selected logs nothing and resets no timestamp.
                if (type != 0) {
                    // Timestamps when each tab was entered: time1 for goods, time2 for details,
                    // time3 for comments. Leaving a tab logs the time spent on it as now minus its
                    // entry timestamp. For example, details entered at 10000 and left at 25000
                    // logs "详情" with 15000. The "type" value names the tab being left, not the one
                    // being opened.
                    time1 = System.currentTimeMillis();
                    Map<String, String> map = new HashMap<>();
                    map.put("type", type != 1 ? "评论" : "详情");
                    // The duration is cast to int milliseconds.
                    LoginActivity.umEvent(this, "GoodsDetail_stay", map, (int) (time1 - (type == 1 ? time2 : time3)));
                }
                type = 0;
                llUnlineGoods.setVisibility(View.VISIBLE);
                llUnlineDetails.setVisibility(View.INVISIBLE);
                llUnlineComment.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_details:
                if (type != 1) {
                    time2 = System.currentTimeMillis();
                    Map<String, String> map = new HashMap<>();
                    map.put("type", type != 0 ? "评论" : "商品");
                    LoginActivity.umEvent(this, "GoodsDetail_stay", map, (int) (time2 - (type == 0 ? time1 : time3)));
                }
                type = 1;
                llUnlineGoods.setVisibility(View.INVISIBLE);
                llUnlineDetails.setVisibility(View.VISIBLE);
                llUnlineComment.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_comment:
                if (type != 2) {
                    time3 = System.currentTimeMillis();
                    Map<String, String> map = new HashMap<>();
                    map.put("type", type != 0 ? "详情" : "商品");
                    LoginActivity.umEvent(this, "GoodsDetail_stay", map, (int) (time3 - (type == 0 ? time1 : time2)));
                }
                type = 2;
                llUnlineGoods.setVisibility(View.INVISIBLE);
                llUnlineDetails.setVisibility(View.INVISIBLE);
                llUnlineComment.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * 设置选中的体积
     *
     * @param i
     */
    private void setMideChange(int i) {
        ProductDetailBean.VolumeListBean volumeListBean;
        // An index of -1 clears the volume choice. It resets the quantity to 1 and the price to
        // the current spec, or to the current package when packages exist.
        if (i == -1) {
            //取消选择
            mediIndex = -1;
            String price;
            // With packages, specSelect indexes composeBeans. Otherwise it indexes the product's
            // specifications.
            if (composeBeans==null||composeBeans.isEmpty()){
                //当前规格的价格
                price = detailBean.getSpecifications().get(specSelect).getShopPrice();
            }else {
                //当前套餐的价格
                price = composeBeans.get(specSelect).getPrice();
            }
            if (!TextUtils.isEmpty(price)) {
                if (price.contains(".")) {
                    SimplifySpanBuild builder1 = new SimplifySpanBuild();
                    builder1.append("¥");
                    builder1.append(new SpecialTextUnit(price.substring(0, price.indexOf(".")), 0, 19));
                    builder1.append(price.substring(price.indexOf(".")));
                    SpannableStringBuilder spannableString = builder1.build();
                    tvSpecPrice.setText(spannableString);
                } else {
                    SimplifySpanBuild builder1 = new SimplifySpanBuild();
                    builder1.append("¥");
                    builder1.append(new SpecialTextUnit(price, 0, 19));
                    builder1.append(".00");
                    SpannableStringBuilder spannableString = builder1.build();
                    tvSpecPrice.setText(spannableString);
                }
            }
            commodityInfo.commodityQuantity = "1";
            tvSpecNum.setText("1");
            ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
        } else {
            if (composeBeans!=null&&!composeBeans.isEmpty()){
                volumeListBean = composeBeans.get(specSelect).getVolumeList().get(i);
            }else {
                volumeListBean = detailBean.getVolumeList().get(i);
            }
            //判断是否超过库存
            if (Integer.parseInt(volumeListBean.getVolume_number())>Integer.parseInt(inventorySpecChoose)){
                if (mediIndex!=-1){
                    flMedi.getAdapter().setSelectedList(this.mediIndex);
                }else {
                    flMedi.getAdapter().setSelectedList();
                }
                ToastUtils.showToast("已超过最大库存数");
                return;
            }
            if (!TextUtils.isEmpty(volumeListBean.getVolume_price())) {
                if (volumeListBean.getVolume_price().contains(".")) {
                    SimplifySpanBuild builder1 = new SimplifySpanBuild();
                    builder1.append("¥");
                    builder1.append(new SpecialTextUnit(volumeListBean.getVolume_price().substring(0, volumeListBean.getVolume_price().indexOf(".")), 0, 19));
                    builder1.append(volumeListBean.getVolume_price().substring(volumeListBean.getVolume_price().indexOf(".")));
                    SpannableStringBuilder spannableString = builder1.build();
                    tvSpecPrice.setText(spannableString);
                } else {
                    SimplifySpanBuild builder1 = new SimplifySpanBuild();
                    builder1.append("¥");
                    builder1.append(new SpecialTextUnit(volumeListBean.getVolume_price(), 0, 19));
                    builder1.append(".00");
                    SpannableStringBuilder spannableString = builder1.build();
                    tvSpecPrice.setText(spannableString);
                }
            }
            // The chosen volume's number becomes the cart quantity. The minus button turns dark
            // only when the quantity is above 1, and grey at 1 or below.
            commodityInfo.commodityQuantity = volumeListBean.getVolume_number();
            tvSpecNum.setText(volumeListBean.getVolume_number());
            if (Integer.parseInt(volumeListBean.getVolume_number()) > 1) {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hei);
            } else {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
            }
            // The index is stored only after a successful change. That keeps the rollback above
            // pointing at the last accepted choice.
            mediIndex = i;
        }
    }

    /**
     * 设置体积布局
     */
    private void setMideLayout() {
        // Does nothing until the spec dialog exists, because flMedi lives inside it.
        if (specDialog != null) {
            List<ProductDetailBean.VolumeListBean> volumeList;
            if (composeBeans==null||composeBeans.isEmpty()){
                 volumeList = detailBean.getVolumeList();
            }else {
                volumeList = composeBeans.get(specSelect).getVolumeList();
            }
            // With no volumes, the label and the tags are made INVISIBLE rather than GONE. The
            // dialog layout keeps their space.
            if (volumeList == null || volumeList.isEmpty()) {
                specDialog.findViewById(R.id.tv_product_choose_medi).setVisibility(View.INVISIBLE);
                flMedi.setVisibility(View.INVISIBLE);
            } else {
                specDialog.findViewById(R.id.tv_product_choose_medi).setVisibility(View.VISIBLE);
                flMedi.setVisibility(View.VISIBLE);
                flMedi.setAdapter(new TagAdapter<ProductDetailBean.VolumeListBean>(volumeList
                ) {
                    @Override
                    public void onSelected(int position, View view) {
                        ((TextView) view).setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_f7391a));
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        ((TextView) view).setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_212123));
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public View getView(FlowLayout parent, int position, ProductDetailBean.VolumeListBean volumeListBean) {
                        TextView tv = (TextView) View.inflate(ProductDetailActivity.this,
                                R.layout.product_detail_medi_item, null);
                        tv.setText(volumeListBean.getTag() + volumeListBean.getDesc());
                        return tv;
                    }
                });
            }
        }
    }

    /**
     * 设置应用前后台
     *
     * @param isOnBackground 是否在后台
     */
    private void setOnBackground(boolean isOnBackground) {
        // The background flag is stored before pausing or resuming. The prepared listener reads it
        // and must not start playback while in the background.
        this.mIsOnBackground = isOnBackground;
        if (isOnBackground) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    private void resumePlay() {
        if (mIsPause) {
            mIsPause = false;
            mAliListPlayer.start();
            // While isFirst is true, the play button is left showing. The rendering-start listener
            // hides it with the cover.
            if (bannerPlay != null && !isFirst) {
                bannerPlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示地址窗口
     */
    private void showAddressDialog() {
        // The address dialog applies only to type 1 products while the app has no location.
        if (b2cType == 1 && !CApp.hasLocation) {
            if (addressDialog == null) {
                addressDialog = new BottomDialog(this, R.layout.product_detail_address_dialog, Gravity.CENTER);
                // Back and outside taps are disabled. The user must either leave the page or go
                // and choose an address.
                addressDialog.setCancelable(false);
                addressDialog.setCanceledOnTouchOutside(false);
                // The dialog box is 70% of the screen width. For example, a 1080 px screen gives
                // 756 px.
                addressDialog.findViewById(R.id.llAddress).getLayoutParams().width = ScreenUtils.getScreenWidth() * 7 / 10;
                addressDialog.findViewById(R.id.tvToBack).setOnClickListener(v -> {
                    addressDialog.dismiss();
                    // Leaving through this button closes the dialog and the whole product page.
                    finish();
                });
                addressDialog.findViewById(R.id.tvToAddress).setOnClickListener(v -> {
                    ActivityLauncher.startActivity(SelectAddressMainActivity.class);
                });
            } else {
                // Avoids calling show on a dialog that is already showing.
                if (!addressDialog.isShowing()) {
                    addressDialog.show();
                }
            }
        }

    }
}
