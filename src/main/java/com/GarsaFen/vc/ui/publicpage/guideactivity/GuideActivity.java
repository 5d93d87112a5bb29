/*
 * First-run guide screen. It pages through three guide pictures in a ViewPager, and the last
 * page's enter button stores the current version code and opens MainActivity. On entry it also
 * shows a privacy agreement dialog unless the user already agreed. The dialog and the pages are
 * independent: declining exits the app, and agreeing only stores the flag and dismisses the
 * dialog. The stored version is what WelcomeActivity compares against to decide whether to show
 * this screen again.
 */
package com.GarsaFen.vc.ui.publicpage.guideactivity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.publicpage.SharedPrefsUtil;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.lorriria.lib.util.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuideActivity extends BaseActivity<GuideActPresenter> implements IGuideActView {

    @BindView(R.id.vp_activity_guide)
    ViewPager vpGuide;

    /**
     * Version code of the running app. It is saved when the enter button is tapped, so the guide
     * reappears only after the version code rises.
     */
    private int currentVersion;

    @Override
    protected void init(Bundle savedInstanceState) {
        floatSettingButton(false);
        setContentView(R.layout.activity_guide);
        currentVersion = CApp.getInstance2().getVersionCode();
        workPicView();
        showDialog();
    }

    /**
     * 未同意协议时显示协议弹窗
     */
    private void showDialog() {
        // The flag defaults to false, so the dialog shows until the user has tapped the agree
        // button once.
        boolean isAgree = SharedPrefsUtil.getValue(GuideActivity.this, "isAgree", false);
        if(isAgree){
            return;
        }
        BottomDialog dialog = new BottomDialog(this, R.layout.agreement_dialog, Gravity.CENTER);
        View cl = dialog.findViewById(R.id.cl_agreement_dialog);
        ViewGroup.LayoutParams cl_LayoutParams = cl.getLayoutParams();
        // Sets the dialog content to four fifths of the screen width, e.g. a 1080 px screen gives
        // 864 px.
        cl_LayoutParams.width = ScreenUtils.getScreenWidth() * 4 / 5;

        // Declining finishes the activity and ends the whole process.
        dialog.findViewById(R.id.tv_btn_cancle).setOnClickListener(v -> {
                finish();
                System.exit(0);
        });
        dialog.findViewById(R.id.tv_btn_sure).setOnClickListener(v -> {
                // Posts the string "isAgree" on the default EventBus for any subscriber, then
                // persists the flag so the dialog is skipped on later launches.
                EventBus.getDefault().post("isAgree");
            SharedPrefsUtil.putValue(GuideActivity.this, "isAgree", true);
            dialog.dismiss();
        });


        TextView textView = (TextView) dialog.findViewById(R.id.tv_splash);

        // Assembles the agreement text from plain pieces and three coloured clickable units. Each
        // unit is tied to this textView and opens its document page in CommonH5Activity.
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append("欢迎您使用优选购！我们将通过");
        SpecialTextUnit colorSpan = new SpecialTextUnit("《优选购用户服务协议》", 0xff0050ff);
        SpecialClickableUnit clickX = new SpecialClickableUnit(textView, (v, ostr) -> CommonH5Activity.startUp("https://app.example/static/h5/agreement.html", "优选购用户服务协议"));
        clickX.setPressBgColor(0xfff1f1f1);
        colorSpan.setClickableUnit(clickX);
        simplifySpanBuild.append(colorSpan);

        simplifySpanBuild.append("、");
        SpecialTextUnit colorSpan2 = new SpecialTextUnit("《隐私政策》", 0xff0050ff);
        SpecialClickableUnit clickX2 = new SpecialClickableUnit(textView, (v, ostr) -> CommonH5Activity.startUp("https://app.example/static/h5/privacypolicy.html", "优选购隐私政策"));
        clickX2.setPressBgColor(0xfff1f1f1);
        colorSpan2.setClickableUnit(clickX2);
        simplifySpanBuild.append(colorSpan2);

        simplifySpanBuild.append("和");
        SpecialTextUnit colorSpan3 = new SpecialTextUnit("《儿童隐私政策》", 0xff0050ff);
        SpecialClickableUnit clickX3 = new SpecialClickableUnit(textView, (v, ostr) -> CommonH5Activity.startUp("https://app.example/static/h5/privacypolicyforchildren.html", "优选购儿童隐私政策"));
        clickX3.setPressBgColor(0xfff1f1f1);
        colorSpan3.setClickableUnit(clickX3);
        simplifySpanBuild.append(colorSpan3);

        simplifySpanBuild.append("帮助您了解我们收集、使用、储存和共享个人信息的情况，了解您的相关权利。为了帮您保存下载的应用及识别设备、安全风险，我们需要申请设备权限和设备信息。\n如您同意，请点击下方“同意”按钮以接受我们的服务。");
        textView.setText(simplifySpanBuild.build());
    }

    private GuideAdapter guideAdapter;
    /**
     * One guide page per image. The switch in workPicView handles indexes 0 to 2, so adding a
     * picture needs a matching case.
     */
    private final int[] picArray = new int[]{R.mipmap.yindao1, R.mipmap.yindao2, R.mipmap.yindao3};
    private List<View> viewArray = new ArrayList<>();

    /**
     * Clears viewArray first so repeated calls don't duplicate pages. It then inflates one page
     * per picture, loads the picture and hands the full list to a new GuideAdapter on the pager.
     */
    private void workPicView() {
        viewArray.clear();
        for (int i = 0; i < picArray.length; i++) {
            // No parent is passed, so the root layout parameters from the layout file are not
            // applied at inflation.
            View view = LayoutInflater.from(this).inflate(R.layout.item_guide_btn, null);
            ImageView picView = (ImageView) view.findViewById(R.id.iv_guide);
            switch (i) {
                case 0:
                    ImageView dotView1 = (ImageView) view.findViewById(R.id.dot_01);
                    // Page 0 marks its first dot with dian1, and page 1 marks its second dot.
                    dotView1.setImageResource(R.mipmap.dian1);
                    break;
                case 1:
                    ImageView dotView2 = (ImageView) view.findViewById(R.id.dot_02);
                    dotView2.setImageResource(R.mipmap.dian1);
                    break;
                case 2:
                    // The final page hides the dot row and shows the enter button instead.
                    view.findViewById(R.id.ll_dot).setVisibility(View.GONE);
                    view.findViewById(R.id.btn_activity_guide_enter).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.btn_activity_guide_enter).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Storing the current version code marks the guide as seen for this
                            // version.
                            SharedPrefsUtil.putValue(GuideActivity.this, getString(R.string.show_guide_page), currentVersion);
                            MainActivity.startUp();
                            finish();
                        }
                    });
                    break;
            }
            Glide.with(this).load(picArray[i]).into(picView);
            viewArray.add(view);
        }
        guideAdapter = new GuideAdapter(this.viewArray);
        vpGuide.setAdapter(guideAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields, such as vpGuide, after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected GuideActPresenter createPresenter() {
        return new GuideActPresenter(this);
    }

    @Override
    protected void bindEvent() {

    }


    @Override
    public void setGuideData(GuideEntity groupActEntity) {

    }

}
