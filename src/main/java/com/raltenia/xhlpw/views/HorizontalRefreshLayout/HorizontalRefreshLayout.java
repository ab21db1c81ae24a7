/*
 * Every view here shares one horizontal offset. move() stores it and translates the content and
 * both headers by it, onLayout reapplies it, a drag sets it to half the finger travel, and
 * onRefreshComplete animates it back to 0. A pull is recognised while moving and settled on
 * release.
 */
package com.raltenia.xhlpw.views.HorizontalRefreshLayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one horizontally scrolling child. Pulling it past its left end reveals the header set for
 * START (0), past its right end the one for END (1); letting go once the header is fully out calls
 * the RefreshCallBack, and onRefreshComplete() slides the content back.
 */
public class HorizontalRefreshLayout extends FrameLayout {
    private static final int START = 0;
    private static final int END = 1;
    /**
     * Slots indexed by START and END. A null slot means no pull is ever started toward that side.
     */
    private final View[] headers = new View[2];
    private final int touchSlop;
    private RefreshCallBack refreshCallback;
    private View content;
    private float downX;
    private float downY;
    private float offset;
    /**
     * -1 while no pull is active, otherwise START or END.
     */
    private int dragging = -1;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 is the content. Headers are appended later, so the content keeps that index.
        content = getChildAt(0);
    }

    public void setRefreshCallback(RefreshCallBack refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /**
     * startOrEnd must be 0 or 1, or the array access throws. A second call for the same side
     * replaces that side's header.
     */
    public void setRefreshHeader(View header, int startOrEnd) {
        if (headers[startOrEnd] != null) {
            removeView(headers[startOrEnd]);
        }
        headers[startOrEnd] = header;
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                startOrEnd == START ? Gravity.START : Gravity.END));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Headers may have had zero width when last moved, so their translations are recomputed
        // from the widths of this layout.
        move(offset);
    }

    public void onRefreshComplete() {
        ValueAnimator animator = ValueAnimator.ofFloat(offset, 0);
        animator.addUpdateListener(a -> move((float) a.getAnimatedValue()));
        animator.start();
    }

    private void move(float x) {
        offset = x;
        if (content != null) {
            content.setTranslationX(x);
        }
        if (headers[START] != null) {
            // At offset 0 each header sits just past its edge. For example, a 60 px START header
            // is at -60 and is fully shown once the offset reaches 60.
            headers[START].setTranslationX(x - headers[START].getWidth());
        }
        if (headers[END] != null) {
            headers[END].setTranslationX(x + headers[END].getWidth());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = -1;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            detectDrag(ev);
        }
        return dragging != -1;
    }

    private void detectDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // Horizontal travel must pass the touch slop and exceed the vertical travel. The content
        // must also be unable to scroll any further in that direction.
        if (content != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            if (dx > 0 && headers[START] != null && !content.canScrollHorizontally(-1)) {
                dragging = START;
            } else if (dx < 0 && headers[END] != null && !content.canScrollHorizontally(1)) {
                dragging = END;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == -1) {
                    detectDrag(ev);
                }
                if (dragging != -1) {
                    // Half the finger travel, clamped to the pulled side. For example, 200 px to
                    // the right on START gives 100, and moving back past the starting point holds
                    // the offset at 0.
                    float x = (ev.getX() - downX) / 2;
                    move(dragging == START ? Math.max(0, x) : Math.min(0, x));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != -1) {
                    int width = headers[dragging].getWidth();
                    int side = dragging;
                    dragging = -1;
                    // A refresh fires only on a lift with the header fully out and a callback set.
                    // A cancel, a short pull or a missing callback animates back to 0.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) >= width && refreshCallback != null) {
                        // Parks the content at exactly the header width, so the header stays shown
                        // until onRefreshComplete is called.
                        move(side == START ? width : -width);
                        if (side == START) {
                            refreshCallback.onLeftRefreshing();
                        } else {
                            refreshCallback.onRightRefreshing();
                        }
                    } else {
                        onRefreshComplete();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
