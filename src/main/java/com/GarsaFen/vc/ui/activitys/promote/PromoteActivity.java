package com.GarsaFen.vc.ui.activitys.promote;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.ui.activitys.promote.verify.PromoteVerifyActivity;
import com.GarsaFen.vc.ui.mine.generalize.apply_for.ApplyForActivity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.ActivityLauncher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推广: shown to a user who is not a promoter yet. Staff verify with their job code (then the
 * promoter page opens); anyone else applies as a promoter merchant (ApplyForActivity, status 0 = new).
 */
public class PromoteActivity extends BaseActivity<MartianPersenter> {

    @Override
    protected MartianPersenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.promote_activity);
        StatusBarUtil.setColor(this, -1, 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void bindEvent() {
        ((TextView) findViewById(R.id.tv_title)).setText("推广");
        $clicks(R.id.img_back, v -> finish());
        $clicks(R.id.tvPromoteStaff, v -> ActivityLauncher.startActivity(PromoteVerifyActivity.class));
        $clicks(R.id.tvPromoteMerchant, v -> {
            ActivityLauncher.startActivity(ApplyForActivity.class, intent -> intent.putExtra("status", 0));
            finish();
        });
    }

    /** PromoteVerifyActivity posts this when the staff check passed and the promoter page opened. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(String str) {
        if (TextUtils.equals("promoteVerifySuccess", str)) {
            finish();
        }
    }
}
