// Stand-in for Skeleton's view screen and its builder (library not served).
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// show() puts the placeholder layout in the target's place in its parent, hide() puts the target back. No shimmer.
public class ViewSkeletonScreen implements SkeletonScreen {
    private final View target;
    private int layoutRes;
    private View placeholder;

    ViewSkeletonScreen(View target) {
        this.target = target;
    }

    public ViewSkeletonScreen load(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    // Shimmer colour and speed; there is no shimmer here.
    public ViewSkeletonScreen color(int colorRes) {
        return this;
    }

    public ViewSkeletonScreen duration(int millis) {
        return this;
    }

    public SkeletonScreen show() {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null && placeholder == null) {
            placeholder = LayoutInflater.from(target.getContext()).inflate(layoutRes, parent, false);
            replace(parent, target, placeholder);
        }
        return this;
    }

    @Override
    public void hide() {
        if (placeholder != null && placeholder.getParent() != null)
            replace((ViewGroup) placeholder.getParent(), placeholder, target);
        placeholder = null;
    }

    private static void replace(ViewGroup parent, View old, View view) {
        int index = parent.indexOfChild(old);
        ViewGroup.LayoutParams lp = old.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(view, index, lp);
    }
}
