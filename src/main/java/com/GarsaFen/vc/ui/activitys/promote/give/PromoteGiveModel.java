/*
 * Wraps each ApiCalls request in Observable.create, so a request starts only when its observable
 * is subscribed. The request's callback adapter forwards the result or the error to that
 * subscriber.
 */
package com.GarsaFen.vc.ui.activitys.promote.give;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class PromoteGiveModel implements IModel {
    public Observable<PromotePhoneBean> promotePhone(Map<String, String> params) {
        return Observable.create(e -> ApiCalls.getPromotePhone(new PromoteGiveModel$1(this, e), params));
    }

    public Observable<PromotePhoneBean> promoteToGive(Map<String, String> params) {
        return Observable.create(e -> ApiCalls.getPromotePhoneList(new PromoteGiveModel$2(this, e), params));
    }

    /**
     * Unlike the other two, this request yields the user list directly rather than a
     * PromotePhoneBean.
     */
    public Observable<List<PromotePhoneBean.AllUserBean>> promotePhoneSearch(Map<String, String> params) {
        return Observable.create(e -> ApiCalls.getAllPromoteUsers(new PromoteGiveModel$3(this, e), params));
    }

}
