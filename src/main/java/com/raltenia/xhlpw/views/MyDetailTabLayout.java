/*
 * Builds one weighted TextView tab per title and keeps the highlight in step. A click highlights
 * its tab and then passes the tab's index to the listener. setSelected(int) can also be called
 * directly, which highlights a tab without notifying anyone.
 */
package com.raltenia.xhlpw.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Row of equal-width text tabs for the product detail sections; the selected one is red and bold.
 */
public class MyDetailTabLayout extends LinearLayout {
    /**
     * Becomes true after the first initTab call and is never reset.
     */
    private boolean isInit;
    private OnTabClickListener onTabClickListener;

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    public MyDetailTabLayout(Context context) {
        this(context, null);
    }

    public MyDetailTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initTab(ArrayList<String> titles) {
        // Earlier tabs are removed first, so calling initTab again rebuilds the row from the new
        // titles.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            int position = i;
            tab.setOnClickListener(v -> {
                setSelected(position);
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly; for example, four titles get a quarter
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        isInit = true;
        // With an empty title list there are no children, and nothing is highlighted.
        setSelected(0);
    }

    public boolean getIsInit() {
        return isInit;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * A position outside the tabs leaves every tab in the normal style. The cast assumes that each
     * child is a TextView, as initTab adds them.
     */
    public void setSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.parseColor("#FF5E5B") : Color.parseColor("#232323"));
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
