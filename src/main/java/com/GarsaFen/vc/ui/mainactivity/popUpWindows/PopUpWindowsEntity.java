/*
 * Holds one pop-up definition: id, trigger type, pop-up type, repeat flag, image, H5 link, text
 * and an extra value. Each field has a getter and setter. The natural ordering is by trigger_type
 * ascending, so sorting a list of these puts lower trigger types first. Entries with equal trigger
 * types compare as equal, so sorting does not order them among themselves.
 */
package com.GarsaFen.vc.ui.mainactivity.popUpWindows;

import android.support.annotation.NonNull;

public class PopUpWindowsEntity implements Comparable<PopUpWindowsEntity> {
    private String id; //推广唯一标识
    private int trigger_type;//弹窗触发类型
    private int type;//弹窗类型
    private int repeat_pop;//是否重复弹出
    private String act_img;//弹窗图片
    private String h5_url;//H5链接
    private String content;//弹窗文字内容
    private String value;

    public String getId() {
        return id;
    }

    public int getTrigger_type() {
        return trigger_type;
    }

    public int getType() {
        return type;
    }

    public int getRepeat_pop() {
        return repeat_pop;
    }

    public String getAct_img() {
        return act_img;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getContent() {
        return content;
    }

    public String getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTrigger_type(int trigger_type) {
        this.trigger_type = trigger_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRepeat_pop(int repeat_pop) {
        this.repeat_pop = repeat_pop;
    }

    public void setAct_img(String act_img) {
        this.act_img = act_img;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the difference of the two trigger types. For example, 1 against 3 gives -2, so the
     * entry with 1 sorts before the entry with 3.
     */
    @Override
    public int compareTo(@NonNull PopUpWindowsEntity popUpWindowsEntity) {
        return this.getTrigger_type() - popUpWindowsEntity.getTrigger_type();
    }
}
