// Stand-in for FlowLayout's TagFlowLayout (library not served): one tag view per item.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// Selected tags are shown through View.setSelected; taps go to the listener.
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnTagClickListener listener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        if (this.adapter != null)
            this.adapter.layout = null;
        this.adapter = adapter;
        adapter.layout = this;
        removeAllViews();
        for (int i = 0; i < adapter.datas.size(); i++) {
            int position = i;
            View tag = adapter.viewAt(this, i);
            // A tap only calls the listener, and its boolean result is ignored; unlike the
            // library, the tapped tag's selection is never toggled here.
            tag.setOnClickListener(v -> {
                if (listener != null)
                    listener.onTagClick(v, position, this);
            });
            addView(tag);
        }
        showSelection();
    }

    void showSelection() {
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setSelected(adapter.selected.contains(i));
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
