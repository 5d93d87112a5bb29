/*
 * Sits between the check-in screen and CheckInModel. Each public method builds any request
 * parameters, subscribes to the matching model Observable through $subScriber, and hands the
 * result to the view. Every handler first checks that the view is still attached, because a
 * response can arrive after the screen has gone.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.home;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckInPresenter extends MartianPersenter<CheckInView, CheckInModel> {

    public CheckInPresenter(CheckInView iView) {
        super(iView);
    }

    @Override
    protected CheckInModel createModel() {
        return new CheckInModel();
    }
    /**
     * inBean is not used in the request. It is handed to the view alongside the freshly fetched
     * status, so both arrive in one call.
     */
    public void checkInInfo(CheckInSuccessBean inBean){
         $subScriber(model.checkInInfo(), new HttpSubscriber2<CheckInBean>(){
             @Override
             public void onNext(CheckInBean out) {
                 if (null!=iView){
                     iView.sendCheckInInfo(out,inBean);
                 }
             }
         });
    }

    public void getRecommend(){
        Map<String, String> value = new HashMap<>();
        value.put("type","7");
        // Latitude and longitude are read from CApp's static fields at call time, so the values in
        // use at that moment are sent.
        value.put("latitude", CApp.latitude);
        value.put("longitude", CApp.longitude);
        $subScriber(model.recommdGoodsModel(value), new HttpSubscriber2<List<RecommendDIY.Recommend>>() {
            @Override
            public void onNext(List<RecommendDIY.Recommend> value) {
                if (null!=iView){
                    iView.sendGoodsList(value);
                }
            }
        });
    }

    /**
     * type is captured by the anonymous subscriber and echoed back to the view with the result, so
     * the view knows which kind of check-in succeeded.
     */
    public void setCheckIn(final String type, String date){
        Map<String, String> body = new HashMap<>();
        body.put("signType", type);
        body.put("signTime", date);

        $subScriber(model.setCheckIn(body), new HttpSubscriber2<CheckInSuccessBean>() {
            @Override
            public void onNext(CheckInSuccessBean out) {
                if (null!=iView){
                    iView.sendCheckSuccess(type,out);
                }
            }
        });
    }
}
