/*
 * Plain holder pairing a text value with a flag, read and written through getters and setters
 * without any checks.
 */
package com.GarsaFen.vc.ui.product;

public class ProductListCommendBean {

    private String content;
    private boolean isHave;

    public String getContent() {
        return content;
    }

    public boolean isHave() {
        return isHave;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHave(boolean have) {
        isHave = have;
    }
}
