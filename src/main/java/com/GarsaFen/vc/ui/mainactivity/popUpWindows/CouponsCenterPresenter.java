/*
 * Presenter that fetches coupon details for a pop-up. couponsCenter sends the ids under the key
 * coupons_ids through PopUpWindowsMode. It then hands the returned list, together with the
 * unchanged PopUpWindowsEntity it was given, to CouponsCenterView. Carrying the entity through
 * gives the view the exact pair that MainDialog's constructor takes.
 */
package com.GarsaFen.vc.ui.mainactivity.popUpWindows;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsCenterPresenter extends MartianPersenter<CouponsCenterView, PopUpWindowsMode> {
    public CouponsCenterPresenter(CouponsCenterView iView) {
        super(iView);
    }

    @Override
    protected PopUpWindowsMode createModel() {
        return new PopUpWindowsMode();
    }

    public void couponsCenter(String cou_ids,PopUpWindowsEntity popUpWindowsEntity) {
        Map<String, String> map = new HashMap<>();
        map.put("coupons_ids", cou_ids);
        $subScriber(model.couponsCenter(map), new HttpSubscriber2<List<CouponsCenterEntity>>() {
            @Override
            public void onNext(List<CouponsCenterEntity> couponsCenterEntities) {
                super.onNext(couponsCenterEntities);
                // Only onNext is overridden, so on failure the view gets no couponsCenter call.
                iView.couponsCenter(couponsCenterEntities,popUpWindowsEntity);
            }
        });
    }
}
