/*
 * Shows a menu screen with a back button and two entries: one opens UpFeedBackActivity to write
 * feedback, the other calls OrderDetailsActivity.goKf with a fixed set of arguments. The screen
 * has no presenter, and it reports a customer_service_show event each time it comes to the front.
 */
package com.GarsaFen.vc.ui.mine.setting.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.mvp.MartianPersenter;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.ll_fankui)
    LinearLayout llFankui;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("求助反馈");
    }

    @Override
    protected MartianPersenter createPresenter() {
        // No presenter is made, since this screen sends no requests of its own.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on first creation, so coming back from either entry
        // records the event again.
        LoginActivity.umEventLabel(this, "customer_service_show", "求助反馈客服");
    }

    @OnClick({R.id.img_back, R.id.ll_fankui, R.id.ll_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_fankui:
                ActivityLauncher.startActivity(UpFeedBackActivity.class);
                break;
            case R.id.ll_kefu:
                OrderDetailsActivity.goKf(FeedBackActivity.this, 2, 0, "", "", "", "", "", "", "求助反馈");
                break;
        }
    }
}
