/*
 * Runs the password-change Observable from the model and hands the returned token entity to the
 * view.
 */
package com.GarsaFen.vc.ui.mine.login.changePsw;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

public class ChangePswActPresenter extends MartianPersenter<IChangePswActView, ChangePswActMode> {

    public ChangePswActPresenter(IChangePswActView iView) {
        super(iView);
    }

    public void modifyPswPresenter(String psw,String newPsw) {
        // The error handler only defers to HttpSubscriber2, so the view hears nothing about a
        // failed change.
        $subScriber(model.modifyPswMode(psw,newPsw), new HttpSubscriber2<TokenEntity>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(TokenEntity obj) {
                super.onNext(obj);
                // Guards against the view having been cleared before the response arrives.
                if (iView != null) {
                    iView.modifyPswView(obj);
                }
            }
        });
    }

    @Override
    protected ChangePswActMode createModel() {
        return new ChangePswActMode();
    }
}
