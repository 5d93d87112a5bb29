/*
 * Splash advert screen. It reads adverts from the "ADVER_LIST" extra, picks for each advert the
 * image whose width is closest to the screen height, and shows the first pick. A Handler calls
 * countNum once a second and keeps rescheduling while continueCount is true. When the count ends,
 * MainActivity opens. The timer view skips straight to MainActivity. Tapping the picture opens
 * AdverInfoActivity when a link is attached. Back must be pressed twice within two seconds to
 * leave.
 */
package com.GarsaFen.vc.ui.publicpage.advertactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.DeviceInfo;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * describe : 启动页广告
 */
public class AdvertActivity extends BaseActivity<AdvertActPresenter> implements  IAdvertView  {

    @BindView(R.id.iv_ad_pic)
    ImageView ivAdPic;
    @BindView(R.id.tv_timer)
    TextView tvTimer;

    /**
     * Every tick message uses what = INIT_TIME_COUNT - 1, which is -1. onResume removes pending
     * ticks by that same value.
     */
    private static final int INIT_TIME_COUNT = 0;
    boolean continueCount = true;
    /**
     * Starts at -1 until checkOutUrlBySize sets it. With no adverts, the first tick takes it to -2
     * and ends the countdown.
     */
    private int timeCount = INIT_TIME_COUNT - 1;
    private ArrayList<AdvertEntity> advertEntityList;
    /**
     * Created on the main thread during activity construction, so ticks run on the UI thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countNum();
            // Once continueCount is false, the current tick still runs but no further one is
            // queued.
            if (continueCount){
                handler.sendMessageDelayed(handler.obtainMessage(INIT_TIME_COUNT - 1), 1000);
            }
        }
    };

    /**
     * Returns one "imageUrl--linkUrl<link>" string per advert and sets timeCount from the first
     * advert's time, or 5 if that time is zero or negative. At the first advert with no images it
     * returns only the entries collected so far.
     */
    private List<String> checkOutUrlBySize(ArrayList<AdvertEntity> advertList){
        List<String> list = new ArrayList<>();
        if (advertList == null || advertList.size() == 0)  return  list;
        timeCount = advertList.get(0).getTime();
        if (timeCount <= 0) timeCount = 5;
        String screenSize = DeviceInfo.getScreenSize();
        // The screen size string is split on "*" and the second part is taken as the height, e.g.
        // "1080*1920" gives screenH 1920. Parts that are not numbers throw NumberFormatException.
        String[] split = screenSize.split("\\*");
        Integer.parseInt(split[0]);
        int screenH = Integer.parseInt(split[1]);
        for (int i = 0; i < advertList.size(); i++) {
            String linkURL = advertList.get(i).getLinkUrl();
            List<AdvertEntity.ImgListBean> imgList = advertList.get(i).getImgList();
            if (imgList == null || imgList.size() == 0) return  list;
            // An image is chosen only if its width is within 9999 of screenH, and the strict <
            // keeps the first on ties. For example, widths 720, 1080 and 1920 against 1920 give
            // diffs 1200, 840 and 0, so index 2 is picked.
            int diff = 10000;
            int index = -1;
            for (int j = 0; j < imgList.size(); j++) {
                int temp = Math.abs(imgList.get(j).getWidth() - screenH);
                if (temp < diff) {
                    index = j;
                    diff = temp;
                }
            }
            if (index != -1){
                // The image URL and link travel as one string joined by "--linkUrl", which showPic
                // splits again. A null link adds nothing after the marker.
                list.add(StringUtils2.normalizeUrl(imgList.get(index).getImgUrl())+"--linkUrl"+(linkURL == null ? "" : linkURL));
            }
        }
        return list;
    }

    private void chooseOnePic(List<String> list) {
        for (String url :
                list) {
            Log.e(TAG, "hhh    " + url);
        }
        // Only the first advert is displayed; an empty list leaves the picture empty.
        if (!list.isEmpty()) showPic(list.get(0));
    }


    /**
     * At 1 the picture stops taking clicks. At 0 or below ticking stops, and MainActivity opens only if
     * CApp reports no activity visible.
     */
    private int countNum(){
        // Example: with timeCount 5, the fourth tick reaches 1 and disables clicks, and the fifth
        // tick reaches 0 and stops.
        timeCount --;
        if (timeCount == 1){
            ivAdPic.setClickable(false);
        }
        if (timeCount <= 0){
            continueCount = false;
            // If CApp reports an activity visible, the countdown stops here and this screen stays
            // open.
            if (!CApp.getInstance2().isActivityVisible()) {
                MainActivity.startUp();
                finish();
            }
        }
        return timeCount;
    }

    private void showPic(String url) {
        if (!TextUtils.isEmpty(url)) {
            // String.split drops trailing empty strings, so "a.png--linkUrl" with no link gives
            // length 1 and no click handler is set.
            String[] split = url.split("--linkUrl");
            if (split.length > 0) {
                String imgUrl = split[0];
                Log.e(TAG, "adver    " + imgUrl);
                Glide.with(this)
                        .load(imgUrl)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(ivAdPic);
                if (split.length > 1) {
                    String linkUrl = split[1];
                    // A tap opens AdverInfoActivity with the link and closes this screen.
                    $clicks(R.id.iv_ad_pic, view -> {
                        ActivityLauncher.startActivity(AdverInfoActivity.class, (intent) -> {
                            intent.putExtra("LINKURL", linkUrl);
                        });
                        finish();

                    });
                }
            }
        }
    }

    @Override
    protected void bindEvent() {
        // The flag is cleared first so a pending tick cannot also start MainActivity.
        $clicks(R.id.tv_timer, view -> {
            continueCount = false;
            MainActivity.startUp();
            finish();

        });
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private long mExitTime = 0;

    public void exit() {

        // The first press, or any press more than 2000 ms after the last toast, shows a toast and
        // records the time. For example, a press at t=10000 toasts, and one at t=11500 stops the
        // ticks and leaves.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showToast(getString(R.string.exit_application));
            mExitTime = System.currentTimeMillis();
        } else {
            continueCount = false;
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        floatSettingButton(false);
        setContentView(R.layout.activity_adver);
        Intent intent = getIntent();
        // A local variable. A missing extra gives null, which checkOutUrlBySize turns into an
        // empty list.
        ArrayList<AdvertEntity> advertEntityList = intent.getParcelableArrayListExtra("ADVER_LIST");
        List<String> strings = checkOutUrlBySize(advertEntityList);
        chooseOnePic(strings);
        tvTimer.setVisibility(View.VISIBLE);
        // The first tick fires one second later.
        handler.sendMessageDelayed(handler.obtainMessage(INIT_TIME_COUNT-1), 1000);

    }


    @Override
    protected AdvertActPresenter createPresenter() {
        // No presenter is created, so adverts come only from the intent.
        return null;
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops rescheduling. Resuming sets the flag again and schedules a new tick.
        continueCount = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        continueCount = true;
        // Removing the pending tick first keeps one tick chain running after init and each resume.
        handler.removeMessages(INIT_TIME_COUNT - 1);
        handler.sendMessageDelayed(handler.obtainMessage(INIT_TIME_COUNT - 1), 1000);
    }

    @Override
    public void setAdvertData(List<AdvertEntity> advertData) {

    }
}
