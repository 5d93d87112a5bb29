/*
 * Full-screen image viewer. A static startUp call packs an image list, a start index and
 * optionally a watermark flag into the launch Intent. onCreate reads them back and passes them to
 * a ViewPager through BigImgPagerPagerAdapter. The back button only finishes the activity, and no
 * presenter is used.
 */
package com.GarsaFen.vc.ui.product.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品查看大图
 */

public class BigImgDisplayActivity extends BaseActivity {
    private static final String ARGUMENT_POSITION = "position";
    private static final String ARGUMENT_IMAGS = "imgs";
    private static final String ARGUMENT_WATERMARK = "watermark";

    public static void startUp(final List<String> imgs, final int position) {
        ActivityLauncher.startActivity(BigImgDisplayActivity.class, new ActivityLauncher.ActivityOption<Intent>() {
            @Override
            public void onOptionIntent(Intent intent) {
                // Because of this cast, callers must pass an ArrayList; any other List type throws
                // ClassCastException when the Intent is filled.
                intent.putExtra(ARGUMENT_IMAGS, (ArrayList<String>) imgs);
                intent.putExtra(ARGUMENT_POSITION, position);
            }
        });
    }

    /**
     * When isWatermark is true, every page is drawn with the tiled watermark. The two-argument
     * overload leaves the flag out, so it reads back as false.
     */
    public static void startUp(final List<String> imgs, final int position, final boolean isWatermark) {
        ActivityLauncher.startActivity(BigImgDisplayActivity.class, new ActivityLauncher.ActivityOption<Intent>() {
            @Override
            public void onOptionIntent(Intent intent) {
                intent.putExtra(ARGUMENT_IMAGS, (ArrayList<String>) imgs);
                intent.putExtra(ARGUMENT_POSITION, position);
                intent.putExtra(ARGUMENT_POSITION, position);
                intent.putExtra(ARGUMENT_WATERMARK, isWatermark);
            }
        });
    }

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_group_bigimg)
    RelativeLayout rlGroupBigimg;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private ArrayList<String> pics = new ArrayList<>();
    private BigImgPagerPagerAdapter bigImgPager_forDiaryBookAdapter;
    private int nowimg = 0;
    private boolean isWatermark;

    @Override
    protected MartianPersenter createPresenter() {
        // No presenter: this screen only displays images.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // BaseActivity binds the views right after init, so the layout is set here.
        setContentView(R.layout.activity_big_image_activity);
    }

    public void initData() {
        // getSerializableExtra returns null when the image extra is absent. In that case the
        // method returns before any adapter is set, which leaves the pager empty.
        if (pics == null) {
            return;
        }
        this.viewPager.setAdapter(this.bigImgPager_forDiaryBookAdapter = new BigImgPagerPagerAdapter(this, isWatermark, pics));
        // ViewPager clamps the index into range, so a position of 5 with 3 images opens on the
        // last image.
        this.viewPager.setCurrentItem(nowimg);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read after super.onCreate and before initData, because the adapter is built
        // from them. Missing position and watermark extras default to 0 and false.
        pics = (ArrayList<String>) getIntent().getSerializableExtra(ARGUMENT_IMAGS);
        nowimg = getIntent().getIntExtra(ARGUMENT_POSITION, 0);
        isWatermark = getIntent().getBooleanExtra(ARGUMENT_WATERMARK, false);
        ButterKnife.bind(this);
        initData();
        StatusBarUtil.setStatusBarColor(this, ResourceUtils.getColor2(R.color.clo_40000000));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
