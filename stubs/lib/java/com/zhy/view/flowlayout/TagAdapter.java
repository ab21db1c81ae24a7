// Stand-in for FlowLayout's tag adapter (library not served): makes the tag views and holds the selection.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    final List<T> datas;
    final Set<Integer> selected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    View viewAt(FlowLayout parent, int position) {
        return getView(parent, position, datas.get(position));
    }

    public void setSelectedList(int... positions) {
        selected.clear();
        for (int p : positions)
            selected.add(p);
        if (layout != null)
            layout.showSelection();
    }
}
