/*
 * Passes every login field through to the model, subscribes through the base presenter, and hands
 * the returned user info to the view on success.
 */
package com.GarsaFen.vc.ui.mine.login.login;

import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

public class loginActPresenter extends MartianPersenter<IloginActView, loginActMode> {

    public loginActPresenter(IloginActView iView) {
        super(iView);
    }

    //登录
    public void loginPresenter(String mobile, String password,
                               String smsCode, String type, String openId, String source) {

        // The error handler only defers to HttpSubscriber2 and loginView is never called there, so
        // the view gets no callback for a failed login.
        $subScriber(model.loginMode(mobile, password, smsCode, type, openId, source), new HttpSubscriber2<ResUserInfoEntity>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(ResUserInfoEntity obj) {
                super.onNext(obj);
                // Guards against the view having been cleared before the response arrives.
                if (iView != null) {
                    iView.loginView(obj);
                }
            }
        });
    }

    @Override
    protected loginActMode createModel() {
        return new loginActMode();
    }
}
