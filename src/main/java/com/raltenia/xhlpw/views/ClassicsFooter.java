/*
 * Load-more footer text that starts as the loading text. It switches between that and a settable
 * no-more-data text each time setLoadmoreFinished is called.
 */
package com.raltenia.xhlpw.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Load-more footer for SmartRefreshLayout: one text row, "正在加载..." while loading and the
 * no-more-data text once everything is loaded.
 */
public class ClassicsFooter extends AppCompatTextView implements RefreshFooter {
    private static final String LOADING = "正在加载...";
    private String noDataText = "没有更多数据了";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 15 dp of vertical padding converted to pixels with the screen density; for example,
        // density 3 gives 45 px.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setTextColor(Color.parseColor("#666666"));
        setText(LOADING);
    }

    public void setLoadmoreNoDataText(String text) {
        noDataText = text;
    }

    /**
     * Always returns true. A new noDataText set through setLoadmoreNoDataText appears only on the
     * next call with finished true.
     */
    public boolean setLoadmoreFinished(boolean finished) {
        setText(finished ? noDataText : LOADING);
        return true;
    }
}
