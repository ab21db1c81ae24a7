package com.raltenia.xhlpw.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

/** Fades a view in (shown) or out (then gone) over the given time. */
public class AnimationUtils {

    public enum AnimationState {
        STATE_SHOW, STATE_HIDDEN
    }

    public static void showAndHiddenAnimation(View view, AnimationState state, long duration) {
        boolean show = state == AnimationState.STATE_SHOW;
        AlphaAnimation animation = new AlphaAnimation(show ? 0f : 1f, show ? 1f : 0f);
        animation.setDuration(duration);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        view.startAnimation(animation);
    }
}
