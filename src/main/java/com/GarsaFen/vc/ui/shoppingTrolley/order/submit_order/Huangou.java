/*
 * Wraps a single list of ReplaceGooogsList entries; the getter hands back the stored list
 * reference itself, and it stays null until set.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import java.util.List;

public class Huangou {

    private List<ReplaceGooogsList> replaceGooogsList;


    public List<ReplaceGooogsList> getReplaceGooogsList() {
        return replaceGooogsList;
    }

    public void setReplaceGooogsList(List<ReplaceGooogsList> replaceGooogsList) {
        this.replaceGooogsList = replaceGooogsList;
    }


}
