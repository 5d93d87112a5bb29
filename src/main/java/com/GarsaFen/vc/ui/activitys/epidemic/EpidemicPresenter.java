/*
 * Presenter between EpidemicView and EpidemicModel. Each public method turns its arguments into a
 * string map of request parameters, then passes the model's Observable and an HttpSubscriber2 to
 * $subScriber. On success it calls the matching EpidemicView method, echoing back the type, id
 * card and position it was given, so the view can tell which list and row the reply belongs to.
 */
package com.GarsaFen.vc.ui.activitys.epidemic;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

public class EpidemicPresenter extends MartianPersenter<EpidemicView, EpidemicModel> {

    public EpidemicPresenter(EpidemicView iView) {
        super(iView);
    }

    /**
     * Only idCard is sent to the server. type and position are held by the anonymous subscriber so
     * the view can remove the right row afterwards.
     */
    public void deleteEpidemicInfo(final int type, final String idCard, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id_card", idCard);
        $subScriber(model.deleteEpidemicInfo(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object epidemicBean) {
                // The view may be gone by the time the response arrives, so the callback is
                // skipped when iView is null.
                if (iView != null) {
                    iView.deleteEpidemicInfo(type, idCard, position);
                }
            }
        });
    }

    public void getEpidemicInfo(final int type) {
        // Raw Map, passed into the Map<String, String> parameter through an unchecked conversion.
        Map map = new HashMap();
        // The int is sent as text: type 1 becomes "1".
        map.put("register_type", type+"");
        $subScriber(model.getEpidemicInfo(map), new HttpSubscriber2<EpidemicBean>() {
            @Override
            public void onNext(EpidemicBean epidemicBean) {
                if (iView != null) {
                    iView.sendEpidemicInfo(type, epidemicBean);
                }
            }

        });
    }

    /**
     * Each argument goes into the map under its server key. For example goOut14 is sent as
     * go_out14 and mobile as mobile, and null arguments are still put in as null values.
     */
    public void updateEpidemicInfo(String name, String idCard, String mobile,
                                   String address, String temperature, String symptom,
                                   String goOut14, String img, final int type) {
        Map map = new HashMap();
        map.put("name", name);
        map.put("id_card", idCard);
        map.put("mobile", mobile);
        map.put("address", address);
        map.put("temperature", temperature);
        map.put("symptom", symptom);
        map.put("go_out14", goOut14);
        map.put("img", img);
        map.put("register_type", type+"");
        // Only onNext is overridden, so failures are left to HttpSubscriber2's own handling.
        $subScriber(model.updateEpidemicInfo(map), new HttpSubscriber2<EpidemicUpBean>() {
            @Override
            public void onNext(EpidemicUpBean epidemicBean) {
                if (iView != null) {
                    iView.updateEpidemicInfo(epidemicBean);
                }
            }

        });
    }


    @Override
    protected EpidemicModel createModel() {
        return new EpidemicModel();
    }
}
