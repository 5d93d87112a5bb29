/*
 * Runs the version check for the about screen and reports the outcome to AcAboutView. A result
 * goes to bindAcAboutData and a failure goes to workAcAboutFail.
 */
package com.GarsaFen.vc.ui.mine.about;

import com.GarsaFen.vc.common.util.FastClickUtils;
import com.GarsaFen.vc.ui.mainactivity.SystemVersionEntity;
import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

public class AcAboutPresenter extends MartianPersenter<AcAboutView, AcAboutMode> {
    public AcAboutPresenter(AcAboutView view) {
        super(view);
    }

    @Override
    protected AcAboutMode createModel() {
        return new AcAboutMode();
    }

    public void verifyAcAbout() {
        // Calls that FastClickUtils flags as too quick return early, so repeated presses do not
        // start duplicate requests.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        $subScriber(model.verifyAcAbout(), new HttpSubscriber2<SystemVersionEntity>() {
            @Override
            public void onError(Throwable e) {
                // In both handlers, HttpSubscriber2's own handling runs first and the view is told
                // afterwards.
                super.onError(e);
                iView.workAcAboutFail();
            }

            @Override
            public void onNext(SystemVersionEntity apiResult) {
                super.onNext(apiResult);
                iView.bindAcAboutData(apiResult);
            }
        });
    }

}
