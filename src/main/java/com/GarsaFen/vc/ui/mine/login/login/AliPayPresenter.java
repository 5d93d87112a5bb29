/*
 * Drives two Alipay steps: fetching a sign string, then sending an authCode to obtain user info.
 * Both methods report back to the view on success and on failure, using fallback values on error.
 */
package com.GarsaFen.vc.ui.mine.login.login;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

public class AliPayPresenter extends MartianPersenter<IAliPayActView, AliPayMode> {

    public AliPayPresenter(IAliPayActView iView) {
        super(iView);
    }

    public void getAlipaySignPresenter() {
        Map<String, String> map = new HashMap<>();
        $subScriber(model.getAlipaySignMode(), new HttpSubscriber2<String>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (iView != null) {
                    // An empty string marks failure, so the view has to check for it before using
                    // the sign.
                    iView.getAlipaySign("");
                }
            }

            @Override
            public void onNext(String obj) {
                super.onNext(obj);
                if (iView != null) {
                    iView.getAlipaySign(obj);
                }
            }
        });
    }

    /**
     * authCode is the only parameter sent; a null value is still put into the map.
     */
    public void getAlipayUserinfoPresenter(String authCode) {
        Map<String, String> map = new HashMap<>();
        map.put("authCode", authCode);
        $subScriber(model.getAlipayUserinfoMode(map), new HttpSubscriber2<AliPayUserinfoEntity>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (iView != null) {
                    // On failure null is passed, so the view's handler must accept null.
                    iView.getAlipayUserinfo(null);
                }
            }

            @Override
            public void onNext(AliPayUserinfoEntity obj) {
                super.onNext(obj);
                if (iView != null) {
                    iView.getAlipayUserinfo(obj);
                }
            }
        });
    }


    @Override
    protected AliPayMode createModel() {
        return new AliPayMode();
    }
}
