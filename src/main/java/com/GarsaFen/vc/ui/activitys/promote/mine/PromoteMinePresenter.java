/*
 * Subscribes to the model's promote-mine Observable through $subScriber and hands each result to
 * the view's sendInfo.
 */
package com.GarsaFen.vc.ui.activitys.promote.mine;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

class PromoteMinePresenter extends MartianPersenter<PromoteMineView, PromoteMineModel> {
    PromoteMinePresenter(PromoteMineView iView) {
        super(iView);
    }

    public void promoteMineInfo() {
        $subScriber(model.promoteMineInfo(), new HttpSubscriber2<PromoteMineBean>() {
            @Override
            public void onNext(PromoteMineBean bean) {
                // Delivery is skipped when iView is null, so a late result is dropped instead of
                // throwing.
                if (iView != null)
                    iView.sendInfo(bean);
            }
        });
    }

    @Override
    protected PromoteMineModel createModel() {
        return new PromoteMineModel();
    }
}
