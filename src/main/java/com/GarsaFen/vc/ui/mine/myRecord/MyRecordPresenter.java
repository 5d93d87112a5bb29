/*
 * Turns view requests into model calls through $subScriber and reports outcomes back to
 * IMyRcordView. A list load always answers the view, with an empty list on failure. The two delete
 * calls answer only on success; failures stay with HttpSubscriber2's own handling.
 */
package com.GarsaFen.vc.ui.mine.myRecord;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRecordPresenter extends MartianPersenter<IMyRcordView, MyRecordModel> {
    public MyRecordPresenter(IMyRcordView iView) {
        super(iView);
    }

    public void requestMyRecordListPresenter(int pageIndex, int pageSize, String keyword) {
        $subScriber(model.requestGetMyRecordListModel(pageIndex, pageSize, keyword), new HttpSubscriber2<List<MyRecordItem>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An empty list lets the view finish loading or refreshing even when the request
                // fails.
                iView.getRecordListView(new ArrayList<>());
            }

            @Override
            public void onNext(List<MyRecordItem> list) {
                super.onNext(list);
                iView.getRecordListView(list);
            }
        });
    }

    public void requestDelRecordAllPresenter() {
        Map<String, String> params = new HashMap<>();
        // Type "1" with an empty productid is the delete-everything request; the per-item delete
        // sends no type.
        params.put("type", "1");
        params.put("productid", "");
        $subScriber(model.mineDeleteRecordModel(params), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object result) {
                super.onNext(result);
                iView.delResponseView();
            }
        });
    }

    public void requestDelRecordListPresenter(String ids) {
        Map<String, String> params = new HashMap<>();
        // The ids string is sent as one value, so its format is up to the caller.
        params.put("productid", ids);
        $subScriber(model.mineDeleteRecordModel(params), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object result) {
                super.onNext(result);
                // The same ids string is handed back, so the view can match the confirmation to
                // the rows it asked to remove.
                iView.delResponseView(ids);
            }
        });
    }

    @Override
    protected MyRecordModel createModel() {
        return new MyRecordModel();
    }
}
