/*
 * Shows commission amounts and counts, and lets the user request a withdrawal or open related
 * screens. bindEvent asks the presenter for the details. When they arrive,
 * partTimeDistributionDetail fills the text views and stores status and sureWithdrawn. The tixian
 * click handler then reads those two fields to choose between a toast and presenter.applyRecord.
 * After a request succeeds, the presenter calls applyRecord here, which loads the details again so
 * the amounts and the tixian button show the server's new answer.
 */
package com.GarsaFen.vc.ui.mine.generalize.details;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.ui.activitys.promote.qr.PromoteQrActivity;
import com.GarsaFen.vc.ui.mine.generalize.bill.BillActivity;
import com.GarsaFen.vc.ui.mine.generalize.statistics.StatisticsActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ToastUtils;

public class GeneralizeDetailsActivity extends BaseActivity<GeneralizeDetailsPresenter> implements IGeneralizeDetailsView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tixian)
    TextView tixian;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_zhangdan)
    TextView tvZhangdan;
    @BindView(R.id.ll_promotion_code)
    LinearLayout llPromotionCode;
    @BindView(R.id.tv_zhuce_num)
    TextView tvZhuceNum;
    @BindView(R.id.ll_zhuce)
    LinearLayout llZhuce;
    @BindView(R.id.tv_xiadan_num)
    TextView tvXiadanNum;
    @BindView(R.id.ll_xiadan)
    LinearLayout llXiadan;
    /**
     * Copied from the last loaded details. It is 0 until the first response, so an early click on
     * tixian goes on to the amount check.
     */
    private int status;
    /**
     * The amount sent as the money parameter. It starts as "0", so a click before the details load
     * shows the zero-commission toast and sends no request.
     */
    private String sureWithdrawn ="0";
    @Override
    public void applyRecord() {
        // Called by the presenter after a withdrawal request succeeds. Reloading here refreshes
        // status, so the button label and background follow the server's state.
        presenter.partTimeDistributionDetail();
    }

    @Override
    protected void bindEvent() {
        this.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        // First load of the details. Until it returns, status and sureWithdrawn keep their
        // defaults.
        presenter.partTimeDistributionDetail();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_generalize_details);

        // From Lollipop on, the status bar is made transparent and the layout extends under it.
        // KitKat gets a translucent status bar instead. Older versions keep the system default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBar(this);

    }

    @OnClick({R.id.img_back, R.id.tixian, R.id.tv_zhangdan, R.id.ll_promotion_code, R.id.ll_zhuce, R.id.ll_xiadan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tixian:
                // Status 2 stops a repeat request. Only a toast is shown and the presenter is not
                // called.
                if (status == 2) {
                    ToastUtils.showToast("您已申请提现，请等待客服处理");

                } else {
                    // This is a plain text comparison, so only the exact string "0" counts as
                    // nothing to withdraw. For example, "0.00" is not equal to "0" and would still
                    // be sent to presenter.applyRecord.
                    if ("0".equals(sureWithdrawn)) {
                        ToastUtils.showToast("您目前可提现佣金为0，您推广的用户交易完成之后，就可以得佣金哦！");
                    } else {
                        presenter.applyRecord(sureWithdrawn);
                    }

                }
                break;
            case R.id.tv_zhangdan:
                ActivityLauncher.startActivity(BillActivity.class);
                break;
            case R.id.ll_promotion_code:
                ActivityLauncher.startActivity(PromoteQrActivity.class);
                break;
            case R.id.ll_zhuce:
                // The two statistics entries differ only in the first argument and the title. The
                // second argument and the two empty strings are the same in both.
                StatisticsActivity.StatrtUp(1, 2, "", "", "注册统计");


                break;
            case R.id.ll_xiadan:
                StatisticsActivity.StatrtUp(2, 2, "", "", "下单统计");
                break;
        }
    }

    @Override
    public void partTimeDistributionDetail(GeneralizeDetailsEntity generalizeDetailsEntity) {
        // On a failed load the presenter passes a blank entity rather than null. That entity still
        // reaches the code below with null strings, zero counts and status 0.
        if(generalizeDetailsEntity!=null){
            tvTitle.setText(generalizeDetailsEntity.getTime());
            tvMoney.setText(generalizeDetailsEntity.getSureWithdrawn());
            tvMoney2.setText(generalizeDetailsEntity.getAlreadyWithdrawn());
            // The int is joined to a string on purpose: setText(int) would treat the number as a
            // string resource id instead of text to display.
            tvZhuceNum.setText(""+generalizeDetailsEntity.getAll_extension());
            tvXiadanNum.setText(""+generalizeDetailsEntity.getAllOrderNumber());
            status = generalizeDetailsEntity.getStatus();
            // A null or empty amount becomes "0", so the zero-commission toast applies to it as
            // well.
            sureWithdrawn = generalizeDetailsEntity.getSureWithdrawn() == null || generalizeDetailsEntity.getSureWithdrawn().isEmpty() ? "0" : generalizeDetailsEntity.getSureWithdrawn();
            // Only status 1 gets the kedian background and red text. Every other value, 0, 2 or
            // anything else, gets the other background with white text, and only 2 also changes
            // the label.
            if(generalizeDetailsEntity.getStatus()==1){
                tixian.setText("提现");
                tixian.setBackgroundResource(R.mipmap.kedian);
                tixian.setTextColor(Color.parseColor("#DF4728"));
            }else {
                if(generalizeDetailsEntity.getStatus()==2){
                    tixian.setText("已申请提现");
                }else{
                    tixian.setText("提现");
                }

                tixian.setBackgroundResource(R.mipmap.yitixianbeijing);
                tixian.setTextColor(Color.parseColor("#FFFFFF"));

            }

        }

    }

    @Override
    protected GeneralizeDetailsPresenter createPresenter() {
        return new GeneralizeDetailsPresenter(this);
    }
}
