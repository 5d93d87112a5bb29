// Stand-in for the 7moor chat SDK (not served / can't run here): a product card sent into the chat.
package com.moor.imkf.model.entity;

public class CardInfo {
    public final String icon, title, content, rightText, url;

    public CardInfo(String icon, String title, String content, String rightText, String url) {
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.rightText = rightText;
        this.url = url;
    }
}
