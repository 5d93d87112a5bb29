/*
 * Runs the distributor check through the model and delivers the result to the attached view.
 */
package com.GarsaFen.vc.ui.activitys.promote;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

public class PromotePresenter extends MartianPersenter<IPromoteView, PromoteModel> {
    public PromotePresenter(IPromoteView iView) {
        super(iView);
    }

    public void isDistributor() {
        // $subScriber ties the subscription to this presenter, and HttpSubscriber2 handles the
        // error path.
        $subScriber(model.isDistributor(), new HttpSubscriber2<PromoteBean>() {
            @Override
            public void onNext(PromoteBean bean) {
                // The view may already be detached when the reply arrives, so it is checked before
                // being called.
                if (iView != null) {
                    iView.isDistributor(bean);
                }
            }
        });
    }

    @Override
    protected PromoteModel createModel() {
        return new PromoteModel();
    }
}
