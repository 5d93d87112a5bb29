/*
 * Links MineShareView to MineShareModel. createModel supplies the model, and each public method
 * subscribes to one model Observable through $subScriber. getShareInfo passes its result to the
 * view, while getShareResult discards its result.
 */
package com.GarsaFen.vc.ui.activitys.mineshare;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

public class MineSharePresenter extends MartianPersenter<MineShareView, MineShareModel> {


    public MineSharePresenter(MineShareView iView) {
        super(iView);
    }

    @Override
    protected MineShareModel createModel() {
        return new MineShareModel();
    }

    public void getShareInfo() {
        $subScriber(model.getShareInfo(), new HttpSubscriber2<MineShareBean>() {
            @Override
            public void onNext(MineShareBean mineShareBean) {
                // iView is checked because the response can arrive after the view is gone.
                if (iView != null)
                    iView.shareInfo(mineShareBean);
            }

        });
    }

    /**
     * Fires the share-coupon request; the response is received but not used.
     */
    public void getShareResult() {
        $subScriber(model.getShareResult(), new HttpSubscriber2<MineShareBean>() {
            @Override
            public void onNext(MineShareBean mineShareBean) {
            }
        });
    }

}
