package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

/**
 * One gift pool of the order: its key (activeId_eventTypeId_...), the gift's name, the summed
 * quantity and the gift's goods id.
 */
public class GetZP {

    private String key;
    private String name;
    private int num;
    private String id;

    public GetZP(String key, String name, int num, String id) {
        this.key = key;
        this.name = name;
        this.num = num;
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getId() {
        return id;
    }
}
