/*
 * Connects the message screen to MsgModel: each public method subscribes to one model Observable
 * through $subScriber and forwards the result to the IMsgView. The list request also reports
 * failure to the view, as an empty list, while the two read requests tell the view only when they
 * succeed.
 */
package com.GarsaFen.vc.ui.mine.msg;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.List;

public class ModelPresenter extends MartianPersenter<IMsgView, MsgModel> {
    public ModelPresenter(IMsgView iview) {
        super(iview);
    }

    @Override
    protected MsgModel createModel() {
        return new MsgModel();
    }


    /**
     * The view marks every loaded message read only after the server accepts the request; a
     * failure leaves the list unchanged.
     */
    public void msgsAllReadPresenter() {
        $subScriber(model.msgsAllReadModel(), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object des) {
                super.onNext(des);
                iView.msgsAllReadView();
            }
        });
    }

    /**
     * 获取消息列表
     */
    public void requestMsgListPresenter(int pageindex, int pagesize) {
        $subScriber(model.requestMsgListModel(pageindex, pagesize), new HttpSubscriber2<List<MsgEntitiy>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An empty list lets the view still stop its refresh or load-more spinner and
                // disable loading more.
                iView.getMsgListView(new ArrayList<MsgEntitiy>());
            }

            @Override
            public void onNext(List<MsgEntitiy> msgEntitiies) {
                super.onNext(msgEntitiies);
                iView.getMsgListView(msgEntitiies);
            }
        });
    }

    /**
     * 标记消息已读
     */
    public void requestMsgReadPresenter(String msgId) {
        $subScriber(model.requestMsgReadModel(msgId), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object des) {
                super.onNext(des);
                iView.respMsgReadView(msgId);
            }
        });
    }
}
