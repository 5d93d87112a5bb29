/*
 * Customer-service screen with two web-content tabs and a hotline call button. init sets the
 * layout, asks for storage permission if write access is missing, and then has the presenter fetch
 * the contact data. When the data arrives, getCsContantView builds one fragment per URL, wires the
 * pager and the tabs, and only then arms the call button. The loaded entity is kept in a field
 * that the dial handler reads later, and activity results are passed on to the tab fragments.
 */
package com.GarsaFen.vc.ui.mine.cs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mainfragment.main2.adapter.MyPagerAdapter;
import com.lorriria.lib.util.ActivityLauncher;
import com.flyco.tablayout.SlidingTabLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 客服中心
 */

public class CsContactServiceActivity extends BaseActivity<CsContactPresenter> implements ICsContactView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_trade_left)
    TextView tvTradeLeft;
    @BindView(R.id.iv_hot_tel)
    ImageView ivHotTel;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_cs_show_content)
    ViewPager viewPager;


    /**
     * Tab titles. Their order must match the order in which fragments are added in
     * getCsContantView: the customer-service URL first, the doctor URL second.
     */
    String[] mTitle = {"在线客服","在线医师"};

    /**
     * Empty until the data arrives, so onActivityResult forwards nothing before then. Each
     * getCsContantView call appends two more fragments rather than replacing the old ones.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Set before the call button is armed, so the dial handler can read it without a null check.
     */
    CsContactEntity csContactEntity;


    /**
     * When write access is missing, both storage permissions are requested together with this
     * request code.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private static String[] PERMISSIONS_STORAGE = {

            Manifest.permission.READ_EXTERNAL_STORAGE,

            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so the layout set in init must
        // already be in place by this point.
        ButterKnife.bind(this);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and returns true so that the key event is consumed
        // here.
        if (keyCode == event.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected CsContactPresenter createPresenter() {
        return new CsContactPresenter(this);
    }

    @Override
    protected void bindEvent() {
        //标题返回给
        toolbar.setNavigationOnClickListener(v -> finish());

    }


    @Override
    public void getCsContantView(CsContactEntity csContactEntity) {

        this.csContactEntity = csContactEntity;

        mFragments.add(CsContactServiceFragment.newInstance(csContactEntity.costumServiceUrl));
        mFragments.add(CsContactServiceFragment.newInstance(csContactEntity.doctorServiceUrl));


        viewPager.setOffscreenPageLimit(0);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(adapter);
        // setViewPager builds its tabs from the pager's adapter, so the adapter has to be set on
        // the pager first.
        tabLayout.setViewPager(viewPager);
        // Marks the first tab as selected so that the tab strip matches the pager's starting page.
        tabLayout.onPageSelected(0);


        // The call button is armed only here, after csContactEntity has been stored.
        hotTelephone();

    }


    @SuppressLint("MissingPermission")
    private void hotTelephone() {
        // Each tap asks for CALL_PHONE. requestEach emits one Permission result for the single
        // permission requested.
        $clicks(R.id.iv_hot_tel, v -> {
            new RxPermissions(this)
                    .requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {


                             // If granted, opens the dialer with the loaded hotline number, or
                             // with a built-in default when the server sent null or an empty
                             // string. If denied, shows the permission-failure message instead.
                             if (permission.granted){

                                 startActivity(
                                         new Intent(Intent.ACTION_DIAL,
                                                 Uri.parse("tel:"+(TextUtils.isEmpty(csContactEntity.costumServiceMoblie)?"4007070111":csContactEntity.costumServiceMoblie))));

                             }else {
                                 onPermissionFail("拨打客服热线功能");
                             }


                        }

                    });

        });
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        //关闭浮动按钮
        floatSettingButton(false);


        // The layout is set here, before the permission check and the data request that fills it.
        setContentView(R.layout.cs_activity_contact_service);
        // 检测是否有写的权限
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(this,
                    PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);

        }



        //请求数据
        presenter.requestCsContantUrlPresenter();


    }

    public static void startUp(){
        // Starts the screen with no extras, because the lambda leaves the intent unchanged.
        ActivityLauncher.startActivity(CsContactServiceActivity.class, i -> {

        });
    }



    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        int length = mFragments.size();
        // Passes the same request code, result code and data to every tab fragment, in tab order.
        for (int i = 0;i<length;i++) {
            mFragments.get(i).onActivityResult(requestCode, resultCode, data);
        }


    }


}
