package com.GarsaFen.vc.ui.mine.order.list;

/**
 * EventBus event: the order list page at this position (tab index as a string) reloads with the
 * keyword; isMain tells the main tab's lists from OrderActivity's.
 */
public class RefreshOrder {
    private String position;
    private String keyword;
    private boolean isMain;

    public RefreshOrder(String position) {
        this.position = position;
    }

    public RefreshOrder(String position, String keyword, boolean isMain) {
        this.position = position;
        this.keyword = keyword;
        this.isMain = isMain;
    }

    public String getPosition() {
        return position;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isMain() {
        return isMain;
    }
}
