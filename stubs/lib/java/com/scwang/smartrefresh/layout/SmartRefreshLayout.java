// Stand-in for SmartRefreshLayout 1.0.x (1.x not served): stacks header, content and footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

// A drag down with the content at its top refreshes; a drag up at the end, or a RecyclerView content scrolled to
// its end, loads more. With no more data the footer stays, showing its no-more-data text.
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int dragDistance;
    private View header, footer;
    private OnRefreshLoadmoreListener listener;
    private boolean enableRefresh = true, enableLoadmore = true, loadmoreWhenNotFull = true;
    private boolean refreshing, loading, noMoreData;
    private float downY;
    private boolean downAtTop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's header follows the finger; here only a release more than three touch slops
        // from the press counts as a pull.
        dragDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = content();
        if (content instanceof RecyclerView)
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1))
                        loadmore();
                }
            });
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer)
                return child;
        }
        return null;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    public void setRefreshHeader(View header) {
        // The header stays hidden unless refreshing, rather than waiting above the content to be
        // dragged into view as in the library.
        this.header = swap(this.header, header, refreshing);
    }

    public void setRefreshFooter(View footer) {
        this.footer = swap(this.footer, footer, loading);
    }

    private View swap(View old, View view, boolean shown) {
        if (old != null)
            removeView(old);
        view.setVisibility(shown ? VISIBLE : GONE);
        addView(view);
        return view;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableLoadmoreWhenContentNotFull(boolean enable) {
        loadmoreWhenNotFull = enable;
    }

    // The following tune the real layout's drag and scroll animations, which this one does not have.
    public void setEnableOverScrollDrag(boolean enable) {
    }

    public void setEnableFooterFollowWhenLoadFinished(boolean enable) {
    }

    public void setEnableScrollContentWhenLoaded(boolean enable) {
    }

    public void setEnableScrollContentWhenRefreshed(boolean enable) {
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Takes effect at once; the library animates the header closed.
     */
    public void finishRefresh() {
        refreshing = false;
        show(header, false);
    }

    public void finishLoadmore() {
        loading = false;
        show(footer, noMoreData);
    }

    public void finishLoadmoreWithNoMoreData() {
        noMoreData = true;
        finishLoadmore();
        if (footer instanceof RefreshFooter)
            ((RefreshFooter) footer).setLoadmoreFinished(true);
    }

    public void resetNoMoreData() {
        noMoreData = false;
        show(footer, loading);
        if (footer instanceof RefreshFooter)
            ((RefreshFooter) footer).setLoadmoreFinished(false);
    }

    private void show(View view, boolean shown) {
        if (view != null)
            view.setVisibility(shown ? VISIBLE : GONE);
    }

    private void refresh() {
        if (!enableRefresh || refreshing || loading)
            return;
        refreshing = true;
        show(header, true);
        if (listener != null)
            listener.onRefresh(this);
    }

    private void loadmore() {
        if (!enableLoadmore || refreshing || loading || noMoreData)
            return;
        loading = true;
        show(footer, true);
        if (listener != null)
            listener.onLoadmore(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View content = content();
        if (content != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downAtTop = !content.canScrollVertically(-1);
        } else if (content != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            boolean atEnd = !content.canScrollVertically(1);
            if (dy > dragDistance && downAtTop)
                refresh();
            else if (dy < -dragDistance && atEnd && (loadmoreWhenNotFull || content.canScrollVertically(-1)))
                loadmore();
        }
        // Events always pass on to the children; nothing is intercepted or consumed, unlike the
        // library, which takes over the drag.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontal = getPaddingLeft() + getPaddingRight();
        int used = getPaddingTop() + getPaddingBottom();
        int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, horizontal, LayoutParams.MATCH_PARENT);
        for (View v : new View[]{header, footer})
            if (v != null && v.getVisibility() != GONE) {
                v.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                used += v.getMeasuredHeight();
            }
        View content = content();
        if (content != null) {
            content.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, used, LayoutParams.MATCH_PARENT));
            horizontal += content.getMeasuredWidth();
            used += content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(horizontal, widthMeasureSpec), resolveSize(used, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        // Header, content and footer sit one under another in flow, so a shown header pushes the
        // content down instead of sliding over it.
        for (View v : new View[]{header, content(), footer})
            if (v != null && v.getVisibility() != GONE) {
                v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
                top += v.getMeasuredHeight();
            }
    }
}
