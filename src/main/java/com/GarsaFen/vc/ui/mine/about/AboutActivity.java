/*
 * Static about screen with a back button and a title. init sets the layout, bindEvent writes the
 * title text, and tapping img_back closes the activity. createPresenter returns null, so the
 * screen has no presenter.
 */
package com.GarsaFen.vc.ui.mine.about;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.lorriria.lib.mvp.MartianPersenter;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    LinearLayout view;

    @Override
    protected MartianPersenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void bindEvent() {
        // The title text is fixed in code rather than taken from the layout.
        tvTitle.setText("关于我们");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
