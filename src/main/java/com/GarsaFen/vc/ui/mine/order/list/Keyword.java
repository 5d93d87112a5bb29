/*
 * Holds a search text, the tab position it belongs to (as a string) and a boolean flag;
 * OrderActivity builds one on every search edit with the current tab and false.
 */
package com.GarsaFen.vc.ui.mine.order.list;

public class Keyword {

    private String keyword;
    private String position;
    private boolean isMain;

    public Keyword(){

    }

    /**
     * The argument order is position, keyword, flag, which differs from the field order, so
     * swapping the first two strings compiles but mixes them up.
     */
    public Keyword(String position,String keyword, boolean b) {
        this.position = position;
        this.keyword = keyword;
        this.isMain = b;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPosition() {
        return position;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
