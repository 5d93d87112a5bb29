package com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder.pay;

import android.os.Bundle;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.details.IntegralOrderDetailsActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.list.IntegralOrderlistActivity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.ActivityLauncher;

import org.greenrobot.eventbus.EventBus;

/**
 * Success page of a points-only exchange (extras "orderID", "orderType" "1"): the order has no cash
 * part, so nothing is paid here. The caller gets RESULT_OK and the exchange records refresh.
 */
public class IntegralPaySuccessActivity extends BaseActivity {

    @Override
    protected MartianPersenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integral_pay_success);
    }

    @Override
    protected void bindEvent() {
        String orderID = getIntent().getStringExtra("orderID");
        setResult(RESULT_OK);
        EventBus.getDefault().post(new IntegralOrderlistActivity.IntegralOrderlistRefresh());
        $clicks(R.id.img_back, v -> finish());
        $clicks(R.id.tv_back, v -> finish());
        $clicks(R.id.tv_order, v -> {
            ActivityLauncher.startActivity(IntegralOrderDetailsActivity.class, intent -> intent.putExtra("order_id", orderID));
            finish();
        });
    }
}
