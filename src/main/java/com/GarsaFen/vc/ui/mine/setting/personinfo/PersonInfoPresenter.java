/*
 * Each public method sends one user-info field through update. update posts a one-entry map via
 * the model. On success it writes the same value to the preference keyed by the matching string
 * resource, then passes the reply to the view; on error it hides the loading indicator.
 */
package com.GarsaFen.vc.ui.mine.setting.personinfo;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改个人信息 (mine/updateUserInfo), one field a request; on success the sent value is stored, and
 * the view refreshes from the stored values.
 */
public class PersonInfoPresenter extends MartianPersenter<IPersonInfoView, PersonInfoModel> {
    public PersonInfoPresenter(IPersonInfoView iView) {
        super(iView);
    }

    @Override
    protected PersonInfoModel createModel() {
        return new PersonInfoModel();
    }

    public void requestUdpateNamePresenter(String name) {
        update("name", name, R.string.name);
    }

    public void requestUdpateGenderPresenter(String gender) {
        update("gender", gender, R.string.gender);
    }

    public void requestUdpateHeadImagePresenter(String headImage) {
        update("headImage", headImage, R.string.headImage);
    }

    /**
     * key is the request parameter and prefKey the string resource used as the storage key. For
     * example, requestUdpateGenderPresenter("1") sends {gender=1} and stores "1" under
     * R.string.gender.
     */
    private void update(String key, String value, int prefKey) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        iView.showLoading();
        $subScriber(model.updateInfoModel(map), new HttpSubscriber2<ResUserInfoEntity>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The view may have been detached before the reply arrived, hence the null check.
                if (iView != null) iView.dismissLoading();
            }

            @Override
            public void onNext(ResUserInfoEntity obj) {
                super.onNext(obj);
                // What is stored is the value that was sent, not anything read from obj.
                SpUtils.putString2(prefKey, value);
                if (iView != null) iView.respUpdateUserInfoView(obj);
            }
        });
    }
}
