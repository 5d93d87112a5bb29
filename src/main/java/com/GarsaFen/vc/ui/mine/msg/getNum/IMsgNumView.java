package com.GarsaFen.vc.ui.mine.msg.getNum;

import com.GarsaFen.vc.ui.mainactivity.MsgNumsEntity;
import com.lorriria.lib.mvp.IView;

/**
 * A screen showing the unread message count.
 */
public interface IMsgNumView extends IView {
    void msgNumsView(MsgNumsEntity nums);
}
