/*
 * Turns the screen's submit and list requests into model calls and reports the results back
 * through IUpFeedBackView. Submission shows a loading state first and clears it on success or
 * error. The category list loads with no loading state.
 */
package com.GarsaFen.vc.ui.mine.setting.feedback;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpFeedBackPresenter extends MartianPersenter<IUpFeedBackView, UpFeedBackModel> {
    public UpFeedBackPresenter(IUpFeedBackView iView) {
        super(iView);
    }


    @Override
    protected UpFeedBackModel createModel() {
        return new UpFeedBackModel();
    }

    /**
     * image is the JSON array string of uploaded URLs built by the activity.
     */
    public void getPromisePresnter(String type, String content, String isAnonymous, String image) {
        Map<String, String> map=new HashMap<>();
        map.put("type",type);
        map.put("content",content);
        map.put("isAnonymous",isAnonymous);
        map.put("image",image);

        iView.showLoading();
        $subScriber(model.getPromiseModel(map), new HttpSubscriber2() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // getPromiseView finishes the activity before dismissLoading runs, so the loading
                // state is cleared on a screen that is already closing.
                iView.getPromiseView();
                iView.dismissLoading();
            }
        });

    }

    public void promiseListPresnter() {
        $subScriber(model.promiseListModel(), new HttpSubscriber2<List<UpFeedBackEntity>>() {
            @Override
            public void onNext(List<UpFeedBackEntity> o) {
                super.onNext(o);
                iView.promiseListView(o);
            }
        });
    }
}
