/*
 * Gives the marquee a new adapter over a list of evaluations, or stops it and clears its views
 * when given null.
 */
package com.raltenia.xhlpw.views;

import android.content.Context;
import android.util.AttributeSet;

import com.raltenia.xhlpw.adapter.HomeEvaluaterMarqueeAdapter;
import com.raltenia.xhlpw.bean.HomeBean;
import com.xj.marqueeview.MarqueeView;

import java.util.ArrayList;

/**
 * Flips through a product's evaluations (avatar and text), one at a time.
 */
public class MyMarqueeView extends MarqueeView {

    public MyMarqueeView(Context context) {
        this(context, null);
    }

    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean.EvaluationBean> data) {
        if (data == null) {
            // Flipping is stopped before the item views are removed.
            stopFilp();
            removeAllViews();
        } else {
            // Each call builds a new adapter. An empty but non-null list still takes this branch.
            setAdapter(new HomeEvaluaterMarqueeAdapter(getContext(), data));
        }
    }
}
