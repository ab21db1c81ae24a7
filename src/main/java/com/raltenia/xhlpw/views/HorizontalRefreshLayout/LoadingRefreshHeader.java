package com.raltenia.xhlpw.views.HorizontalRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shown at the left edge while the content is pulled to the right.
 */
public class LoadingRefreshHeader extends AppCompatTextView {

    public LoadingRefreshHeader(Context context) {
        this(context, null);
    }

    public LoadingRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setEms(1);
        setText("上一篇");
    }
}
