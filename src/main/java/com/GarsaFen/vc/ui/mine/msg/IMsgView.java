/*
 * Callbacks the message presenter uses to hand list, read-all and single-read results back to the
 * screen.
 */
package com.GarsaFen.vc.ui.mine.msg;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IMsgView extends IView2 {

    /**
     * 获取消息列表
     */
    void getMsgListView(List<MsgEntitiy> msgs);

    /**
     * 一键已读
     */
    void msgsAllReadView();

    /**
     * 消息已读回调
     */
    void respMsgReadView(String msgId);
}
