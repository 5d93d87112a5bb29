// Stand-in for the 7moor chat SDK (not served / can't run here): one coloured attribute line of a card.
package com.moor.imkf.model.entity;

public class NewCardInfoAttrs {
    private String color, content;

    public NewCardInfoAttrs setColor(String color) { this.color = color; return this; }
    public NewCardInfoAttrs setContent(String content) { this.content = content; return this; }
}
