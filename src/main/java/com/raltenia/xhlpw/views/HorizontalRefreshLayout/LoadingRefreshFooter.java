package com.raltenia.xhlpw.views.HorizontalRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shown at the right edge while the content is pulled to the left.
 */
public class LoadingRefreshFooter extends AppCompatTextView {

    public LoadingRefreshFooter(Context context) {
        this(context, null);
    }

    public LoadingRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setEms(1);
        setText("下一篇");
    }
}
