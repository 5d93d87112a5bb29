/*
 * Builds request parameters, subscribes to the model's Observables through $subScriber, and passes
 * each result to the view. Both a successful bind and a successful unbind end in unbindView, which
 * reloads the state. The loop is: fetch state, change a binding, fetch state again.
 */
package com.GarsaFen.vc.ui.mine.setting.binding_state;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.Map;

public class BingingStatePresenter extends MartianPersenter<IBingingStateView, BingingStateModel> {
    public BingingStatePresenter(IBingingStateView view) {
        super(view);
    }

    @Override
    protected BingingStateModel createModel() {
        return new BingingStateModel();
    }

    /**
     * The entity, which may be null, goes straight to bindingStateView.
     */
    public void bindingStatePresnter() {
        $subScriber(model.bindingStateModel(), new HttpSubscriber2<BingingStateEntity>() {
            @Override
            public void onNext(BingingStateEntity s) {
                super.onNext(s);
                iView.bindingStateView(s);
            }
        });
    }

    /**
     * type is "1", "2" or "3", as chosen by the activity for WeChat, QQ or Alipay.
     */
    public void unbindPresnter(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        $subScriber(model.unbindModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                iView.unbindView();
            }
        });
    }

    /**
     * source is "WeChat", "QQ" or "Alipay" from the activity, and openid is that platform's user
     * id.
     */
    public void bindingPresnter(String openid, String source) {
        Map<String, String> map = new HashMap<>();
        map.put("openId", openid);
        map.put("source", source);
        $subScriber(model.bindingModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // The bind result is reported through unbindView as well, because both cases only
                // need the state reloaded.
                iView.unbindView();
            }
        });
    }
}
