/*
 * Fetches the goods linked to a video and hands them to the view. getVideoDetailGoods puts the id
 * into a parameter map, passes the model's observable and a subscriber to $subScriber, and
 * forwards each emitted list to videoGoodsList. createModel supplies the model used by that call.
 */
package com.GarsaFen.vc.ui.mainfragment.video.detail;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainVideoDetailPresenter extends MartianPersenter<MainVideoDetailView, MainVideoDetailModel> {

    public MainVideoDetailPresenter(MainVideoDetailView view) {
        super(view);
    }

    public void getVideoDetailGoods(String videoId) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId);
        $subScriber(model.mainVideoDetailGoods(map), new HttpSubscriber2<List<MainVideoDetailGoodsBean>>() {
            @Override
            public void onNext(List<MainVideoDetailGoodsBean> mainVideoGoodsBean) {
                // The view may be gone by the time the response arrives, so it is checked for null
                // before the list is delivered.
                if (MainVideoDetailPresenter.this.iView != null)
                    iView.videoGoodsList(mainVideoGoodsBean);

            }
        });
    }

    @Override
    protected MainVideoDetailModel createModel() {
        return new MainVideoDetailModel();
    }
}
