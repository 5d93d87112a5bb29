/*
 * Subscribes to the model's QR Observable through $subScriber and hands the result to the view's
 * qrCodeSuccess.
 */
package com.GarsaFen.vc.ui.activitys.promote.qr;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

class PromoteQrPresenter extends MartianPersenter<PromoteQrView, PromoteQrModel> {

    PromoteQrPresenter(PromoteQrView iView) {
        super(iView);
    }

    public void promoteQrCode() {
        $subScriber(model.promoteQrCode(), new HttpSubscriber2<PromoteQrBean>() {
            @Override
            public void onNext(PromoteQrBean bean) {
                // If iView is null, the result is dropped without any call to the view.
                if (iView != null) {
                    iView.qrCodeSuccess(bean);
                }
            }
        });
    }

    @Override
    protected PromoteQrModel createModel() {
        return new PromoteQrModel();
    }
}
