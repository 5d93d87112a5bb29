/*
 * Presenter for the welcome screen. It subscribes to the model's advert and service-state streams
 * through the base presenter's $subScriber helper and forwards each result to the view. Errors get
 * only HttpSubscriber2's default handling.
 */
package com.GarsaFen.vc.ui.publicpage.welcomeactivity;

import com.GarsaFen.vc.ui.publicpage.advertactivity.AdvertEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.List;

public class WelcomeActPresenter extends MartianPersenter<IWelcomeActView,WelcomeActMode> {

    public WelcomeActPresenter(IWelcomeActView iView) {
        super(iView);
    }

    public void getAdDatas() {
        $subScriber(model.getAdDatas(), new HttpSubscriber2<List<AdvertEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(List<AdvertEntity> datas) {
                super.onNext(datas);
                // Skips the update when no view is attached at the moment the response arrives.
                if (iView!=null) iView.setAdDatas(datas);
            }
        });

    }
    public void getServiceState() {
        $subScriber(model.getServiceState(), new HttpSubscriber2<ServiceStateEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(ServiceStateEntity data) {
                super.onNext(data);
                if (iView!=null) iView.setWelcomeData(data);
            }
        });

    }

    @Override
    protected WelcomeActMode createModel() {
        // Supplies the WelcomeActMode that both request methods read through the model field.
        return new WelcomeActMode();
    }
}
