/*
 * Runs the app's main screen: a bottom TabLayout picks one of four tabs, and showFragment adds
 * that tab's fragment to one container on first use and hides every other fragment in a single
 * transaction. At launch it may show a splash ad read from preferences and a cached image file,
 * with a countdown. Only after stopAD sets isAdGone can the real-name prompt and the first queued
 * pop-up dialog appear, and each also needs a flag set by a presenter callback. EventBus string
 * events switch tab 0 between the store home and an empty page depending on location service. A
 * Handler asks for the system version every 10 seconds until it is known and opens a maintenance
 * screen when its status is not 1.
 */
package com.GarsaFen.vc.ui.mainactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.ClickUtil;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.network.NetworkConnectChangedReceiver;
import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInActivity;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.home.PointsHomeActivity;
import com.GarsaFen.vc.ui.activitys.renew.MainRenewActivity;
import com.GarsaFen.vc.ui.advisory.details.AdvisoryDetailsActivity;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterEntity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterPresenter;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterView;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.MainDialog;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.PopUpWindowsEntity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.PopUpWindowsPresenter;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.PopUpWindowsView;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.UserRealInfo;
import com.GarsaFen.vc.ui.mainactivity.realName.RealNameActivity;
import com.GarsaFen.vc.ui.mainfragment.expressMall.ExpressMallFragment;
import com.GarsaFen.vc.ui.mainfragment.home.MainFragmentHome;
import com.GarsaFen.vc.ui.mainfragment.home.MainLocationBean;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.mainfragment.homeEmpty.MainEmptyFragment;
import com.GarsaFen.vc.ui.mainfragment.mine.MineFragment;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyFragment;
import com.GarsaFen.vc.ui.mainfragment.video.MainVideoFragment;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.ui.product.ProductListFightGroupActivity;
import com.GarsaFen.vc.ui.product.ProductListSpinkActivity;
import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.GarsaFen.vc.ui.product.details.score.ProductDetailScoreActivity;
import com.alibaba.fastjson.JSON;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements three view interfaces, so MainActPresenter, PopUpWindowsPresenter and
 * CouponsCenterPresenter deliver their results to the callback methods below.
 */
public class MainActivity extends BaseActivity<MainActPresenter> implements IMainActView, PopUpWindowsView, CouponsCenterView {

    /**
     * Full-screen splash ad image. stopAD hides it, and a click opens the ad's target through
     * forwardActivty.
     */
    @BindView(R.id.iv_main_ad)
    ImageView ivMainAd;
    /**
     * Countdown over the splash ad. Its progress reaching 0, or a click on it, ends the ad.
     */
    @BindView(R.id.cv_main_found_ad)
    CountDownView cvMainFoundAd;
    private ExpressMallFragment expressMallFragment;
    private MineFragment mineFragment;
    /**
     * Tab index: 0 home or empty page, 1 express mall, 2 cart, 3 mine. It is saved across
     * recreation, and the delivery bar stays hidden while it is 2.
     */
    private int selectedTabPosition;
    private MainFragmentHome mainFragment0;
    private ShoppingTrolleyFragment mainFragment3;
    private MainVideoFragment mainFragment2;
    private MainEmptyFragment mainEmptyFragment;
    /**
     * True when the stored location has no service, or after a "noLocationAddress" event. It makes
     * tab 0 show MainEmptyFragment instead of MainFragmentHome.
     */
    private boolean isEmptyFragment;

    /**
     * Intent extra key. Any non-empty value makes onNewIntent switch to tab 3.
     */
    private static final String FORWARD_POSITION = "forwards";
    @BindView(R.id.tv_mine_unread_msg)
    TextView tv_mine_unread_msg;
    @BindView(R.id.mRootView)
    View mRootView;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;
    @BindView(R.id.tab_layout_main)
    TabLayout tabLayout;


    /**
     * Set only by stopAD. showDialog and showDialog2 do nothing until it is true, so no dialog
     * covers the splash ad.
     */
    private boolean isAdGone;

    /**
     * Static flag: true while tab 1 or 2 is selected, false for tabs 0 and 3.
     */
    public static boolean isShowmsg = false;
    /**
     * Screen width in pixels, captured in init next to screenHeight.
     */
    public static int w;
    //屏幕高度
    public static int screenHeight;
    /**
     * Ad loaded from preferences in init. The ad image click passes it to forwardActivty.
     */
    private MainAdBean mainAdBean;
    NetworkConnectChangedReceiver mNetWorkChangReceiver;
    /**
     * Last unread-message count from getMsgNums. It is handed to mineFragment 200 ms after tab 3
     * is shown.
     */
    String nums;

