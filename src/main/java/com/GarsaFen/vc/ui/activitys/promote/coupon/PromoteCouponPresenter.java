/*
 * Builds paging parameters, subscribes to the model's coupon request and passes each result list
 * to the view.
 */
package com.GarsaFen.vc.ui.activitys.promote.coupon;

import com.GarsaFen.vc.ui.activitys.promote.mine.PromoteMineBean;
import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PromoteCouponPresenter extends MartianPersenter<PromoteCouponView, PromoteCouponModel> {

    PromoteCouponPresenter(PromoteCouponView iView) {
        super(iView);
    }

    public void promoteMineInfo(int page) {
        // Each request asks for 10 items at the given 1-based page index.
        Map<String, String> map = new HashMap<>(2);
        map.put("pageindex", String.valueOf(page));
        map.put("pagesize", "10");
        $subScriber(model.promoteCoupon(map), new HttpSubscriber2<List<PromoteMineBean.CouponBean>>() {
            @Override
            public void onNext(List<PromoteMineBean.CouponBean> beans) {
                // Checks that the view is still attached before calling back into it.
                if (iView != null) {
                    iView.getCoupons(beans);
                }
            }
        });
    }

    @Override
    protected PromoteCouponModel createModel() {
        return new PromoteCouponModel();
    }
}
