/*
 * Sends the real-name data to RealNameMode and tells RealNameView when the server replies. The
 * name and the ID are stored in a map under the keys realName and id_card and then subscribed
 * through $subScriber. Only onNext is overridden here, so failures go to HttpSubscriber2's own
 * handling.
 */
package com.GarsaFen.vc.ui.mainactivity.realName;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

public class RealNamePresenter extends MartianPersenter<RealNameView,RealNameMode> {
    public RealNamePresenter(RealNameView iView) {
        super(iView);
    }

    @Override
    protected RealNameMode createModel() {
        return new RealNameMode();
    }

    public void saveUserRealInfo(String name,String id){
        Map<String,String> params = new HashMap<>();
        params.put("realName",name);
        params.put("id_card",id);
        $subScriber(model.saveUserRealInfo(params), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                iView.saveUserRealInfo();
            }
        });
    }
}
