package com.GarsaFen.vc.ui.activitys.detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.BitmapHolder;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.myRecord.FinishActivity;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.GarsaFen.vc.views.SquareImageView;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.loading.ProLoadingDialog;
import com.aliyun.player.AliListPlayer;
import com.lorriria.lib.util.NetUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.ToastUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView, IAddProductCardView {
    @BindView(R.id.iv_pic)
    SquareImageView ivPic;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_shopping_num)
    TextView tvShoppingNum;
    @BindView(R.id.ll_layout_content)
    RelativeLayout llLayoutContent;
    @BindView(R.id.ll_init)
    RelativeLayout llInit;
    @BindView(R.id.ll_exception_loading_error)
    LinearLayout llExceptionLoadingError;
    @BindView(R.id.ivProductDetail)
    ImageView ivProductDetail;
    private String imageDetails;
    private boolean isShowFloatImage = true;
    private int moveDistance;
    private int intentType;
    private ProductDetailBean detailBean;
    private int type;//0 商品 1 详情 2 评论
    private long time1;
    private long time2;
    private long time3;
    private int b2cType;//商品类型 1o2o,2商城
    private int splikeBoolean;
    private boolean mIsOnBackground = false;//是否在后台
    private BottomDialog addressDialog;//地址弹窗
    private CountDownTimer countDownTimer;
    private CouponAdapter couponAdapter;
    private AliListPlayer mAliListPlayer;

    @Override
    public void cartListView(ShoppingTrolleyEntity entity) {
        tvShoppingNum.setVisibility(View.VISIBLE);
        // The badge shows the number of cart entries, not the summed quantities.
        tvShoppingNum.setText(entity.getShoppingTrolleys().size() + "");
    }

    private float startY;
    private Timer timer;
    private long upTime;

    //滑动时隐藏悬浮图，抬起一秒后再显示
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The 10-pixel threshold is measured between consecutive move events, since startY is
        // reset on every move, so a slow drag may never hide the float image.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // upTime is set only together with a new timer, so a touch within one second of
                // lifting always has a pending timer to cancel; upTime starts at 0, so the first
                // touch never reaches the cancel.
                if (System.currentTimeMillis() - upTime < 1000) {
                    timer.cancel();
                }
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!isShowFloatImage) {
                    upTime = System.currentTimeMillis();
                    // A cancelled Timer cannot schedule again, so each lift creates a fresh one.
                    timer = new Timer();
                    timer.schedule(new FloatTask(), 1000);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(startY - ev.getY()) > 10 && isShowFloatImage) {
                    hideFloatImage(moveDistance);
                }
                startY = ev.getY();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String msg) {
        // Only the location-saved message is handled; other strings are ignored.
        if (TextUtils.equals("locationSaveSuccess", msg)) {
            if (CApp.hasAddress) {
                if (addressDialog != null && addressDialog.isShowing()) {
                    addressDialog.dismiss();
                }
                if (NetUtils.isNetworkAvailable()) {
                    // With no product id, the detail is looked up by the barcode extra instead.
                    // b2cType goes over as text, e.g. "1".
                    if (TextUtils.isEmpty(getProductId())) {
                        String barcode = getIntent().getStringExtra("barcode");
                        presenter.getGoodsDetail("", barcode, b2cType + "");
                    } else {
                        presenter.getGoodsDetail(getProductId(), "", b2cType + "");
                    }
                } else {
                    llInit.setVisibility(View.GONE);
                    llExceptionLoadingError.setVisibility(View.VISIBLE);
                }
            } else {
                // The dialog is created once and reshown afterwards, so repeated events never
                // stack dialogs.
                if (addressDialog == null) {
                    showAddressDialog();
                } else if (!addressDialog.isShowing()) {
                    addressDialog.show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                intentType = data.getIntExtra("type", 0);
                presenter.getGoodsDetail(getProductId(), "", b2cType + "");
            } else if (requestCode == 2) {
                // With no result data, intentType falls back to 0, so back then closes the screen
                // normally.
                if (data != null) {
                    intentType = data.getIntExtra("type", 0);
                } else {
                    intentType = 0;
                }
                presenter.getGoodsDetail(getProductId(), "", b2cType + "");
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(defaultOptions)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // ImageLoader is a process-wide singleton, so this configuration applies to every caller
        // of getInstance().
        ImageLoader.getInstance().init(config);
        imageDetails = getIntent().getStringExtra("productImage");
        intentType = getIntent().getIntExtra("productType", 0);
        splikeBoolean = getIntent().getIntExtra("SPLIKE_NORMAL", 0);
        // requestFeature must run before super.onCreate and setContentView add content, or the
        // window rejects it.
        if (!TextUtils.isEmpty(imageDetails) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //启动新页面的进入动画
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            //添加了一个transition
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setDuration(240);
            changeBounds.addTarget(R.id.iv_pic);
            ChangeClipBounds changeClipBounds = new ChangeClipBounds();
            changeClipBounds.setDuration(240);
            getWindow().setSharedElementEnterTransition(changeBounds);
            getWindow().setSharedElementExitTransition(changeClipBounds);
        } else {
            // Clearing the image here sends older devices and launches without an image down the
            // branch that shows the content at once.
            imageDetails = null;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail_activity);
        ButterKnife.bind(this);

        StatusBarUtil.setTranslucentForImageView(this, 0, llLayoutContent);
        StatusBarUtil.setLightMode(this);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) llLayoutContent.getLayoutParams();
        // The negative margin of one status-bar height pulls the content under the translucent
        // status bar; the top bar below is pushed back down by the same height.
        params1.setMargins(0, -ScreenUtils.getStatusBarHeight(this), 0, 0);
        llLayoutContent.setLayoutParams(params1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llLayout.getLayoutParams();
        params.topMargin = ScreenUtils.getStatusBarHeight(this);
        llLayout.setLayoutParams(params);
        if (!TextUtils.isEmpty(imageDetails)) {
            // A bitmap left by the previous screen is reused directly; otherwise the same image
            // URL is requested separately for both views.
            if (BitmapHolder.bitmap == null) {
                com.bumptech.glide.f request = com.bumptech.glide.j.a(this).a(imageDetails);
                request.c(0);
                request.c_5();
                request.a_10(ivPic.getDrawable());
                request.a_11(R.mipmap.zhanwei2);
                request.a(ivPic);
                com.bumptech.glide.f detailRequest = com.bumptech.glide.j.a(this).a(imageDetails);
                detailRequest.c(0);
                detailRequest.c_5();
                detailRequest.a_10(ivPic.getDrawable());
                detailRequest.a_11(R.mipmap.zhanwei2);
                detailRequest.a(ivProductDetail);
            } else {
                ivPic.setImageBitmap(BitmapHolder.bitmap);
                ivProductDetail.setImageBitmap(BitmapHolder.bitmap);
            }
        } else {
            llLayoutContent.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            llInit.setVisibility(View.GONE);
        }
        if (progressDialog == null) {
            progressDialog = new ProLoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        b2cType = getIntent().getIntExtra("BtoCType", 1);
        showAddressDialog();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown and the player are stopped here so neither keeps running after the screen
        // is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mAliListPlayer != null) {
            mAliListPlayer.stop();
            mAliListPlayer.release();
            mAliListPlayer = null;
        }
    }

    @Override
    public void getCouponsView(String couponsID, int positon) {
        ToastUtils.showToast("领取成功");
        // The item is marked only if the coupon at that position still has the returned id. The
        // payload 1 asks for a partial rebind of that row.
        if (TextUtils.equals(couponAdapter.getItem(positon).getCouponsID(), couponsID)) {
            couponAdapter.getItem(positon).setIsGet("1");
            couponAdapter.notifyItemChanged(positon, 1);
        }
    }

    //按返回键时
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a non-zero intentType, back is turned into a FinishActivity event instead of the
        // default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && intentType != 0) {
            EventBus.getDefault().post(new FinishActivity(true));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FinishActivity finishActivity) {
        if (finishActivity.isFinish()) {
            // This ends through the shared-element return transition rather than a plain finish.
            supportFinishAfterTransition();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        int times = 0;
        Map<String, String> map = new HashMap<>();
        // The current tab picks which start stamp from onStart is used; e.g. started at 10,000 ms
        // and paused at 13,500 ms reports 3,500. The difference is cast to int.
        switch (type) {
            case 0:
                map.put("type", "商品");
                times = (int) (System.currentTimeMillis() - time1);
                break;
            case 1:
                map.put("type", "详情");
                times = (int) (System.currentTimeMillis() - time2);
                break;
            case 2:
                map.put("type", "评论");
                times = (int) (System.currentTimeMillis() - time3);
                break;
        }
        LoginActivity.umEvent(this, "GoodsDetail_stay", map, times);
        setOnBackground(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginActivity.umEvent(this, b2cType == 1 ? "O2O_GoodsDetail_show" : "B2C_GoodsDetail_show");
        LoginActivity.umEventLabel(this, "customer_service_show", "商品详情客服");
        mIsOnBackground = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The stamp for the tab showing at start is the one onPause later reads.
        switch (type) {
            case 0:
                time1 = System.currentTimeMillis();
                break;
            case 1:
                time2 = System.currentTimeMillis();
                break;
            case 2:
                time3 = System.currentTimeMillis();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(ProductCartNumBean bean) {
        // A count of zero or less leaves the badge as it was.
        if (bean.getNumber() > 0) {
            tvShoppingNum.setVisibility(View.VISIBLE);
            tvShoppingNum.setText(bean.getNumber() + "");
        }
        // The detail is fetched again only after a first detail has arrived.
        if (detailBean != null) {
            if (TextUtils.isEmpty(getProductId())) {
                String barcode = getIntent().getStringExtra("barcode");
                presenter.getGoodsDetail("", barcode, b2cType + "");
            } else {
                presenter.getGoodsDetail(getProductId(), "", b2cType + "");
            }
        }
    }

    private class FloatTask extends TimerTask {
        @Override
        public void run() {
            // Timer runs on its own thread, so the view change is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFloatImage(moveDistance);
                }
            });
        }
    }
}
