/*
 * Runs the code-check request from VerificationCodeActMode through MartianPersenter's $subScriber
 * and passes the outcome to the view: the VerificationCode object on success, or the error's
 * message on failure. Each callback first calls the HttpSubscriber2 default, then checks iView for
 * null before using it.
 */
package com.GarsaFen.vc.ui.mine.login.verificationcode;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

public class VerificationCoderActPresenter extends MartianPersenter<IVerificationCodeActView, VerificationCodeActMode> {
    public VerificationCoderActPresenter(IVerificationCodeActView iView) {
        super(iView);
    }

    @Override
    protected VerificationCodeActMode createModel() {
        return new VerificationCodeActMode();
    }

    public void verificationCode(String type,String verificationCode,String phone) {
        $subScriber(model.verificationCodeMode(type, verificationCode,phone), new HttpSubscriber2<VerificationCode>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null)
                    iView.verificationCodeView(e.getMessage());
            }

            @Override
            public void onNext(VerificationCode verificationCode) {
                super.onNext(verificationCode);
                if (iView != null)
                    iView.verificationCodeView(verificationCode);
            }
        });
    }
}