    /**
     * Launches this activity with no extras.
     */
    public static void startUp() {
        ActivityLauncher.startActivity(MainActivity.class, intent -> {

        });
    }

    /**
     * Launches with FORWARD_POSITION set, so an already running instance jumps to tab 3 in
     * onNewIntent.
     */
    public static void startCard(String forward) {
        ActivityLauncher.startActivity(MainActivity.class, intent -> {
            intent.putExtra(FORWARD_POSITION, forward);
        });
    }

    /**
     * Built at field initialisation with this activity as its view, so its results arrive in
     * getPopUpWindows and getUserRealInfo.
     */
    PopUpWindowsPresenter popUpWindowsPresenter = new PopUpWindowsPresenter(this);
    MainDialog dialog;
    RealNameDialog dialog2;
    /**
     * Set when a non-empty pop-up list arrives. showDialog needs both this and isAdGone.
     */
    private boolean isLoadDialog;
    /**
     * Set when the user has no real-name verification. showDialog2 needs both this and isAdGone.
     */
    private boolean isLoadDialog2;
    /**
     * Time of the last back press that showed the exit toast, in epoch milliseconds.
     */
    private long time;

    @Override
    protected MainActPresenter createPresenter() {
        return new MainActPresenter(this);
    }

    /**
     * Sticky subscription, so a GuideEvent posted before registration is still delivered. It
     * starts the version check and the update check, then removes every sticky event of every
     * type, so none is delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(CApp.GuideEvent guideEvent) {
        handler.sendEmptyMessage(9);
        presenter.getMainUpdate();
        EventBus.getDefault().removeAllStickyEvents();
    }

    private String hotUpdateUrl;
    private boolean firstStart = false;
    /**
     * Only message 9 is handled. It drives the repeating system-version check.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9://热更新
                    // A version counts as known when the stored entity exists and its toString is
                    // non-empty.
                    if (CApp.getInstance2().getSystemVersion() != null && !CApp.getInstance2().getSystemVersion().toString().isEmpty()) {
                        if (CApp.getInstance2().getSystemVersion().getStatus() != 1) {//维护状态，跳到维护活动
                            startActivity(new Intent(MainActivity.this, MainRenewActivity.class));
                        }
                    } else {
                        // Requests the version and reposts message 9 after 10000 ms. The loop ends
                        // once getSystemVersion(entity) stores a version, or when onDestroy clears
                        // the queue.
                        presenter.getSystemVersion();
                        handler.sendEmptyMessageDelayed(9, 10000);
                    }
                    break;
            }
        }
    };

    /**
     * Sets up the layout, network receiver, window flags, initial tab and splash ad.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        // Marks privacy consent for the map and location SDKs before they are used.
        TencentMapInitializer.setAgreePrivacy(true);
        TencentLocationManager.setUserAgreePrivacy(true);
        mNetWorkChangReceiver = new NetworkConnectChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver registered here is unregistered in onDestroy.
        registerReceiver(mNetWorkChangReceiver, intentFilter);
        // Lets the root view draw under the status bar. The negative top margin equal to the
        // status bar height pulls it up by exactly that amount.
        StatusBarUtil.setTranslucentForView(this, 0, mRootView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRootView.getLayoutParams();
        lp.setMargins(0, -ScreenUtils.getStatusBarHeight(this), 0, 0);
        mRootView.setLayoutParams(lp);
        // On Lollipop and later, translucent navigation is cleared. On KitKat only, the
        // translucent-status flag is ORed into the window attributes object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            final int FLAG_TRANSLUCENT_STATUS = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags |= FLAG_TRANSLUCENT_STATUS;


        }

        // A fresh start opens tab 0. After recreation the saved index is shown again, and its tab
        // is selected and stored in selectedTabPosition.
        if (savedInstanceState == null) {
            showFragment(0);
        } else {
            showFragment(savedInstanceState.getInt("selectedTabPosition"));
            tabLayout.getTabAt(selectedTabPosition = savedInstanceState.getInt("selectedTabPosition")).select();
        }
//判断广告是否显示
        w = getScreenWidth(this);
        screenHeight = getScreenHeight(this);
        // The ad is shown only if the bean exists, its image and wait fields are non-empty, and
        // the image saved by saveImage exists on disk.
        mainAdBean = (MainAdBean) SpUtils.getObject("mainad");
        File imagePath = new File(getFilesDir() + "/images/fxmadimage.jpg");

        if (mainAdBean == null || mainAdBean.toString().length() <= 0 || TextUtils.isEmpty(mainAdBean.getImage()) || TextUtils.isEmpty(mainAdBean.getTime_wait()) || !imagePath.exists()) {
            stopAD();
        } else {
            // The pattern accepts an optional sign followed by digits. For "5", wait is 5 and the
            // countdown gets 5000 ms. A non-numeric wait skips setTimeMillis but still starts the
            // countdown.
            boolean isNum = Pattern.compile("^[-\\+]?[\\d]*$").matcher(mainAdBean.getTime_wait()).matches();
            if (isNum) {
                int wait = Integer.parseInt(mainAdBean.getTime_wait());
                if (wait <= 0) {
                    stopAD();
                    return;
                } else {
                    // currentTimeMillis / 1000 gives epoch seconds, so end_time is compared as
                    // seconds. An expired ad is dropped without being shown.
                    if (System.currentTimeMillis() / 1000 > mainAdBean.getEnd_time()) {
                        stopAD();
                        return;
                    }
                    cvMainFoundAd.setTimeMillis(wait * 1000);
                }
            }
            cvMainFoundAd.start();
            // Loads the local file with both the memory and disk caches off, so a newly saved
            // image replaces the old one on the next launch.
            DrawableTypeRequest<File> e = Glide.with(this).load(imagePath);

            e.centerCrop();
            e.skipMemoryCache(true);
            e.diskCacheStrategy(DiskCacheStrategy.NONE);
            e.placeholder(R.color.white);
            e.into(ivMainAd);

            LoginActivity.umEvent(this, "open_screen_advertising_display");
        }
        // A countdown that runs down to 0 ends the ad the same way as a click.
        cvMainFoundAd.setProgressListener(progress -> {
            if (progress == 0) {
                stopAD();
            }
        });
        cvMainFoundAd.setOnClickListener(v -> {
            stopAD();
        });

        // Copies the normalised head-image URL into a separate private preferences file under
        // "userIcon".
        SharedPreferences sharedPreferences = getSharedPreferences("xiaomoorRobot", MODE_PRIVATE); //私有数据
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.putString("userIcon", StringUtils2.normalizeUrl(SpUtils.getString3(R.string.headImage))).commit();

    }

    /**
     * Closes the real-name prompt once verification succeeds. Its dismiss listener then requests
     * the pop-ups.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveUserRealInfo(RealNameActivity.UserRealInfo userRealInfo) {
        if (userRealInfo.isOk()) dialog2.dismiss();

    }

    /**
     * Re-binds the tab layout, attaches the tab listener, and restores the saved location into
     * static fields.
     */
    @Override
    protected void bindEvent() {
        tabLayout = (TabLayout) viewHolder.getView(R.id.tab_layout_main);
        initTabLayoutClick();
        String string = SpUtils.getString3(R.string.locationInfo);
        if (!string.isEmpty()) {
            try {
                // Parses the stored location JSON. On malformed JSON the exception is only logged,
                // and the statics and isEmptyFragment keep their previous values.
                MainLocationBean mainLocationBean = new Gson().fromJson(string, new TypeToken<MainLocationBean>() {
                }.getType());
                RequestSigner.store = mainLocationBean.getStore();
                CApp.latitude = mainLocationBean.getLatitude();
                CApp.longitude = mainLocationBean.getLongitude();
                CApp.cityName = mainLocationBean.getAddressId();
                CApp.districtName = mainLocationBean.getAddressCode();
                CApp.locationText = mainLocationBean.getAddress();
                CApp.cityText = mainLocationBean.getCity();
                CApp.hasLocation = mainLocationBean.isHaveService();
                CApp.hasCity = mainLocationBean.isInTime();
                // A location without service switches tab 0 to the empty page.
                isEmptyFragment = !CApp.hasLocation;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the default display's metrics and returns heightPixels. getScreenWidth below does the
     * same for widthPixels.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Runs each tab's side effects before showFragment swaps the visible page.
     */
    private void initTabLayoutClick() {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabPosition = tab.getPosition();
                // The mall and cart tabs hide the delivery bar. If the cart fragment exists, it
                // reloads its data.
                if (selectedTabPosition == 1 || selectedTabPosition == 2) {
                    isShowmsg = true;
                    llWuliu.setVisibility(View.GONE);
                    if (mainFragment3 != null) {
                        mainFragment3.getData();
                    }
                } else {
                    isShowmsg = false;
                    // On tabs 0 and 3, a logged-in user gets presenter.sendInfo, whose callback
                    // fills and shows the bar. Without a token the bar is hidden.
                    if (!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                        presenter.sendInfo();
                    } else {
                        llWuliu.setVisibility(View.GONE);
                    }
                    if (selectedTabPosition == 3) {
                        if (mineFragment != null) {
                            mineFragment.getData();
                        }
                    }
                }
                showFragment(selectedTabPosition);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 切换底部标签对应的页面
     */
    private void showFragment(int position) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Every fragment the manager holds is hidden first, so only the one shown below ends up
        // visible.
        List<Fragment> fragmentList = fm.getFragments();
        for (Fragment f : fragmentList) {
            ft.hide(f);
        }
        StatusBarUtil.resetStatusBarStyle(this);
        switch (position) {
            case 0:
                // A null field with a same-tag fragment still in the manager, for example after
                // recreation, means the old one is removed before a new one is added, so no
                // duplicate is stacked in the container.
                if (mainFragment0 == null) {
                    Fragment f = fm.findFragmentByTag("MainFragmentHome");
                    if (f != null) {
                        ft.remove(f);
                    }
                    mainFragment0 = new MainFragmentHome();
                    ft.add(R.id.container_main, mainFragment0, "MainFragmentHome");
                }
                // Tab 0 shows either the empty page or the home page, depending on
                // isEmptyFragment.
                if (isEmptyFragment) {
                    if (mainEmptyFragment == null) {
                        Fragment f = fm.findFragmentByTag("MainEmptyFragment");
                        if (f != null) {
                            ft.remove(f);
                        }
                        mainEmptyFragment = new MainEmptyFragment();
                        ft.add(R.id.container_main, mainEmptyFragment, "MainEmptyFragment");
                    }
                    ft.show(mainEmptyFragment);
                    if (mainFragment0 != null && !mainFragment0.isHidden()) {
                        ft.hide(mainFragment0);
                    }
                } else {
                    ft.show(mainFragment0);
                    if (mainEmptyFragment != null && !mainEmptyFragment.isHidden()) {
                        ft.hide(mainEmptyFragment);
                    }
                }

                if (mainFragment2 != null && !mainFragment2.isHidden()) {
                    ft.hide(mainFragment2);
                }
                if (expressMallFragment != null && !expressMallFragment.isHidden()) {
                    ft.hide(expressMallFragment);
                }
                if (mainFragment3 != null && !mainFragment3.isHidden()) {
                    ft.hide(mainFragment3);
                }
                if (mineFragment != null && !mineFragment.isHidden()) {
                    ft.hide(mineFragment);
                }

                // Only tabs 0 and 1 apply the special status-bar style. Tabs 2 and 3 keep the
                // reset style.
                StatusBarUtil.applyStatusBarStyle(this);
                break;
            case 1:
                if (expressMallFragment == null) {
                    Fragment f = fm.findFragmentByTag("ExpressHomeFragment");
                    if (f != null) {
                        ft.remove(f);
                    }
                    expressMallFragment = new ExpressMallFragment();
                    ft.add(R.id.container_main, expressMallFragment, "ExpressHomeFragment");
                }
                ft.show(expressMallFragment);
                if (mainFragment0 != null && !mainFragment0.isHidden()) {
                    ft.hide(mainFragment0);
                }
                if (mainEmptyFragment != null && !mainEmptyFragment.isHidden()) {
                    ft.hide(mainEmptyFragment);
                }
                if (mainFragment2 != null && !mainFragment2.isHidden()) {
                    ft.hide(mainFragment2);
                }
                if (mainFragment3 != null && !mainFragment3.isHidden()) {
                    ft.hide(mainFragment3);
                }
                if (mineFragment != null && !mineFragment.isHidden()) {
                    ft.hide(mineFragment);
                }
                StatusBarUtil.applyStatusBarStyle(this);
                break;
            case 2:
                if (mainFragment3 == null) {
                    Fragment f = fm.findFragmentByTag("ShoppingTrolleyFragment");
                    if (f != null) {
                        ft.remove(f);
                    }
                    mainFragment3 = new ShoppingTrolleyFragment();
                    ft.add(R.id.container_main, mainFragment3, "ShoppingTrolleyFragment");
                }
                ft.show(mainFragment3);
                if (mainFragment0 != null && !mainFragment0.isHidden()) {
                    ft.hide(mainFragment0);
                }
                if (mainEmptyFragment != null && !mainEmptyFragment.isHidden()) {
                    ft.hide(mainEmptyFragment);
                }
                if (mainFragment2 != null && !mainFragment2.isHidden()) {
                    ft.hide(mainFragment2);
                }
                if (expressMallFragment != null && !expressMallFragment.isHidden()) {
                    ft.hide(expressMallFragment);
                }
                if (mineFragment != null && !mineFragment.isHidden()) {
                    ft.hide(mineFragment);
                }
                break;
            case 3:
                if (mineFragment == null) {
                    Fragment f = fm.findFragmentByTag("MineFragment");
                    if (f != null) {
                        ft.remove(f);
                    }
                    mineFragment = new MineFragment();
                    ft.add(R.id.container_main, mineFragment, "MineFragment");
                }
                ft.show(mineFragment);
                if (mainFragment0 != null && !mainFragment0.isHidden()) {
                    ft.hide(mainFragment0);
                }
                if (mainEmptyFragment != null && !mainEmptyFragment.isHidden()) {
                    ft.hide(mainEmptyFragment);
                }
                if (mainFragment2 != null && !mainFragment2.isHidden()) {
                    ft.hide(mainFragment2);
                }
                if (expressMallFragment != null && !expressMallFragment.isHidden()) {
                    ft.hide(expressMallFragment);
                }
                if (mainFragment3 != null && !mainFragment3.isHidden()) {
                    ft.hide(mainFragment3);
                }
                // Posted 200 ms ahead so it runs after the transaction commits and the newly added
                // fragment exists. It passes the latest nums, which may be null or empty.
                mRootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mineFragment.msgNotify(nums);
                    }
                }, 200);
                break;
        }
        // The commit is allowed even after state has been saved. Such a change is simply not
        // restored if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    /**
     * fragment--其他view交互
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086 && mainFragment0 != null) {
            mainFragment0.onActivityResult(requestCode, resultCode, data);
        }
        if (mainFragment2 != null) {
            mainFragment2.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 99 && resultCode == -1 && data.getBooleanExtra("main_dialog", false)) {
            showDialog();
        }
    }

    /**
     * Stores only an entity with a non-empty version. Storing it stops the handler's retry loop. A
     * status other than 1 opens the maintenance screen.
     */
    @Override
    public void getSystemVersion(SystemVersionEntity entity) {
        if (entity != null && entity.toString().length() > 0) {
            if (entity.getVersion() != null && !TextUtils.isEmpty(entity.getVersion())) {
                CApp.getInstance2().setSystemVersion(entity);
                if (entity.getStatus() != 1) {//维护状态，跳到维护活动
                    startActivity(new Intent(MainActivity.this, MainRenewActivity.class));
                }
            }
        }
    }

    /**
     * Hides the ad and sets isAdGone. It then tries both dialogs, which appear only if their data
     * has already arrived, stops the countdown, and posts "MainAdEnd".
     */
    private void stopAD() {
        ivMainAd.setVisibility(View.GONE);
        cvMainFoundAd.setVisibility(View.GONE);
        isAdGone = true;
        showDialog();
        showDialog2();
        cvMainFoundAd.stop();
        EventBus.getDefault().post("MainAdEnd");
    }

    /**
     * Two presses within 2000 ms exit. A press at t+1500 after one at t quits, while one at t+2500
     * shows the toast again and resets time.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - time) < 2000) {
            finish();
            // Reports the process kill to analytics before System.exit ends the whole process.
            MobclickAgent.onKillProcess(this);
            System.exit(0);
        } else {
            time = currentTime;
            ToastUtils.showToast(getString(R.string.exit_application));
        }
    }

    /**
     * Clears pending handler messages, which stops the version retry loop.
     */
    @Override
    protected void onDestroy() {
        CApp.launchCounter = 0;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (mNetWorkChangReceiver != null) {
            unregisterReceiver(mNetWorkChangReceiver);
        }
    }

    @OnClick({R.id.cv_main_found_ad, R.id.iv_main_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This path only hides the ad views and posts "MainAdEnd". It does not set isAdGone or
            // try the dialogs as stopAD does.
            case R.id.cv_main_found_ad:
                ivMainAd.setVisibility(View.GONE);
                cvMainFoundAd.setVisibility(View.GONE);
                EventBus.getDefault().post("MainAdEnd");

                break;
            case R.id.iv_main_ad:
                // Opens the ad target and logs a click event.
                forwardActivty(mainAdBean);
                LoginActivity.umEvent(this, "open_screen_advertising_click");

                break;
        }
    }

    /**
     * Returns true if the path exists. Otherwise it tries to create it with all parent directories
     * and returns whether that worked.
     */
    private boolean fileIsExist(String strFile) {
        File file = new File(strFile);
        if (!file.exists()) {
            return file.mkdirs();
        } else {
            return true;
        }
    }

    /**
     * Handles string events that move between tabs and refresh location-dependent data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goCar(String type) {
        if ("goCar".equals(type)) {
            tabLayout.getTabAt(2).select();
        } else if (TextUtils.equals("noLocationAddress", type)) {//没有地址没有附近门店
            isEmptyFragment = true;
            if (!tabLayout.getTabAt(1).isSelected()) {
                tabLayout.getTabAt(1).select();
                showFragment(1);
            }
            // Refreshes the ad. Guests request pop-ups directly. Logged-in users get the cart
            // count and real-name status, and that callback leads to the pop-ups.
            presenter.getMainAd();
            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {

                popUpWindowsPresenter.getPopUpWindows();
            } else {
                presenter.getCartNum();
                popUpWindowsPresenter.getUserRealInfo();
            }
        } else if (TextUtils.equals("haveLocationAddress", type)) {//有地址有附近门店，

            isEmptyFragment = false;
            if (tabLayout.getTabAt(0).isSelected()) {
                showFragment(0);
            }
            presenter.getMainAd();
            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                popUpWindowsPresenter.getPopUpWindows();

            } else {
                presenter.getCartNum();
                popUpWindowsPresenter.getUserRealInfo();
            }
        } else if (TextUtils.equals("showExpressMall", type)) {
            tabLayout.getTabAt(1).select();
        } else if (TextUtils.equals("refreshCartNum", type)) {
            if (!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                presenter.getCartNum();
                popUpWindowsPresenter.getUserRealInfo();
            }
        }
    }

    /**
     * Returning to the foreground restarts the version check and the update check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(String type) {
        if (TextUtils.equals("applicationForeground", type)) {
            handler.sendEmptyMessage(9);
            presenter.getMainUpdate();
        }
    }

    /**
     * A positive count shows it on the badge and zero hides the badge. A negative count asks the
     * presenter for the count again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ProductCartNumBean productCartNumBean) {
        if (productCartNumBean.getNumber() > 0) {
            tv_mine_unread_msg.setVisibility(View.VISIBLE);
            tv_mine_unread_msg.setText(productCartNumBean.getNumber() + "");
        } else {
            if (productCartNumBean.getNumber() == 0) {
                tv_mine_unread_msg.setVisibility(View.GONE);
            } else
                presenter.getCartNum();

        }
    }

    /**
     * 处理跳转
     */
    private void forwardActivty(MainAdBean bean) {

        switch (bean.getType()) {
            case "7":
                ProductListFightGroupActivity.startUp(new AdCommonEntity.InnerList());
                break;
            //搜索关键词
            case "6":
                // Without an extend id the list opens in mode "4". With one it opens in mode "3"
                // and passes that id.
                if (TextUtils.isEmpty(bean.getExtend().getExtendId())) {
                    ProductListActivity.startUp(bean.getExtend().getKeywords(), true, "4", bean.getShop_type());
                } else {
                    ProductListActivity.startUp(bean.getExtend().getKeywords(), true, "3", bean.getExtend().getExtendId(), bean.getShop_type());
                }
                break;
            case "10":
                //积分商城
                ActivityLauncher.startActivity(PointsHomeActivity.class);
                break;
            case "11":
                //文章详情
                CommonH5Activity.startUp(bean.getExtend().getUrl(), bean.getTitle());
                break;
            case "12":
                // The last argument is true only when shop_type is 2.
                AdvisoryDetailsActivity.startUp(bean.getExtend().getExtendId(), bean.getShop_type() == 2);
                break;
            case "3":
            case "8":
                ToastUtils.showToast("稍后开发，敬请期待");

                break;
            case "14":
                //连续签到
                ActivityLauncher.startActivity(CheckInActivity.class);
                break;
            case "9":
                ProductListSpinkActivity.startUp(new AdCommonEntity.InnerList());

                break;
            case "15":
                //优惠券中心
                CommonH5Activity.startUp("https://h5.mall.example/#/couponscenter", bean.getTitle());
                break;
            case "5":
                ////积分商品
                ProductDetailScoreActivity.startUp(bean.getExtend().getCommodityId());
                break;
            case "4":
            case "1":
            case "2":
                //商品详情
                ProductDetailActivity.startUp(bean.getExtend().getCommodityId(), 0, 0, bean.getShop_type());
                break;
        }

    }

    /**
     * The presenter's cart count goes through the same badge logic as the EventBus event.
     */
    @Override
    public void showCartNum(ProductCartNumBean data) {
        event(data);
    }

    /**
     * An empty order id, or the cart tab being selected, hides the delivery bar. Otherwise the bar
     * shows the order's state.
     */
    @Override
    public void sendInfo(SendInfoEntity bean) {
        if (TextUtils.isEmpty(bean.getOrderId())) {
            llWuliu.setVisibility(View.GONE);
        } else {
            if (selectedTabPosition != 2) {

                // Status 1 shows the store icon with a pickup time when type is 1, otherwise an
                // expected delivery time. Status 2 shows a pickup time. Any other status shows the
                // rider icon and a delivery time.
                if (bean.getStatus() == 1) {
                    tvState.setText("待门店接单");
                    imgType.setImageResource(R.mipmap.dw_mendian);
                    if (bean.getType() == 1) {
                        tvTime.setText("取货时间：" + bean.getDate());
                    } else {
                        tvTime.setText("预计送达：" + bean.getDate());
                    }
                } else if (bean.getStatus() == 2) {
                    tvState.setText("待取货");
                    imgType.setImageResource(R.mipmap.dw_mendian);
                    tvTime.setText("取货时间：" + bean.getDate());
                } else {
                    tvState.setText("配送中");
                    imgType.setImageResource(R.mipmap.dw_qishou);
                    tvTime.setText("预计送达：" + bean.getDate());
                }
                llWuliu.setVisibility(View.VISIBLE);
                // Tapping the bar opens this order's details, with its id passed as "order_id".
                llWuliu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MainActivity.this, OrderDetailsActivity.class)
                                .putExtra("order_id", bean.getOrderId()));
                    }
                });
            } else {
                llWuliu.setVisibility(View.GONE);
            }
        }

    }

    /**
     * An empty ad removes the stored bean and the cached image, so the next launch shows none.
     * Otherwise the bean is stored and its bitmap is saved for init to show on the next launch.
     */
    @Override
    public void getMainAd(MainAdBean bean) {

        if (bean == null || bean.toString().length() <= 0 || TextUtils.isEmpty(bean.getImage())) {
            SpUtils.remove("mainad");
            File imagePath = new File(getFilesDir() + "/images/fxmadimage.jpg");
            if (imagePath.exists()) {
                imagePath.delete();
            }
        } else {
            SpUtils.putObject("mainad", bean);
            Glide.with(this).load(StringUtils2.normalizeUrl(String.valueOf(bean.getImage()))).asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                            saveImage(resource);
                        }
                    });
        }
    }

    /**
     * Opens the update screen with the presenter's message.
     */
    @Override
    public void sendMainUpdate(String msg) {
        startActivity(new Intent(this, MainUpdateActivity.class)
                .putExtra("msg", msg)
        );
    }

    /**
     * Receives counts from the presenter and from EventBus. nums is stored before the empty check,
     * and a non-empty value is pushed to every fragment that exists.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgNums(MsgNumsEntity entity) {
        nums = entity.nums;
        if (TextUtils.isEmpty(nums)) return;
        if (mainFragment0 != null) {
            mainFragment0.msgNotify(nums);
        }
        if (expressMallFragment != null) {
            expressMallFragment.msgNotify(nums);
        }
        if (mineFragment != null) {
            mineFragment.msgNotify(nums);
        }
        if (mainFragment2 != null) {
            mainFragment2.msgNotify(nums);
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 over the single cached ad file. A failure is only
     * logged and leaves no new file.
     */
    private void saveImage(Bitmap bitmap) {
        String saveDir = getFilesDir() + "/images/";
        boolean isok = fileIsExist(saveDir);
        if (isok) {
            File file = new File(saveDir, "fxmadimage" + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out;
            try {
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * An empty or null list changes nothing. Otherwise the list is sorted by the entity's natural
     * order, persisted as JSON, and showDialog reads it back.
     */
    @Override
    public void getPopUpWindows(List<PopUpWindowsEntity> bean) {

        if (bean != null && bean.size() > 0) {
            isLoadDialog = true;
            Collections.sort(bean);
            SpUtils.putString3("popUpWindowsEntities", JsonUtils.toJson(bean));
            showDialog();
        }
    }

    private void showDialog() {
        if (isAdGone && isLoadDialog) {
            // Only the first entry of the sorted list is used, and only when its trigger_type is
            // below 4.
            List<PopUpWindowsEntity> popUpWindowsEntities = JSON.parseArray(SpUtils.getString4("popUpWindowsEntities"), PopUpWindowsEntity.class);
            if (popUpWindowsEntities.get(0).getTrigger_type() < 4) {
                // 类型 2 先查询优惠券再弹窗
                if (popUpWindowsEntities.get(0).getType() == 2) {
                    // Type 2 fetches coupons first. The dialog is built in couponsCenter when the
                    // result arrives.
                    new CouponsCenterPresenter(this).couponsCenter(popUpWindowsEntities.get(0).getValue(), popUpWindowsEntities.get(0));
                } else {
                    // A visible previous dialog is dismissed before the new MainDialog replaces
                    // the reference.
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    dialog = new MainDialog(this, popUpWindowsEntities.get(0), new ArrayList<>());
                }
            }
        }
    }

    /**
     * already == 0 means unverified, so the real-name prompt comes first and pop-ups wait for its
     * dismissal. Otherwise pop-ups are requested at once.
     */
    @Override
    public void getUserRealInfo(UserRealInfo bean) {
        if (bean.getAlready() == 0) {//未实名认证
            isLoadDialog2 = true;
            showDialog2();
        } else {
            popUpWindowsPresenter.getPopUpWindows();
        }
    }

    private void showDialog2() {
        // A prompt that is already showing is not duplicated. Dismissing a new one requests the
        // pop-ups.
        if (isAdGone && isLoadDialog2) {
            if (dialog2 != null && dialog2.isShowing()) {
                return;
            }

            dialog2 = new RealNameDialog(this);
            dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    popUpWindowsPresenter.getPopUpWindows();
                }
            });
        }
    }

    /**
     * 实名认证提示框
     */
    public class RealNameDialog extends Dialog {

        public RealNameDialog(@NonNull Context context) {
            super(context);
            getWindow().setBackgroundDrawableResource(R.color.transparent);

            setCanceledOnTouchOutside(false);

            LayoutInflater inflater = LayoutInflater.from(context);

            View view = inflater.inflate(R.layout.real_name_dialog, null);

            Button btGo = view.findViewById(R.id.bt_go);
            Button btPass = view.findViewById(R.id.bt_pass);
            btPass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            btGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isNotFastClick()) {
                        ActivityLauncher.startActivity(RealNameActivity.class);
                    }
                }
            });
            setContentView(view);
            show();
        }
    }

    /**
     * Replaces any visible pop-up with one that carries the fetched coupons.
     */
    @Override
    public void couponsCenter(List<CouponsCenterEntity> couponsCenterEntities, PopUpWindowsEntity popUpWindowsEntity) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = new MainDialog(this, popUpWindowsEntity, couponsCenterEntities);
    }

    /**
     * Handles intents that reach the running instance.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // "CheckInIntent" returns to tab 0, a non-empty FORWARD_POSITION jumps to tab 3, and
            // "isExit" true quits the process as a double back press does.
            if (TextUtils.equals("CheckInIntent", intent.getStringExtra("CheckInIntent"))) {
                showFragment(0);
                tabLayout.getTabAt(0).select();

            }
            if (!TextUtils.isEmpty(intent.getStringExtra(FORWARD_POSITION))) {
                showFragment(3);
                tabLayout.getTabAt(3).select();
            }
            if (intent.getBooleanExtra("isExit", false)) {
                finish();
                MobclickAgent.onKillProcess(this);
                System.exit(0);
            }
        }
    }

    /**
     * An ad still visible when the user comes back is ended at once.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (ivMainAd.getVisibility() == View.VISIBLE) {
            stopAD();
        }
    }

    /**
     * Logged-in users refresh message counts, and the delivery info too unless the cart tab is
     * selected. Guests never see the bar.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
            presenter.requestMsgNums();
            if (selectedTabPosition != 2) {
                presenter.sendInfo();
            } else {
                llWuliu.setVisibility(View.GONE);
            }
        } else {
            llWuliu.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the tab index that init restores after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedTabPosition", selectedTabPosition);
    }

}
