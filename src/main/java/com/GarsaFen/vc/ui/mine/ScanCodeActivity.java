/*
 * Barcode scan screen. onCreate puts a zxing CaptureFragment into the container and gives it the
 * same AnalyzeCallback that picked photos use, so camera reads and photo reads end the same way. A
 * successful read opens ProductDetailActivity with the decoded text as the barcode extra and
 * closes this screen. A failed read shows a toast and leaves the scanner open. The image button
 * starts a cropped single-photo pick, whose result arrives in takeSuccess and is decoded from the
 * file.
 */
package com.GarsaFen.vc.ui.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.BaseTakePhotoActivity;
import com.GarsaFen.vc.common.util.PickerBuilder;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.mvp.MartianPersenter;
import com.githang.statusbar.StatusBarCompat;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;

/**
 * 扫码界面
 */
public class ScanCodeActivity extends BaseTakePhotoActivity{
    @BindView(R.id.fl_zxing_container)
    FrameLayout flZxingContainer;

    @Override
    protected MartianPersenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_code);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds flZxingContainer and both click handlers through ScanCodeActivity_ViewBinding.
        // findRequiredView there throws if the layout lacks any of those ids.
        ButterKnife.bind(this);
        CaptureFragment captureFragment = CaptureFragment.newInstance(R.layout.fragment_scan_code);
        // analyzeCallback is an instance field initialized when the activity is constructed, so it
        // is already non-null here even though it is declared further down.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // 替换我们的扫描布局
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();

        captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
            @Override
            public void callBack(Exception e) {

            }
        });
        // Makes the status bar translucent and transparent and stops the window from fitting
        // system windows, so the layout extends beneath the status bar.
        StatusBarCompat.setTranslucent(getWindow(), true);
        StatusBarCompat.setFitsSystemWindows(getWindow(), false);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
    }

    /**
     * Shared by camera scanning and photo decoding. Any change here affects both paths.
     */
    public CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Example: decoding a code whose text is 6901234567890 launches ProductDetailActivity
            // with extra "barcode" set to that string. finish then removes the scanner from the
            // back stack.
            ActivityLauncher.startActivity(ProductDetailActivity.class, intent -> intent.putExtra("barcode", result));
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            // The activity is not finished here, so the user can try again.
            ToastUtils.showToast("未能识别");
        }
    };

    @OnClick({R.id.iv_back, R.id.iv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_image:
                PickerBuilder builder = PickerBuilder.create2();
                // Requests one cropped image. takeSuccess reads only the first image of the
                // result.
                builder.setRequestCode(100);
                builder.setUseAspectRatio(true);
                builder.setCrop(true);// 是否剪切
                builder.setPickCount(1);// 选择张数
                builder.pickPhoto(getTakePhoto());
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> tiem = result.getImages();
        // Prefers the compressed copy and falls back to the original path when that is empty.
        // Decoding is skipped only if both paths are empty.
        String compressPath = tiem.get(0).getCompressPath();
        if (TextUtils.isEmpty(compressPath)) {
            compressPath = tiem.get(0).getOriginalPath();
        }
        if (!TextUtils.isEmpty(compressPath)) {
            // Decodes the file with the same callback, so a photo of a barcode leads to the
            // product screen just as a camera read does.
            CodeUtils.analyzeBitmap(compressPath, analyzeCallback);
        }

    }
}
