/*
 * Shows a points redemption summary and submits it. bindEvent reads the product and quantity from
 * the intent and shows the per-item points and the total. On submit it sends goodsId and nums
 * through ShoppingApiCalls.integralSubmitOrder, with the loading dialog up until the reply
 * arrives. Success shows a toast and closes the screen; an error only dismisses the loading dialog
 * and leaves the user on the page.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order;

import android.os.Bundle;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.GarsaFen.vc.ui.product.details.score.ProductDetailsScoreEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.ToastUtils;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Confirms a points product redemption: the "productDetails" product times "nums", paid in
 * points through cart/integralSubmitOrder.
 */
public class IntegralSubmitOrderActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integral_submit_order);
    }

    @Override
    protected void bindEvent() {
        ProductDetailsScoreEntity product = (ProductDetailsScoreEntity) getIntent().getSerializableExtra("productDetails");
        // Defaults to one item when the extra is absent.
        int nums = getIntent().getIntExtra("nums", 1);
        ((TextView) findViewById(R.id.tv_title)).setText("确认兑换");
        ((TextView) findViewById(R.id.tv_name)).setText(product.goodsName);
        ((TextView) findViewById(R.id.tv_score)).setText(product.score + "积分 x" + nums);
        // A null or empty score counts as 0 points. Example: score "150" with nums 3 shows a total
        // of 450 points.
        int score = product.score == null || product.score.isEmpty() ? 0 : Integer.parseInt(product.score);
        ((TextView) findViewById(R.id.tv_total)).setText("合计：" + score * nums + "积分");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("goodsId", product.goodsId);
            // The quantity is sent as a decimal string, because the params map holds only strings.
            map.put("nums", String.valueOf(nums));
            showLoading();
            ShoppingApiCalls.integralSubmitOrder(new SimpleHttpCallback<Object>() {
                @Override
                public void onNext(Object o) {
                    dismissLoading();
                    ToastUtils.showToast("兑换成功");
                    finish();
                }

                @Override
                public void onError(int code, String msg) {
                    dismissLoading();
                }
            }, map);
        });
    }

    @Override
    protected MartianPersenter createPresenter() {
        return null;
    }
}
