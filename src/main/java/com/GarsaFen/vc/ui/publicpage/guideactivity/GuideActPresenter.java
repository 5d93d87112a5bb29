/*
 * Presenter for the guide screen. It subscribes to the model's guide data stream through the base
 * presenter's $subScriber helper and passes each received entity to the view through setGuideData.
 * Errors are left to HttpSubscriber2's default handling.
 */
package com.GarsaFen.vc.ui.publicpage.guideactivity;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

public class GuideActPresenter extends MartianPersenter<IGuideActView,GuideActMode> {

    public GuideActPresenter(IGuideActView iView) {
        super(iView);
    }

    public void getGuideData(){
        $subScriber(model.getGuideData(),new HttpSubscriber2<GuideEntity>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(GuideEntity guideEntity) {
                super.onNext(guideEntity);
                // The view is updated after the superclass handler has run.
                iView.setGuideData(guideEntity);
            }
        });

    }

    @Override
    protected GuideActMode createModel() {
        // Supplies the GuideActMode that getGuideData reads through the model field.
        return new GuideActMode();
    }
}
