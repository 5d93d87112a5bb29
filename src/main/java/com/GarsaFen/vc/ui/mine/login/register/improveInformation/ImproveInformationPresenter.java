/*
 * Runs the user-info request through the model and, on a response, tells the view to finish. The
 * model's Observable is handed to $subScriber with an HttpSubscriber2 whose onNext calls
 * iView.completeUserInfo after the superclass handling.
 */
package com.GarsaFen.vc.ui.mine.login.register.improveInformation;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

public class ImproveInformationPresenter extends MartianPersenter<IImproveInformationView, ImproveInformationMode> {
    public ImproveInformationPresenter(IImproveInformationView iView) {
        super(iView);
    }

    public void completeUserInfo(String cuponId,String realName ,String sex,String birthday){
        $subScriber(model.completeUserInfo(cuponId,realName,sex,birthday),new HttpSubscriber2<Object>(){

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(Object response) {
                super.onNext(response);
                // iView is checked for null before the callback, so a missing view only skips the
                // success handling.
                if (iView!=null) {
                    iView.completeUserInfo();
                }
            }
        });
    }

    @Override
    protected ImproveInformationMode createModel() {
        return new ImproveInformationMode();
    }
}
