/*
 * Builds the paged query for the points list and relays the result or failure to the fragment's
 * view callbacks.
 */
package com.GarsaFen.vc.ui.mine.score;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

public class ScorePresenter extends MartianPersenter<IScoreView,ScoreModel> {

    /**
     * 请在这里初始化M层
     */
    @Override
    protected ScoreModel createModel() {
        return new ScoreModel();
    }

    /**
     * 初始化p层
     * @param iView
     */
    public ScorePresenter(IScoreView iView) {
        super(iView);
    }

    public void requestScoreListPresenter(String member_card, String type, int page){
        Map<String ,String > map = new HashMap<>();
        map.put("member_card",member_card);
        map.put("type",type);
        // pageindex is 1-based as the fragment uses it, and pagesize 10 is the threshold
        // ScoreFragment checks to decide whether more pages exist.
        map.put("pageindex",String.valueOf(page));
        map.put("pagesize","10");
        $subScriber(model.requestScoreListModel(map), new HttpSubscriber2<ScorceItemEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors go only to getScoreListErrorView, which stops the refresh indicators and
                // rolls back a failed page step.
                iView.getScoreListErrorView();
            }

            @Override
            public void onNext(ScorceItemEntity listEntity) {
                super.onNext(listEntity);
                iView.getScoreListView(listEntity);
            }
        });
    }
}
