/*
 * Screen that shows the registration agreement and privacy policy layout, with a title and a back
 * button. init installs the layout, bindEvent writes the title text, and a click on the back image
 * closes the activity. It runs without a presenter.
 */
package com.GarsaFen.vc.ui.mine.login;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.lorriria.lib.mvp.MartianPersenter;

/**
 * @ClassName PrivacyAgreementActivity
 * @Description 注册协议
 */
@Deprecated
public class PrivacyAgreementActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    LinearLayout view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_privacy_agreement);
    }

    @Override
    protected MartianPersenter createPresenter() {
        // Returns null, so this screen has no presenter object.
        return null;
    }

    @Override
    protected void bindEvent() {
        // tvTitle must already be bound when this runs, or setText fails on a null field.
        tvTitle.setText("注册协议及隐私政策");
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // Closing is the only action, and no result is set for the caller.
        finish();
    }
}
