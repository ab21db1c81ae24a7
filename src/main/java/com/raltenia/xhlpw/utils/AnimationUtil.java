/*
 * Each factory method returns a new 300 ms TranslateAnimation that moves a view vertically by its
 * own full height.
 */
package com.raltenia.xhlpw.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Slides for bars entering or leaving at the top or bottom edge. */
public class AnimationUtil {
    private static final long DURATION = 300;

    /**
     * RELATIVE_TO_SELF values are fractions of the view's own size. For example, fromY -1 and toY
     * 0 start one full height above the final position and end there.
     */
    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    public static Animation upInAnnimo() {
        return slide(-1f, 0f);
    }

    public static Animation upOutAnimo() {
        return slide(0f, -1f);
    }

    public static Animation bottomInAnnimo() {
        return slide(1f, 0f);
    }

    public static Animation bottomOutAnimo() {
        return slide(0f, 1f);
    }
}
