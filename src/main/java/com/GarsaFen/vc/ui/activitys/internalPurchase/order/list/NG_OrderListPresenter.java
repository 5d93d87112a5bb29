/*
 * Takes list requests from the order-list view, turns them into string request parameters, and
 * subscribes to the model's Observables through $subScriber. Results go back to the view together
 * with the page index they were requested for. A failed list request is reported as an empty list
 * for that page.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.order.list;

import com.GarsaFen.vc.ui.mainactivity.MsgNumsEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NG_OrderListPresenter extends MartianPersenter<NG_IOrderListView, NG_OrderListModel> {

    public NG_OrderListPresenter(NG_IOrderListView iView) {
        super(iView);
    }

    @Override
    protected NG_OrderListModel createModel() {
        // The base class uses this to create the model that the methods below reach as model.
        return new NG_OrderListModel();
    }

    /**
     * All parameters are sent as strings: pageindex 2 and pageSize 20 become "2" and "20".
     * pageindex is final so the callbacks can report which page the result belongs to.
     */
    public void listPresenter(String keyword, String status, final int pageindex, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("status", status);
        params.put("pageindex", pageindex + "");
        params.put("pagesize", pageSize + "");
        $subScriber(model.listModel(params), new HttpSubscriber2<List<NG_OrderListEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) {
                    // Gives the view an empty list for the failed page, so its loading or paging
                    // state for that page can still be finished.
                    iView.listView(new ArrayList<NG_OrderListEntity>(), pageindex);
                }
            }

            @Override
            public void onNext(List<NG_OrderListEntity> listModels) {
                super.onNext(listModels);
                if (iView != null) {
                    // Passes the list through unchanged, together with the page it was requested
                    // for.
                    iView.listView(listModels, pageindex);
                }
            }
        });
    }

    /**
     * 请求消息数量
     */
    public void requestMsgNums(){
        $subScriber(model.getMsgNums(), new HttpSubscriber2<MsgNumsEntity>() {
            @Override
            public void onNext(MsgNumsEntity entity) {
                super.onNext(entity);
                // The entity goes straight to the view, with no processing here.
                iView.getMsgNums(entity);
            }
        });
    }
}
