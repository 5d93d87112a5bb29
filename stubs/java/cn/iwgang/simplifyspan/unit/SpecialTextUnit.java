// Stand-in for SimplifySpan (not served): text with colour, size, style, underline/strike-through, background and click spans.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class SpecialTextUnit extends BaseSpecialUnit {
    private int textColor, backgroundColor, style = Typeface.NORMAL;
    private float textSize;
    private boolean underline, strikeThrough;
    private SpecialClickableUnit clickableUnit;

    public SpecialTextUnit(String text) {
        super(text);
    }

    public SpecialTextUnit(String text, int textColor) {
        super(text);
        this.textColor = textColor;
    }

    /** textSize in sp. */
    public SpecialTextUnit(String text, int textColor, float textSize) {
        this(text, textColor);
        this.textSize = textSize;
    }

    public SpecialTextUnit setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SpecialTextUnit setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public SpecialTextUnit setTextBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public SpecialTextUnit setTextStyle(int style) {
        this.style = style;
        return this;
    }

    public SpecialTextUnit useTextBold() {
        return setTextStyle(Typeface.BOLD);
    }

    public SpecialTextUnit useTextUnderline() {
        underline = true;
        return this;
    }

    public SpecialTextUnit useTextStrikeThrough() {
        strikeThrough = true;
        return this;
    }

    /** Vertical alignment is kept for callers; this stand-in draws the text on the baseline. */
    public SpecialTextUnit setGravity(TextView textView, int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickableUnit) {
        this.clickableUnit = clickableUnit;
        return this;
    }

    @Override
    void applyTo(SpannableStringBuilder b, int start, int end) {
        int f = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (textColor != 0) b.setSpan(new ForegroundColorSpan(textColor), start, end, f);
        if (textSize > 0) b.setSpan(new AbsoluteSizeSpan(Math.round(textSize), true), start, end, f);
        if (backgroundColor != 0) b.setSpan(new BackgroundColorSpan(backgroundColor), start, end, f);
        if (style != Typeface.NORMAL) b.setSpan(new StyleSpan(style), start, end, f);
        if (underline) b.setSpan(new UnderlineSpan(), start, end, f);
        if (strikeThrough) b.setSpan(new StrikethroughSpan(), start, end, f);
        if (clickableUnit != null) b.setSpan(clickableUnit.span(text, textColor), start, end, f);
    }
}
