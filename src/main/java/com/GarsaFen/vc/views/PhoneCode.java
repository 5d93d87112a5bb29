/*
 * Uses the EditText only to hold and edit the digits: input is numeric and capped at six
 * characters, the cursor and background are hidden, and onDraw paints six square boxes with the
 * typed digits centred in them. The text watcher redraws after each change and then calls the
 * listener, so onInput fires on every edit, deletions included, and onSucess follows when the
 * length reaches six.
 */
package com.GarsaFen.vc.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;

/**
 * Entry for the 6-digit SMS code, drawn as six boxes with one digit each. Every change is
 * reported by onInput; the sixth digit reports the whole code to onSucess.
 */
public class PhoneCode extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputListener listener;

    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The cap makes six both the maximum length and the completion condition.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        // Removes the default background line so only the drawn boxes show.
        setBackground(null);
        setMinHeight(dp(48));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(dp(1));
        boxPaint.setColor(Color.parseColor("#CCCCCC"));
        digitPaint.setColor(Color.parseColor("#252527"));
        digitPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        digitPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Redraw is requested before the listener check so the boxes update even with no
                // listener set.
                invalidate();
                if (listener == null) return;
                listener.onInput();
                // Any change that leaves exactly six digits reports the code, so deleting and
                // retyping the last digit reports it again.
                if (s.length() == LENGTH) {
                    listener.onSucess(s.toString());
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    /**
     * Focus comes first because the soft keyboard attaches to the focused view.
     */
    public void showSoftInput() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String code = getText() == null ? "" : getText().toString();
        float gap = dp(8);
        // Box side is the smaller of the height less 2 dp and an equal share of the width after
        // five 8 dp gaps: width 600 px, height 96 px at density 2 gives min(92, (600 - 80) / 6) =
        // 86.7 px.
        float size = Math.min(getHeight() - dp(2), (getWidth() - gap * (LENGTH - 1)) / LENGTH);
        // The leftover width is split equally on both sides, centring the row of boxes.
        float left = (getWidth() - size * LENGTH - gap * (LENGTH - 1)) / 2f;
        float top = (getHeight() - size) / 2f;
        Paint.FontMetrics m = digitPaint.getFontMetrics();
        for (int i = 0; i < LENGTH; i++) {
            float x = left + i * (size + gap);
            canvas.drawRect(x, top, x + size, top + size, boxPaint);
            if (i < code.length()) {
                // Subtracting the average of ascent and descent shifts the baseline so the glyph's
                // vertical middle sits on the box centre.
                canvas.drawText(code.substring(i, i + 1), x + size / 2f, top + size / 2f - (m.ascent + m.descent) / 2f, digitPaint);
            }
        }
    }

    /**
     * The cast truncates to whole pixels.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
