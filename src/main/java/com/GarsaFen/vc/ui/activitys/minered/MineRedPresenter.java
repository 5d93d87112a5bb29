/*
 * Sends the selected type as the "type" key of a request map, then subscribes to the model's
 * Observable through $subScriber. Data goes to the view's mineRed. An error ends the loading
 * state, and the view is checked for null in both paths.
 */
package com.GarsaFen.vc.ui.activitys.minered;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

public class MineRedPresenter extends MartianPersenter<MineRedView, MineRedModel> {
    public MineRedPresenter(MineRedView iView) {
        super(iView);
    }

    @Override
    protected MineRedModel createModel() {
        return new MineRedModel();
    }


    public void getMineRed( String type){
        Map<String,String> map=new HashMap<>();
        map.put("type", type);
        $subScriber(model.getMineRed(map), new HttpSubscriber2<MineRedBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the loading state is ended here; rows already shown stay as they are.
                if (iView != null) {
                    iView.dismissLoading();
                }
            }

            @Override
            public void onNext(MineRedBean data) {
                if (iView != null) {
                    iView.mineRed(data);
                }
            }
        });
    }
}
