/*
 * Links IRegisterActView with RegisterActMode. registerPresenter hands the model's Observable to
 * $subScriber with a subscriber that sends a reply to registerView, and on failure only hides the
 * loading dialog.
 */
package com.GarsaFen.vc.ui.mine.login.register;

import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

//注册
public class RegisterActPresenter extends MartianPersenter<IRegisterActView, RegisterActMode> {

    public RegisterActPresenter(IRegisterActView iView) {
        super(iView);
    }

    public void registerPresenter(String mobile, String type, String password, String smsCode, String openId,
                                  String invitationCode, String source, String nickname, String cardNum, String cityName) {
        $subScriber(model.registerMode(mobile, type, password, smsCode, openId, invitationCode, source, nickname, cardNum, cityName),
                new HttpSubscriber2<ResUserInfoEntity>() {
                    @Override
                    public void onError(Throwable t) {
                        // super runs first so HttpSubscriber2's own error handling still happens,
                        // then the view's loading dialog is hidden.
                        super.onError(t);
                        // When iView is null the callback is skipped instead of throwing.
                        if (iView != null) {
                            iView.dismissLoading();
                        }
                    }

                    @Override
                    public void onNext(ResUserInfoEntity obj) {
                        // The base handling runs before the view gets the user info.
                        super.onNext(obj);
                        if (iView != null) {
                            iView.registerView(obj);
                        }
                    }
                });
    }

    @Override
    protected RegisterActMode createModel() {
        return new RegisterActMode();
    }
}
