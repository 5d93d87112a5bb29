// Stand-in for the 7moor chat SDK (not served / can't run here): an order card sent into the chat.
package com.moor.imkf.model.entity;

import java.util.List;

public class NewCardInfo {
    private String title, subTitle, img, price, otherTitleOne, otherTitleTwo, otherTitleThree, target;
    private NewCardInfoAttrs attrOne, attrTwo;
    private List<String> tags;

    public static class Builder {
        private final NewCardInfo info = new NewCardInfo();

        public Builder setTitle(String v) { info.title = v; return this; }
        public Builder setSub_title(String v) { info.subTitle = v; return this; }
        public Builder setImg(String v) { info.img = v; return this; }
        public Builder setAttr_one(NewCardInfoAttrs v) { info.attrOne = v; return this; }
        public Builder setAttr_two(NewCardInfoAttrs v) { info.attrTwo = v; return this; }
        public Builder setPrice(String v) { info.price = v; return this; }
        public Builder setOther_title_one(String v) { info.otherTitleOne = v; return this; }
        public Builder setOther_title_two(String v) { info.otherTitleTwo = v; return this; }
        public Builder setOther_title_three(String v) { info.otherTitleThree = v; return this; }
        public Builder setTarget(String v) { info.target = v; return this; }
        public Builder setTags(List<String> v) { info.tags = v; return this; }
        public NewCardInfo build() { return info; }
    }
}
