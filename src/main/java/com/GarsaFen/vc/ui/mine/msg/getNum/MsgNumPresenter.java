/*
 * Subscribes to MsgNumModel's request and hands the reply to IMsgNumView.msgNumsView, so the view
 * can update its unread count.
 */
package com.GarsaFen.vc.ui.mine.msg.getNum;

import com.GarsaFen.vc.ui.mainactivity.MsgNumsEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

/**
 * Loads the unread message count for the badge of the screen that shows it.
 */
public class MsgNumPresenter extends MartianPersenter<IMsgNumView, MsgNumModel> {
    public MsgNumPresenter(IMsgNumView iView) {
        super(iView);
    }

    @Override
    protected MsgNumModel createModel() {
        return new MsgNumModel();
    }

    public void msgNumsPresenter() {
        // Only onNext is overridden. A failure gets HttpSubscriber2's default handling alone, and
        // the view receives no call.
        $subScriber(model.msgNumsModel(), new HttpSubscriber2<MsgNumsEntity>() {
            @Override
            public void onNext(MsgNumsEntity nums) {
                if (iView != null) {
                    iView.msgNumsView(nums);
                }
            }
        });
    }
}
