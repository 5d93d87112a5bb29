/*
 * Presenter for the cancellation screens. It builds request parameters, subscribes to the model's
 * Observables through $subScriber, and forwards each successful result to the view. Failures go to
 * HttpSubscriber2's own handling, not to the view.
 */
package com.GarsaFen.vc.ui.mine.setting.zx;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

public class CancellationAccountPresenter extends MartianPersenter<CancellationAccountView, CancellationAccountModel> {
    public CancellationAccountPresenter(CancellationAccountView iView) {
        super(iView);
    }

    @Override
    protected CancellationAccountModel createModel() {
        return new CancellationAccountModel();
    }


    /**
     * 注销账户 本人 member_cards
     */
    public void cancelAccount(String member_cards, String code) {
        // The server reads these exact keys: the card identifier and the SMS code typed by the
        // user.
        Map<String, String> map = new HashMap<>();
        map.put("member_cards", member_cards);
        map.put("sms_code", code);
        $subScriber(model.cancelAccount(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object o) {
                // The base onNext runs before the view callback, so HttpSubscriber2's shared
                // success handling comes first.
                super.onNext(o);
                iView.cancelAccount();
            }
        });
    }

    public void cancelAccountValidate() {
        $subScriber(model.cancelAccountValidate(), new HttpSubscriber2<CancelAccountValidateBean>() {
            @Override
            public void onNext(CancelAccountValidateBean zxAccountValidateBean) {
                super.onNext(zxAccountValidateBean);
                iView.cancelAccountValidate(zxAccountValidateBean);
            }
        });
    }
}
