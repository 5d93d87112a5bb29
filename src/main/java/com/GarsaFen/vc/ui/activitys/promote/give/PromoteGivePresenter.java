/*
 * Builds the parameter maps for the three requests behind the coupon transfer screen. It passes
 * each model observable, with a subscriber, to $subScriber. Each subscriber hands its result to
 * the view, but only while iView is non-null.
 */
package com.GarsaFen.vc.ui.activitys.promote.give;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PromoteGivePresenter extends MartianPersenter<PromoteGiveView, PromoteGiveModel> {
    PromoteGivePresenter(PromoteGiveView view) {
        super(view);
    }

    @Override
    protected PromoteGiveModel createModel() {
        return new PromoteGiveModel();
    }

    public void promotePhone(final boolean isSearch,String keyWord){
        Map<String,String> params = new HashMap<>(4);
        params.put("pageindex","1");
        // Suggestions ask for 4 entries and the initial grid for 12, both from page 1; term is
        // always sent empty.
        params.put("pagesize",isSearch?"4":"12");
        params.put("keyword",keyWord);
        params.put("term","");
        $subScriber(model.promotePhone(params), new HttpSubscriber2<PromotePhoneBean>() {
            @Override
            public void onNext(PromotePhoneBean promotePhoneBean) {
                if(iView!=null){
                    // isSearch is carried into the callback so sendPhones knows which list the
                    // result belongs to.
                    iView.sendPhones(isSearch,promotePhoneBean.getAllUser());
                }
            }
        });
    }

    public void promotePhoneSearch(String keyWord){
        Map<String,String> params = new HashMap<>(1);
        // Only the keyword is sent, and the result goes to sendSearch.
        params.put("keyword",keyWord);
        $subScriber(model.promotePhoneSearch(params), new HttpSubscriber2<List<PromotePhoneBean.AllUserBean>>() {
            @Override
            public void onNext(List<PromotePhoneBean.AllUserBean> promotePhoneBean) {
                if(iView!=null){
                    iView.sendSearch(promotePhoneBean);
                }
            }
        });
    }

    public void promoteToGive(String phone,String couponId,String type){
        Map<String,String> params = new HashMap<>(3);
        params.put("mobile",phone);
        params.put("uc_id",couponId);
        // type is the tab number, "1" or "2", as chosen in the activity.
        params.put("type",type);
        $subScriber(model.promoteToGive(params), new HttpSubscriber2<PromotePhoneBean>() {
            @Override
            public void onNext(PromotePhoneBean promotePhoneBean) {
                if(iView!=null){
                    // Any delivered result counts as success; the returned bean is not read.
                    iView.giveSuccess();
                }
            }
        });
    }
}
