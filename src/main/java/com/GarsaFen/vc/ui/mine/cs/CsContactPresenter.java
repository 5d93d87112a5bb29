/*
 * Links the contact screen to its model. requestCsContantUrlPresenter subscribes to the model's
 * request through $subScriber and hands each loaded entity to the view's getCsContantView, which
 * builds the tabs.
 */
package com.GarsaFen.vc.ui.mine.cs;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

public class CsContactPresenter extends MartianPersenter<ICsContactView,CsContactModel> {


    public CsContactPresenter(ICsContactView iView) {
        super(iView);
    }

    @Override
    protected CsContactModel createModel() {
        return new CsContactModel();
    }

    public void requestCsContantUrlPresenter(){
        $subScriber(model.requetCsConstantModel(), new HttpSubscriber2<CsContactEntity>() {
            @Override
            public void onNext(CsContactEntity o) {
                super.onNext(o);
                iView.getCsContantView(o);
            }
        });
    }

}
