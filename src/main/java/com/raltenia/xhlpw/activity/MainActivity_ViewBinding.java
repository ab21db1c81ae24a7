/*
 * Binds MainActivity's frame field to the view with id frame and forwards clicks on it, through a
 * debounced listener, to the activity's no-argument onViewClicked. unbind nulls the field, removes
 * the listener and drops the kept view. A second unbind throws because the target is already
 * cleared.
 */
package com.raltenia.xhlpw.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.xhlpw.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    private View view7f080106;

    public MainActivity_ViewBinding(MainActivity mainActivity) {
        this(mainActivity, mainActivity.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity mainActivity, View view) {
        this.target = mainActivity;
        // Throws at bind time if the window has no view with this id, and castView throws if that
        // view is not a FrameLayout.
        View findRequiredView = Utils.findRequiredView(view, R.id.frame, "field 'frame' and method 'onViewClicked'");
        mainActivity.frame = Utils.castView(findRequiredView, R.id.frame, "field 'frame'", FrameLayout.class);
        this.view7f080106 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mainActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity mainActivity = this.target;
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        mainActivity.frame = null;
        this.view7f080106.setOnClickListener(null);
        this.view7f080106 = null;
    }
}
