/*
 * Builds the paging query for the video list, subscribes to the model's request and forwards the
 * result to the view. A failed request reaches the view as null, which the fragment uses to show
 * the empty state or roll back its page.
 */
package com.GarsaFen.vc.ui.mainfragment.video;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainVideoPresenter extends MartianPersenter<MainVideoView, MainVideoModel> {
    public MainVideoPresenter(MainVideoView iView) {
        super(iView);
    }

    public void mainVideoList(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageindex", page + "");
        // Fixed page size of 10 rows per request.
        params.put("pagesize", "10");
        $subScriber(model.mainVideoList(params), new HttpSubscriber2<List<VideoListBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) {
                    iView.mainVideoList(null);
                }

            }

            @Override
            public void onNext(List<VideoListBean> resultObj) {
                if (iView != null) {
                    iView.mainVideoList(resultObj);
                }
            }
        });
    }

    @Override
    protected MainVideoModel createModel() {
        return new MainVideoModel();
    }
}
