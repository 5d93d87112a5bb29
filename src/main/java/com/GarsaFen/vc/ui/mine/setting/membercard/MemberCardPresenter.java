/*
 * Builds the request maps for listing and binding member cards and subscribes to the model's
 * Observables through $subScriber. It reports successes to the view. Only onNext is overridden
 * here, so this class itself tells the view only about success.
 */
package com.GarsaFen.vc.ui.mine.setting.membercard;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberCardPresenter extends MartianPersenter<IMemberCardView, MemberCardModel> {

    public MemberCardPresenter(IMemberCardView view) {
        super(view);
    }

    public void requestMemberCardListPresnter(String Moblie){

        Map<String, String> stringStringHashMap = new HashMap<>();
        // For example, a number passed in reaches the server as moblie=<number>; a null number is
        // stored as a null value, which HashMap accepts.
        stringStringHashMap.put("moblie",Moblie);

        $subScriber(model.requestMemberCardListModel(stringStringHashMap), new HttpSubscriber2<List<MemberCardEntity>>() {
            @Override
            public void onNext(List<MemberCardEntity> memberCardEntities) {
                super.onNext(memberCardEntities);

                iView.getMemberCardListView(memberCardEntities);
            }
        });

    }

    public void requestMemberCardBindPresnter(String commany,String cardId) {

        Map<String, String> stringStringHashMap = new HashMap<>();
        // The first argument goes under the same "moblie" key as the list request, and the
        // activity passes the card number here.
        stringStringHashMap.put("moblie",commany);
        stringStringHashMap.put("cardid",cardId);


        $subScriber(model.requestmemberBindCardModel(stringStringHashMap), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // The response body is ignored; its arrival alone tells the view the bind
                // succeeded.
                iView.respMemberCardBindView();
            }
        });
    }

    @Override
    protected MemberCardModel createModel() {
        return new MemberCardModel();
    }
}
