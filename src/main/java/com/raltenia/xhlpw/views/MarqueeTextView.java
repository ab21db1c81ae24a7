/*
 * Single-line text set up as an endlessly repeating marquee, which runs while the view is
 * selected.
 */
package com.raltenia.xhlpw.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text that scrolls sideways without end once startScroll() is called.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void startScroll() {
        // Clearing the selection first makes setSelected(true) a real change, so the marquee
        // restarts even when the view is already selected.
        setSelected(false);
        setSelected(true);
    }
}
