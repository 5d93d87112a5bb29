/*
 * Connects the model's Observables to the view. Each public method subscribes through $subScriber
 * with an HttpSubscriber2. On each result, the method calls super.onNext and then forwards the
 * value to the matching PopUpWindowsView method.
 */
package com.GarsaFen.vc.ui.mainactivity.popUpWindows;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.List;

public class PopUpWindowsPresenter extends MartianPersenter<PopUpWindowsView, PopUpWindowsMode> {
    public PopUpWindowsPresenter(PopUpWindowsView iView) {
        super(iView);
    }

    @Override
    protected PopUpWindowsMode createModel() {
        return new PopUpWindowsMode();
    }

    public void getUserRealInfo() {
        $subScriber(model.getUserRealInfo(), new HttpSubscriber2<UserRealInfo>() {
            @Override
            public void onNext(UserRealInfo s) {
                super.onNext(s);
                iView.getUserRealInfo(s);
            }
        });
    }

    public void getPopUpWindows() {
        $subScriber(model.getPopUpWindows(), new HttpSubscriber2<List<PopUpWindowsEntity>>() {
            @Override
            public void onNext(List<PopUpWindowsEntity> s) {
                super.onNext(s);
                iView.getPopUpWindows(s);
            }
        });
    }

}
