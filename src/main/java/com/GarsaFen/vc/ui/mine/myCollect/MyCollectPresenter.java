/*
 * Links IMyCollectView with MyCollectModel. A list request always answers the view, with the
 * loaded list or with an empty one on failure. A delete request calls delResponseView only on
 * success, and otherwise leaves the failure to HttpSubscriber2.
 */
package com.GarsaFen.vc.ui.mine.myCollect;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.List;

public class MyCollectPresenter extends MartianPersenter<IMyCollectView, MyCollectModel> {
    public MyCollectPresenter(IMyCollectView iView) {
        super(iView);
    }

    /**
     * A failure reaches the view as an empty list, so the list is still refreshed.
     */
    public void requestMyCollectListPresenter(int pageIndex, int pageSize, String keyword) {
        $subScriber(model.requestMyCollectListModel(pageIndex, pageSize, keyword), new HttpSubscriber2<List<MyCollectItem>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A new empty list is made for each failure, so the view cannot tell a failed load
                // from an empty page.
                if (iView != null) iView.collectListView(new ArrayList<>());
            }

            @Override
            public void onNext(List<MyCollectItem> list) {
                super.onNext(list);
                // The list is passed on as received, after the base handling runs.
                if (iView != null) iView.collectListView(list);
            }
        });
    }

    /**
     * Uses requestDelCollectModel and passes type through unchanged; this method has no onError
     * override, so the view is not told about a failure.
     */
    public void requestDelRecordListPresenter(String ids, String type) {
        $subScriber(model.requestDelCollectModel(ids, type), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object result) {
                super.onNext(result);
                // Skipped when iView is null.
                if (iView != null) iView.delResponseView();
            }
        });
    }

    @Override
    protected MyCollectModel createModel() {
        return new MyCollectModel();
    }
}
