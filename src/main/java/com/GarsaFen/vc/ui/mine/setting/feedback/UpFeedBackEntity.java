/*
 * One feedback category, holding the server id, the shown title and the row's selected flag.
 */
package com.GarsaFen.vc.ui.mine.setting.feedback;

public class UpFeedBackEntity {

    public String id;
    public String title;
    public boolean isSelect;
}
