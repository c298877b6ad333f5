/*
 * A paragraph span that indents a fixed number of a paragraph's leading lines and leaves every
 * later line at zero. Nothing is drawn in the margin.
 */
package com.mineren.keyband.Util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Indents the first lines of a paragraph by a margin; the lines after them get none.
 */
public class LeadingMarginSpan2 implements LeadingMarginSpan.LeadingMarginSpan2 {
    private int mLines;
    private int mMargin;

    public LeadingMarginSpan2(int lines, int margin) {
        mLines = lines;
        mMargin = margin;
    }

    @Override
    public int getLeadingMarginLineCount() {
        // The layout treats this many lines as first lines. It asks for the margin with first true
        // for them and false after them.
        return mLines;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        if (first) {
            return mMargin;
        }
        return 0;
    }

    /**
     * Left empty, so the margin stays blank space.
     */
    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
    }
}
