package com.GarsaFen.vc.views.flowlayout;

/**
 * Posted by {@link FlowLayout} each time its children wrap onto a new row: the row count so far.
 */
public class FlowLayoutEvent {
    private final int lineCount;

    public FlowLayoutEvent(int lineCount) {
        this.lineCount = lineCount;
    }

    public int getLineCount() {
        return lineCount;
    }

    public int getCount() {
        return lineCount;
    }
}
