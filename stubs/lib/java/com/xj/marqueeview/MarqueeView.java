// Stand-in for MarqueeView (library not served): shows one item at a time, flipping while started.
package com.xj.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.xj.marqueeview.base.CommonAdapter;

// setAdapter starts it; the next item shows every few seconds.
public class MarqueeView extends FrameLayout {
    private static final long INTERVAL = 3000;
    private int current;
    private boolean started;
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % getChildCount());
            postDelayed(this, INTERVAL);
        }
    };

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(CommonAdapter<?> adapter) {
        stopFilp();
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++)
            addView(adapter.getView(this, i));
        show(0);
        startFlip();
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
    }

    public boolean isStart() {
        return started;
    }

    public void startFlip() {
        if (!started && getChildCount() > 1) {
            started = true;
            postDelayed(flip, INTERVAL);
        }
    }

    public void stopFilp() {
        started = false;
        removeCallbacks(flip);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(flip);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(flip);
            postDelayed(flip, INTERVAL);
        }
    }
}
