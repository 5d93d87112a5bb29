/*
 * Region record with an id, a parent id, a name, a pinyin and a key, used as a multi-type list
 * item.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.address.add;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PointsAddressAddBean implements MultiItemEntity {

    private String parent_id;
    private String region_id;
    private String region_name;
    private String pinyin;
    /**
     * Decides getItemType, where only the exact string "1" counts.
     */
    private String key;

    public String getParent_id() {
        return parent_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getKey() {
        return key;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int getItemType() {
        // TextUtils.equals accepts null, so key "1" gives type 1 and any other key, including null
        // or "A", gives type 2. The adapter uses this number to choose the item layout.
        return TextUtils.equals("1", key) ? 1 : 2;
    }
}
