/*
 * Splash screen that waits until the app's API layer is ready, then opens the guide screen after
 * an install or upgrade, or the main screen otherwise, and closes itself. It uses no presenter.
 */
package com.GarsaFen.vc.ui.publicpage.welcomeactivity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.publicpage.SharedPrefsUtil;
import com.GarsaFen.vc.ui.publicpage.guideactivity.GuideActivity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.bumptech.glide.Glide;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.ivWelcome)
    ImageView ivWelcome;

    private int currentVersion;


    @Override
    protected void bindEvent() {

    }


    @Override
    protected void init(Bundle savedInstanceState) {
        floatSettingButton(false);
        setContentView(R.layout.activity_welcome);
        // Resets the stored appStopTime value to zero on each launch of this screen.
        SpUtils.putLong(R.string.appStopTime, 0L);

        currentVersion = CApp.getInstance2().getVersionCode();

        // If the API is ready, navigation happens at once. Otherwise the splash image is shown and
        // navigation waits for the retrofit-init listener.
        if (CApp.getInstance2().apiReady) {
            toNextActivity();
            finish();
        } else {
            Glide.with(this).load(R.drawable.qidong1).into(this.ivWelcome);
            CApp.getInstance2().setOnRetrofitInitListener(() -> {
                toNextActivity();
                finish();
            });

        }

    }

    private void toNextActivity() {
        // Defaults to 0 when nothing is stored, so any positive version code shows the guide. For
        // example, a current version of 5 against a stored 4 opens the guide, while a stored 5
        // goes to MainActivity.
        int lastVersion = SharedPrefsUtil.getValue(this, getString(R.string.show_guide_page), 0);
        if (currentVersion > lastVersion) {
            // No activity is started while CApp reports an activity as visible.
            if (!CApp.getInstance2().isActivityVisible()) {
                ActivityLauncher.startActivity(GuideActivity.class, aIntent -> {
                });
            }
        } else {
            if (!CApp.getInstance2().isActivityVisible()) {
                MainActivity.startUp();
            }
        }
    }


    @Override
    protected MartianPersenter createPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }


}
