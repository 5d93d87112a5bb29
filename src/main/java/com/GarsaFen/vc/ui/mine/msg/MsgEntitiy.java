/*
 * Holds one message as shown in the message list; it is Serializable so the list screen can pass
 * the whole entity to the detail screen as an intent extra.
 */
package com.GarsaFen.vc.ui.mine.msg;

import java.io.Serializable;

public class MsgEntitiy implements Serializable {
    public String message_id;
    public String message_content;
    public String message_title;
    public String create_time;
    /**
     * 1：以网页打开消息内容
     * 其他：打开消息详情
     */
    public String type;
    /**
     * 消息类型:
     * 1:系统消息
     * 2:系统公告
     * 其他:优惠促销
     */
    public String content_type;
    /**
     * "0" shows the unread dot in the list; any other value, including null, hides it.
     */
    public String readed;

    public MsgEntitiy(String message_title, String create_time) {
        this.message_title = message_title;
        this.create_time = create_time;
    }

    /**
     * 是否为最新消息（两周内）
     */
    public boolean isNew;
    /**
     * 是否显示最新消息标题
     */
    public boolean isShowNew;
    /**
     * 是否显示两周前的消息标题
     */
    public boolean isShowOld;
}
