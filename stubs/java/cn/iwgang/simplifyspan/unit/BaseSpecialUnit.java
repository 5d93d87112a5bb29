// Stand-in for SimplifySpan (not served): a piece of text that carries spans.
package cn.iwgang.simplifyspan.unit;

import android.text.SpannableStringBuilder;

public abstract class BaseSpecialUnit {
    protected final String text;
    protected int gravity;

    protected BaseSpecialUnit(String text) {
        this.text = text == null ? "" : text;
    }

    /** Appends the text to the builder and sets this unit's spans on it. */
    abstract void applyTo(SpannableStringBuilder builder, int start, int end);

    public void appendTo(SpannableStringBuilder builder) {
        int start = builder.length();
        builder.append(text);
        applyTo(builder, start, builder.length());
    }
}
