package com.GarsaFen.vc.views.dialog;

import static com.GarsaFen.vc.ui.mainactivity.MainActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.common.util.ClickUtil;
import com.GarsaFen.vc.ui.activitys.shareFree.ShareFreeActivity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.MainDialog2;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.MainDialog3;
import com.GarsaFen.vc.ui.mine.order.details.PopUpsEntity;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/** the dialogs other screens open report the user's choice to their caller and close as their callers expect. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void dialogsReportTheChoice() {
        ActivityController<AppCompatActivity> ctl = Robolectric.buildActivity(AppCompatActivity.class);
        ctl.get().setTheme(R.style.AppTheme);
        AppCompatActivity act = ctl.setup().get();
        List<Object> picked = new ArrayList<>();

        ConfirmDialog confirm = new ConfirmDialog(act);
        confirm.setTitle("提示");
        confirm.setMessage("确定删除？");
        confirm.setNoButton("", null);
        confirm.setYesButton("确定", () -> picked.add("yes"));
        confirm.show();
        assertEquals("确定删除？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        assertEquals(View.GONE, confirm.findViewById(R.id.no).getVisibility());
        confirm.findViewById(R.id.yes).performClick();

        GenderDialog gender = new GenderDialog(act);
        gender.setOnGenderSelectListener(picked::add);
        gender.showWithSetup();
        gender.findViewById(R.id.tv_woman).performClick();
        gender.findViewById(R.id.tv_pop_cancel).performClick();
        assertFalse(gender.isShowing());

        ImageSourceDialog source = new ImageSourceDialog(act);
        source.setOnSourceSelectedListener(picked::add);
        source.showDialog();
        source.findViewById(R.id.tv_select_pic_from_shot).performClick();
        assertFalse(source.isShowing());

        ShareDialog share = new ShareDialog(act, "感冒药", "冬季专场", "", "https://h5.example", "pages/index", new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, java.util.HashMap<String, Object> res) {
                picked.add("shared");
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                picked.add("error");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                picked.add("cancelled");
            }
        });
        share.showDialog();
        share.findViewById(R.id.ll_wechat).performClick();
        assertFalse(share.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("yes", 2, 200, "cancelled"), picked);

        new MainDialog2(act, "", "SN001", true).findViewById(R.id.img_pic).performClick();
        Intent free = started(ShareFreeActivity.class);
        assertEquals("SN001", free.getStringExtra("order_sn"));
        assertTrue(free.getBooleanExtra("isO2O", false));

        List<PopUpsEntity.CouponBean.CouponsListBean> coupons = Arrays.asList(new Gson().fromJson(
                "[{name:'新人券',price:'10',limit:'59',role:'全场'},{name:'药品券',price:'5',limit:'30',role:'药品'}]",
                PopUpsEntity.CouponBean.CouponsListBean[].class));
        Dialog received = new MainDialog3(act, coupons);
        RecyclerView list = received.findViewById(R.id.rv_coupon);
        assertEquals(2, list.getAdapter().getItemCount());
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", 0L);
        received.findViewById(R.id.bt_get).performClick();
        assertFalse(received.isShowing());
        ctl.destroy();
    }
}
