/*
 * Lays children out in rows and wraps to a new row when the next child plus its margins would
 * exceed the width inside the padding. onMeasure measures each visible child and totals the row
 * widths and heights. It posts a FlowLayoutEvent on the default EventBus at each wrap and stops
 * once the row count passes maxLine. onLayout repeats the wrapping from the measured sizes, stores
 * each row's views, height and width in lines, lineHeights and lineWidths, then places the rows
 * top to bottom according to gravity.
 */
package com.GarsaFen.vc.views.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.GarsaFen.vc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class FlowLayout extends ViewGroup {

    /**
     * Filled on each onLayout pass, with one entry per row in the same order across all three
     * lists; they hold data only after layout.
     */
    protected List<List<View>> lines;
    protected List<Integer> lineHeights;
    protected List<Integer> lineWidths;
    private List<View> currentLine;
    private int maxLine = Integer.MAX_VALUE;
    /**
     * Read from index 1 of the TagFlowLayout attributes, defaulting to -1.
     */
    private int gravity;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lines = new ArrayList<>();
        lineHeights = new ArrayList<>();
        lineWidths = new ArrayList<>();
        currentLine = new ArrayList<>();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // -1: 左对齐, 0: 居中, 1: 右对齐
        gravity = ta.getInt(1, -1);
        // Under a right-to-left locale, -1 becomes 1 and any other value, 0 included, becomes -1.
        final int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        if (layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) {
            if (gravity == -1) {
                gravity = 1;
            } else {
                gravity = -1;
            }
        }
        ta.recycle();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public int getMaxLine() {
        return maxLine;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // Rows are rebuilt from child order on each pass, so the in-place reversal below never
        // builds up across passes.
        lines.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();

        int width = getWidth();

        int lineHeight = 0;
        int lineWidth = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // A child too wide for an empty row first commits that empty row with height 0, which
            // adds no vertical space.
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin >
                    width - getPaddingLeft() - getPaddingRight()) {
                lineHeights.add(lineHeight);
                lines.add(currentLine);
                lineWidths.add(lineWidth);

                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                // A fresh list is needed because the previous one is now held in lines.
                currentLine = new ArrayList<>();
            }

            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            currentLine.add(child);
        }

        // The last row never reaches the wrap check, so it is committed here; with no visible
        // children this adds one empty row.
        lineHeights.add(lineHeight);
        lineWidths.add(lineWidth);
        lines.add(currentLine);

        int left1 = getPaddingLeft();
        int top1 = getPaddingTop();

        int lineNum = lines.size();

        for (int i = 0; i < lineNum; i++) {
            currentLine = lines.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);
            switch (gravity) {
                case -1: //从左向右排列
                    left1 = getPaddingLeft();
                    break;
                case 1: //右对齐，行内倒序排列
                    // Example: width 300, padding 10 each side, row width 200 gives a left of 90,
                    // so the row ends at 290. The row is reversed in place so the first child
                    // lands rightmost.
                    left1 = width - lineWidth - getPaddingRight();
                    Collections.reverse(currentLine);
                    break;
                case 0: //居中
                    // Example: width 300, row width 200 and left padding 10 give (300-200)/2+10 =
                    // 60.
                    left1 = (width - lineWidth) / 2 + getPaddingLeft();
                    break;
                default:
                    break;
            }
            int j = 0;
            View child;
            for (; j < currentLine.size(); j++) {
                child = currentLine.get(j);
                if (child.getVisibility() == View.GONE)
                    continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Each child sits inside its own margins, and lineHeight already includes vertical
                // margins, so each row starts below the tallest child of the row above plus that
                // child's margins.
                int cl = left1 + lp.leftMargin;
                int ct = top1 + lp.topMargin;
                int cr = cl + child.getMeasuredWidth();
                int cb = ct + child.getMeasuredHeight();

                child.layout(cl, ct, cr, cb);

                left1 += child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin;
            }
            top1 += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 获得它的父容器为它设置的测量模式和大小
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        // 当前行数
        int cur_line = 1;

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // When the last child is GONE, the loop would otherwise end without adding the
                // open row to the totals.
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }
            // measureChild uses the parent's specs without subtracting margins, so the margins are
            // added to the totals by hand below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            // Example with 300 available and children 120 wide: 120 and 240 fit, the third makes
            // 360 > 300 and starts row 2 at 120. As the last child it adds its row's height, and
            // width stays 240.
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;

            // 当前行宽加上新View的宽大于行宽
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                cur_line++;
                // Posted on each wrap before the maxLine check, so a count one above maxLine is
                // sent just before measuring stops.
                EventBus.getDefault().post(new FlowLayoutEvent(cur_line));
                // Breaking here skips the overflowing child and all later ones, so height covers
                // maxLine rows; with maxLine 1, measuring stops at the first wrap with the height
                // of row one.
                if (cur_line > maxLine) {
                    break;
                }
                //重置行宽,行高
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                // 叠加当前的行宽
                lineWidth += childWidth;
                // 取当前的最大值
                lineHeight = Math.max(lineHeight, childHeight);
            }

            if (i == cCount - 1) {
                height += lineHeight;
                width = Math.max(lineWidth, width);
            }
        }

        // EXACTLY keeps the parent's size; other modes use content plus padding, without limiting
        // it to an AT_MOST size. With no children the result is just the padding.
        sizeWidth = modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width
                + getPaddingLeft() + getPaddingRight();
        sizeHeight = modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height
                + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    /**
     * Read by the next measure pass, which this setter does not request; any value of 1 or less
     * stops at the first wrap.
     */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    /**
     * Converts other params by copying width and height with zero margins, so the
     * MarginLayoutParams casts in measure and layout hold.
     */
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
