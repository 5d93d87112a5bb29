/*
 * Wraps any content object together with an item type so that a multi-type list adapter can choose
 * a row layout through getItemType. The one-argument constructor leaves the content null, for rows
 * that need only their type.
 */
package com.GarsaFen.vc.ui.mainfragment.expressMall;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpressEntity implements MultiItemEntity {
    private int type;
    private Object content;

    public ExpressEntity(int type) {
        this.type = type;
    }

    public ExpressEntity(int type,Object o) {
        this.type = type;
        this.content = o;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
