package com.GarsaFen.vc.ui.mainfragment.mine;

/**
 * One entry of the 我的 function grid: its title (also what a tap dispatches on) and icon.
 */
public class Function {
    private final String title;
    private final int icon;

    public Function(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
