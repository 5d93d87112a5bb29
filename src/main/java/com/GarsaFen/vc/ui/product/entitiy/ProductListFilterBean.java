package com.GarsaFen.vc.ui.product.entitiy;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of the list filter drawer: a group title (type 0) or an option of group name_ch (type 1). */
public class ProductListFilterBean implements MultiItemEntity {
    private final int type;
    private final String id;
    private final String name;
    private final String name_ch;
    private boolean select;

    public ProductListFilterBean(int type, String id, String name, String name_ch) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.name_ch = name_ch;
    }

    public int getType() { return type; }
    public String getId() { return id; }
    public String getName() { return name; }
    public String getName_ch() { return name_ch; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }

    @Override
    public int getItemType() { return type; }
}
