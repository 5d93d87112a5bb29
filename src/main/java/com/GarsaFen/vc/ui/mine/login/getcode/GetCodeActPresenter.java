/*
 * Requests a verification code through the model while a loading indicator is shown, then tells
 * the view that the code was sent.
 */
package com.GarsaFen.vc.ui.mine.login.getcode;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

//获取验证码
public class GetCodeActPresenter extends MartianPersenter<IGetCodeActView, GetCodeActMode> {

    public GetCodeActPresenter(IGetCodeActView iView) {
        super(iView);
    }

    public void sendVerificationCodePresenter(String phone, String type,String source) {
        // The loading indicator is shown before subscribing. Both handlers below dismiss it, so it
        // closes on either outcome as long as the view is still set.
        iView.showLoading();
        $subScriber(model.sendVerificationCodeMode(phone, type,source), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (iView != null) {
                    iView.dismissLoading();
                }
            }

            @Override
            public void onNext(Object obj) {
                super.onNext(obj);
                if (iView != null) {
                    // The view is notified first and the indicator is dismissed after.
                    iView.sendVerificationCodeView();
                    iView.dismissLoading();
                }
            }
        });
    }

    @Override
    protected GetCodeActMode createModel() {
        return new GetCodeActMode();
    }

}
