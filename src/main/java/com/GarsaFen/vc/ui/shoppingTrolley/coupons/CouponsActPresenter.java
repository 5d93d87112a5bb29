/*
 * Connects the coupon screen to its model: each method subscribes to one model Observable through
 * $subScriber and routes the outcome to the view, checking that the view is still set before
 * calling it.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.coupons;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.List;

public class CouponsActPresenter extends MartianPersenter<ICouponsActView, CouponsActMode> {
    public CouponsActPresenter(ICouponsActView iView) {
        super(iView);
    }

    @Override
    protected CouponsActMode createModel() {
        return new CouponsActMode();
    }

    public void couponsListPresenter(final String commodityID) {
        $subScriber(model.couponsListMode(commodityID), new HttpSubscriber2<List<CouponsEntity>>() {
            @Override
            public void onNext(List<CouponsEntity> couponsEntity) {
                super.onNext(couponsEntity);
                if (iView != null) {
                    iView.couponsListView(couponsEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) {
                    // A failed load still calls couponsListView, with an empty list, so the screen
                    // shows no coupons instead of waiting on a result that never comes.
                    iView.couponsListView(new ArrayList<CouponsEntity>());
                }
            }
        });
    }

    public void getCouponsPresenter(final String commodityID, String couponsID) {
        $subScriber(model.getCouponsMode(commodityID, couponsID), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                if (iView != null) {
                    iView.getCouponsView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the base failure handling runs here; the view is not told, so the sheet
                // stays open.
                super.onError(e);

            }
        });
    }

}
