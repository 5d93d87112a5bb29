/*
 * Screen for one order's share-for-free activity, showing a countdown, coupon amount, invitation
 * progress and a list of registered invitees. bindEvent reads order_sn and isO2O from the intent,
 * asks the presenter for the detail and the registration list, and builds the list adapter. The
 * answers come back through activityDetail and registerList. activityDetail fills the views and
 * starts a one-second countdown on a main-thread handler, which stops at zero. The share button
 * either opens MainActivity or builds MainDialog3, which shows a QR code and shares through
 * ShareSDK.
 */
package com.GarsaFen.vc.ui.activitys.shareFree;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.DateUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;

import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class ShareFreeActivity extends BaseActivity<ShareFreePresenter> implements IShareFreeView {

    /**
     * Pulled up by the status bar height in init so the content draws beneath the transparent
     * status bar.
     */
    @BindView(R.id.mRootView)
    LinearLayout mRootView;

    /**
     * Hours, minutes and seconds of the countdown, taken from the three colon-separated parts of
     * formatLongToTimeStr.
     */
    @BindView(R.id.tv_remaining_time)
    TextView  tvRemainingTime;
    @BindView(R.id.tv_remaining_time2)
    TextView  tvRemainingTime2;
    @BindView(R.id.tv_remaining_time3)
    TextView  tvRemainingTime3;
    @BindView(R.id.tv_coupon_money)
    TextView  tvCouponMoney;
    @BindView(R.id.tv_coupon_name)
    TextView  tvCouponName;
    @BindView(R.id.tv_coupon_content)
    TextView  tvCouponContent;
    @BindView(R.id.tv_service_life)
    TextView  tvServiceLife;
    @BindView(R.id.tv_renshu)
    TextView  tvRenshu;
    @BindView(R.id.tv_share)
    TextView  tvShare;
    @BindView(R.id.tv_huodongjianjie)
    TextView  tvHuodongjianjie;
    @BindView(R.id.list_jilu)
    RecyclerView  listJilu;
    @BindView(R.id.vProgress)
    View  vProgress;
    /**
     * Its percent follows the progress value, clamped to 1 above 100.
     */
    @BindView(R.id.gProgress)
    Guideline  gProgress;
    @BindView(R.id.tvProgress)
    TextView  tvProgress;
    /**
     * Hidden, with tvTimeMsg set to the expired text, once no time remains.
     */
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time_msg)
    TextView  tvTimeMsg;
    /**
     * Made visible by the first non-null detail.
     */
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    private SlimAdapter adapter;

    /**
     * Read from the launching intent. It goes into both presenter requests and into the
     * mini-program share path.
     */
    private String order_sn;
    /**
     * Defaults to false when the extra is absent. True gives order_type 1 in the share path, and
     * false gives 2.
     */
    private boolean isO2O;

    /**
     * Created with the activity on the main thread, so the countdown runnable runs there and may
     * update views.
     */
    Handler handler = new Handler();

    //这个时间单位是秒 s，也就是1000毫秒调用一次
    long endTimeRemain;

    /**
     * One countdown tick. It decrements first, so the first tick after activityDetail shows
     * end_time minus one, then reposts itself while time remains. Example: with 2 seconds left,
     * the screen shows 00:00:02, one second later 00:00:01, and on the next tick the value reaches
     * 0 and the timer switches to the expired text.
     */
    Runnable update_thread = new Runnable() {

        public void run() {
            endTimeRemain -= 1;
            if(endTimeRemain>0) {
                String timeStr=formatLongToTimeStr(endTimeRemain);
                // formatLongToTimeStr returns exactly two colons, so indexes 0 to 2 exist.
                tvRemainingTime.setText(timeStr.split(":")[0]);
                tvRemainingTime2.setText(timeStr.split(":")[1]);
                tvRemainingTime3.setText(timeStr.split(":")[2]);
                handler.postDelayed(update_thread,1000);
            }
            else {//停止计时器
                // At zero the runnable does not repost. Stopping is queued as message 1 on
                // handlerStop, which zeroes the counter and removes any pending tick.
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
                llTime.setVisibility(View.GONE);
                tvTimeMsg.setText("已过期");
            }

        }
    };

    /**
     * Reacts only to what == 1. Other codes go straight to the default handling.
     */
    final Handler handlerStop = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    endTimeRemain=0;
                    handler.removeCallbacks(update_thread);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Splits a second count into HH:MM:SS by integer division and remainder. For 3725, minutes are
     * 62 and seconds 5, then hours 1 and minutes 2, giving 01:02:05. Hours are not capped, so 100
     * hours or more give three digits. The Long is narrowed with intValue, so only int-range
     * values format correctly.
     */
    public static String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String strtime = hour < 10 ? "0" + hour : hour + "";
        strtime += ":" + (minute < 10 ? "0" + minute : minute + "");
        strtime += ":" + (second < 10 ? "0" + second : second + "");
        return strtime;
    }

    /**
     * Same split without hours, so minutes grow without limit: 3725 gives 62:05.
     */
    public static String formatLongToTimeStr2(Long l) {
        int minute = 0;
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        String strtime =  (minute < 10 ? "0" +  minute : minute +"");
        strtime += ":" + (second < 10 ? "0" + second : second + "");
        return strtime;
    }

    @Override
    protected ShareFreePresenter createPresenter() {
        // Hands this activity to the presenter as its view.
        return new ShareFreePresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending tick so the runnable stops reposting itself and touching views after
        // destruction.
        handler.removeCallbacks(update_thread);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Sets the layout, then makes the status bar transparent over mRootView.
        setContentView(R.layout.activity_share_free);
        StatusBarUtil.setStatusBarAlpha(this, 0, mRootView);
        // The cast requires mRootView's parent to be a FrameLayout. A negative top margin equal to
        // the status bar height moves the content up to the screen's top edge.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        layoutParams.setMargins(0, -ScreenUtils.getStatusBarHeight(this), 0, 0);
        mRootView.setLayoutParams(layoutParams);


        // From Lollipop on, translucent navigation is cleared. On KitKat only, the translucent
        // status flag is added to the window attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }

    }

    @Override
    protected void bindEvent() {
        order_sn = getIntent().getStringExtra("order_sn");
        isO2O = getIntent().getBooleanExtra("isO2O",false);
        // Both requests are sent before the adapter exists. registerList dereferences adapter, so
        // its answer must arrive after bindEvent returns.
        presenter.activityDetail( order_sn, isO2O);
        presenter.registerList(order_sn, isO2O);
        // Each row loads the normalized head image with a default avatar placeholder, then shows
        // the formatted registration time with the success suffix, and the name.
        adapter = SlimAdapter.create().register(R.layout.item_yaoqingjilu, new SlimInjector<RegisterList>() {

            @Override
            public void onInject(RegisterList registerList, IViewInjector indexedHolder) {
                ImageView ivHead = (ImageView) indexedHolder.findViewById(R.id.iv_head);
                ImageOptions options = ImageOptions.create(StringUtils2.normalizeUrl(registerList.getHeadImage()));
                options.setPlaceholder(R.mipmap.fxm_morentouxiangnew);
                ImageLoader2.display(ShareFreeActivity.this, ivHead, options);
                indexedHolder.text(R.id.tv_time, DateUtils.formatDateTimeMinute(registerList.getTime())+"注册成功");
                indexedHolder.text(R.id.tv_name, registerList.getName());
            }
        });
        // This layout manager refuses vertical scrolling, so the list itself never scrolls.
        listJilu.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listJilu.setAdapter(adapter);
    }

    @Override
    public void registerList(List<RegisterList> registerLists) {
        // Replaces all rows with the new list.
        this.adapter.updateData(registerLists);
    }

    @Override
    public void activityDetail(final ShareFree shareFree) {
        // A null detail shows an error toast and leaves every view as it was.
        if(shareFree==null){
            ToastUtils.showToast("数据返回错误");
            return;
        }
        if(ll_content.getVisibility()==View.GONE){
            ll_content.setVisibility(View.VISIBLE);
        }
        // end_time is taken as seconds remaining. Zero or negative goes straight to the expired
        // state without starting the timer.
        endTimeRemain=shareFree.getEnd_time();
        if(endTimeRemain>0) {
            String timeStr=formatLongToTimeStr(endTimeRemain);
            tvRemainingTime.setText(timeStr.split(":")[0]);
            tvRemainingTime2.setText(timeStr.split(":")[1]);
            tvRemainingTime3.setText(timeStr.split(":")[2]);
            // Removing any earlier tick before posting keeps a repeated detail from running two
            // countdowns at once.
            handler.removeCallbacks(update_thread);
            handler.postDelayed(update_thread, 1000);
        }
        else{
            llTime.setVisibility(View.GONE);
            tvTimeMsg.setText("已过期");
        }
        tvCouponMoney.setText(shareFree.getMoney());
        tvServiceLife.setText(shareFree.getCoup_days());

        SpannableStringBuilder builder;
        // Status 1 means the free order is granted. The button gets the use label, and the text
        // shows the success count followed by a success phrase. Otherwise the button gets the
        // share label, and the text shows the success count and how many are still needed. Counts
        // use 30-size bold red units, and the word for persons uses size 18.
        if(shareFree.getIssue_status()==1)
        {
            tvShare.setText("去使用");
            SimplifySpanBuild spanBuild = new SimplifySpanBuild();
            spanBuild.append("已成功邀请");
            SpecialTextUnit successUnit = new SpecialTextUnit(shareFree.getSuccess_num(), Color.parseColor("#FD6147"), 30f);
            successUnit.useTextBold();
            spanBuild.append(successUnit);
            spanBuild.append(new SpecialTextUnit("人，", Color.parseColor("#FD6147"), 18f));
            spanBuild.append(new SpecialTextUnit("免单成功", Color.parseColor("#FD6147"), 30f));
            builder = spanBuild.build();
        }
        else
        {
            tvShare.setText("立即分享  得“免单”");
            SimplifySpanBuild spanBuild = new SimplifySpanBuild();
            spanBuild.append("已成功邀请");
            SpecialTextUnit successUnit = new SpecialTextUnit(shareFree.getSuccess_num(), Color.parseColor("#FD6147"), 30f);
            successUnit.useTextBold();
            spanBuild.append(successUnit);
            spanBuild.append(new SpecialTextUnit("人", Color.parseColor("#FD6147"), 18f));
            spanBuild.append("还差");
            SpecialTextUnit lessUnit = new SpecialTextUnit(shareFree.getLess_num(), Color.parseColor("#FD6147"), 30f);
            lessUnit.useTextBold();
            spanBuild.append(lessUnit);
            spanBuild.append(new SpecialTextUnit("人", Color.parseColor("#FD6147"), 18f));
            builder = spanBuild.build();
        }
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen by comparing the button's current text with the use label,
                // so the label set above and this literal must stay identical.
                if("去使用".equals(tvShare.getText().toString())) {
                    // Opens MainActivity with the CheckInIntent extra.
                    ActivityLauncher.startActivity(MainActivity.class, intent -> intent.putExtra("CheckInIntent","CheckInIntent"));
                }
                else{
                    // The dialog shows itself from its constructor, so building it is enough.
                    new MainDialog3(ShareFreeActivity.this,shareFree.getQrcode_url(),shareFree.getShare_title(),shareFree.getTitle_img());
                }
            }
        });

        tvRenshu.setText(builder);

        tvProgress.setText(shareFree.getPercentage()+"％");

        // The label's horizontal bias and the guideline both take percent / 100, clamped to 1
        // above 100. For 45 both become 0.45, and for 120 both become 1. Null or empty skips
        // placement, while a non-numeric value throws NumberFormatException.
        if(!TextUtils.isEmpty(shareFree.getPercentage())) {
            float percent = Float.parseFloat(shareFree.getPercentage());
            if (percent > 100) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvProgress.getLayoutParams();
                lp.horizontalBias = 1;
                tvProgress.setLayoutParams(lp);
                gProgress.setGuidelinePercent(1);
            } else {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvProgress.getLayoutParams();
                lp.horizontalBias = percent / 100;
                tvProgress.setLayoutParams(lp);
                gProgress.setGuidelinePercent(percent / 100);
            }
        }
        tvHuodongjianjie.setText(shareFree.getAct_desc());
    }

    /**
     * Snapshots a view through its drawing cache. It temporarily enables caching with a
     * transparent background, builds the cache, copies it, then restores the caching flag and
     * background color. It returns null when no cache bitmap could be built.
     */
    private Bitmap getViewBitmap(View view) {
        view.clearFocus();
        view.setPressed(false);

        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);

        // A non-zero old background means any existing cache was drawn with that color. That cache
        // is discarded so the rebuild uses the transparent background.
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }

        // The copy is made before destroyDrawingCache releases the cached bitmap, so the caller
        // gets a bitmap that outlives the cache.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }


    /**
     * Inner, non-static class, so its listeners read the activity's order_sn and isO2O when
     * clicked. Construction inflates the layout, draws qrcode_url as a QR image into img_pic2,
     * wires three buttons and shows the dialog.
     */
    public class MainDialog3 extends Dialog {

        public MainDialog3(@NonNull Context context,String qrcode_url,String share_title,String title_img) {
            super(context);

            getWindow().setBackgroundDrawableResource(R.color.transparent);
            // Touching outside does not dismiss it. The close icon, the two share buttons and the
            // back key do.
            setCanceledOnTouchOutside(false);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share_free, null);
            ImageView imgPic = contentView.findViewById(R.id.img_pic2);
            RelativeLayout rl_share=contentView.findViewById(R.id.rl_share);
            TextView wechatButton = contentView.findViewById(R.id.wechat);
            TextView tvClose = contentView.findViewById(R.id.wechat_quan);
            ImageView ivClose = contentView.findViewById(R.id.img_close);


            imgPic.setImageBitmap(com.uuzuche.lib_zxing.activity.CodeUtils.createImage(qrcode_url, 800 ,800, null));


            // Shares a WeChat mini-program card with share type 11. The path carries the order and
            // its type, so order 123 with isO2O true becomes
            // invite_help?order_id=123&order_type=1.
            wechatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type;
                    if(isO2O){
                        type = "1";
                    }
                    else{
                        type = "2";
                    }
                    Platform.ShareParams containerParams = new Platform.ShareParams();
                    containerParams.setTitle(share_title);

                    containerParams.setText("content");
                    containerParams.setImageUrl(title_img);
                    containerParams.setUrl("url");
                    containerParams.setWxPath("orderPages/pages/invite_help?order_id="+order_sn+"&order_type="+type);
                    containerParams.setWxUserName("YOUR_MINI_PROGRAM_ID");//微信小程序的原始ID
                    containerParams.setShareType(11);
                    cn.sharesdk.framework.Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                    weChat.share(containerParams);
                    dismiss();
                }
            });
            // This button shares to WeChat Moments. It snapshots rl_share with getViewBitmap and
            // sends the bitmap as image data.
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                    Bitmap bmp = getViewBitmap(rl_share);
                    sp.setImageData(bmp);
                    sp.setShareType(Platform.SHARE_IMAGE);
                    Platform wechatFavorite = ShareSDK.getPlatform(WechatMoments.NAME);
                    wechatFavorite.share(sp);

                    dismiss();
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // The content is set before show(), and the dialog appears as soon as it is
            // constructed.
            setContentView(contentView);
            show();
        }
    }
}
