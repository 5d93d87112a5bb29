/*
 * Requests the advert list through AdvertMode and hands each list that arrives to the IAdvertView.
 * Errors go only to the base HttpSubscriber2 handling and never reach the view.
 */
package com.GarsaFen.vc.ui.publicpage.advertactivity;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.List;

class AdvertActPresenter extends MartianPersenter<IAdvertView,AdvertMode> {

    public AdvertActPresenter(IAdvertView iView) {
        super(iView);
    }

    @Override
    protected AdvertMode createModel() {
        // The instance returned here is the one that getAdvertData reads as model.
        return new AdvertMode();
    }

    public void getAdvertData(){
        $subScriber(model.getAdvertData(), new HttpSubscriber2<List<AdvertEntity>>() {
            @Override
            public void onError(Throwable e) {
                // Only the base handling runs, so the view gets no callback on failure.
                super.onError(e);
            }

            @Override
            public void onNext(List<AdvertEntity> entity) {
                super.onNext(entity);
                // Each emitted list is handed to the view as it arrives.
                iView.setAdvertData(entity);
            }
        });
    }

}
