/*
 * Asks GetPhoneModel for the hotline data and passes the result to the view. On an error the view
 * is still called, with an empty GetPhoneEntity, so it hears back on both success and failure.
 */
package com.GarsaFen.vc.ui.mine.setting.get_phone;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

public class GetPhonePresenter extends MartianPersenter<IGetPhoneView, GetPhoneModel> {

    public GetPhonePresenter(IGetPhoneView view) {
        super(view);
    }

    public void telephonePresnter() {

        $subScriber(model.telephoneModel(), new HttpSubscriber2<GetPhoneEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The empty entity has null hotline and service, so the view must handle null
                // fields on this path.
                iView.telephoneView(new GetPhoneEntity());

            }

            @Override
            public void onNext(GetPhoneEntity getPhoneEntity) {
                super.onNext(getPhoneEntity);

                iView.telephoneView(getPhoneEntity);

            }
        });
    }

    @Override
    protected GetPhoneModel createModel() {
        return new GetPhoneModel();
    }

}
