/*
 * Drives the mine screen: each public method takes one Observable from MineModel, hands it to
 * $subScriber with an HttpSubscriber2, and forwards the received entity to the matching IMineView
 * method. The view is reached through iView and the model through model, both inherited from
 * MartianPersenter, with createModel supplying the model. Only requestUserInfo does more than
 * update the view, because it also caches profile fields through SpUtils. The methods do not
 * depend on one another and can be called in any order.
 */
package com.GarsaFen.vc.ui.mainfragment.mine;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInSuccessBean;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

public class MinePresenter extends MartianPersenter<IMineView, MineModel> {

    public MinePresenter(IMineView iView) {
        super(iView);
    }

    @Override
    protected MineModel createModel() {
        return new MineModel();
    }

    public void requestUserInfo() {

        $subScriber(model.personInfoModel(), new HttpSubscriber2<ResUserInfoEntity>() {
            @Override
            public void onNext(ResUserInfoEntity resUserInfoEntity) {
                super.onNext(resUserInfoEntity);
                // Eight profile fields are saved under string-resource keys before the view is
                // told, so code that reads SpUtils after getUserInfo sees the new values; tel is
                // stored under the mobile_num key.
                SpUtils.putString2(R.string.uid, resUserInfoEntity.uid);
                SpUtils.putString2(R.string.name, resUserInfoEntity.name);
                SpUtils.putString2(R.string.headImage, resUserInfoEntity.headImage);
                SpUtils.putString2(R.string.gender, resUserInfoEntity.gender);
                SpUtils.putString2(R.string.birthday, resUserInfoEntity.birthday);
                SpUtils.putString2(R.string.memberScore, resUserInfoEntity.memberScore);
                SpUtils.putString2(R.string.memberNum, resUserInfoEntity.memberNum);
                SpUtils.putString2(R.string.mobile_num, resUserInfoEntity.tel);
                // When iView is null the view is skipped, but the preferences above have already
                // been written.
                if (iView != null){
                    iView.getUserInfo(resUserInfoEntity);
                }
            }
        });
    }


    public void requestShowMine(){
        $subScriber(model.showMineModel(), new HttpSubscriber2<ResMineEntity>() {
            @Override
            public void onNext(ResMineEntity resMineEntity) {
                super.onNext(resMineEntity);
                if (iView != null) {
                    iView.getShowMine(resMineEntity);
                }
            }
        });
    }

    public void isAuthentication(){
        $subScriber(model.isAuthentication(), new HttpSubscriber2<IsAuthenticationEntity>() {
            @Override
            public void onNext(IsAuthenticationEntity resMineEntity) {
                // Unlike requestUserInfo and requestShowMine, this handler and the ones below do
                // not call super.onNext before passing the entity on.
                if (iView != null) {
                    iView.isAuthentication(resMineEntity);
                }
            }
        });
    }

    public void getCheckStatus(){
        $subScriber(model.getCheckStatus(), new HttpSubscriber2<CheckInSuccessBean>() {
            @Override
            public void onNext(CheckInSuccessBean resMineEntity) {
                if (iView != null) {
                    iView.getCheckStatus(resMineEntity);
                }
            }
        });
    }

    public void isOpen(){
        $subScriber(model.isOpen(), new HttpSubscriber2<IsOpenEntity>() {
            @Override
            public void onNext(IsOpenEntity resMineEntity) {
                if (iView != null) {
                    iView.isOpen(resMineEntity);
                }
            }
        });
    }

    public void isCouponCertification(){
        $subScriber(model.isCouponCertification(), new HttpSubscriber2<isCertificationBean>() {
            @Override
            public void onNext(isCertificationBean resMineEntity) {
                if (iView != null) {
                    iView.isCouponCertification(resMineEntity);
                }
            }
        });
    }

    public void toCouponCertification(String phone){
        // The phone number is sent as the only entry, under the key username; a null phone is
        // stored as is, because HashMap accepts null values.
        Map<String, String> map = new HashMap<>();
        map.put("username",phone);
        $subScriber(model.toCouponCertification(map), new HttpSubscriber2<isCertificationBean>() {
            @Override
            public void onNext(isCertificationBean resMineEntity) {
                if (iView != null) {
                    iView.toCouponCertification(resMineEntity);
                }
            }
        });
    }

}
