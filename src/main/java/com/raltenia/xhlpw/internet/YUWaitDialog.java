/*
 * Shows a loading dialog whose Lottie animation is inflated, set to double speed and started in
 * the constructor. onCreate only attaches the prepared view, and onStop dismisses the dialog and
 * cancels a running animation.
 */
package com.raltenia.xhlpw.internet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.raltenia.xhlpw.R;

public class YUWaitDialog extends Dialog {

    View view;
    LottieAnimationView animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(view);

    }

    public YUWaitDialog(Context context) {
        // The style is applied through the two-argument Dialog constructor. The view is inflated
        // with a null parent, so it gets no layout parameters from a container.
        super(context, R.style.LoadingDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
        animationView.setSpeed(2f);
        animationView.enableMergePathsForKitKatAndAbove(true);
        animationView.playAnimation();

    }

    @Override
    protected void onStop() {
        super.onStop();
        dismiss();
        if (animationView.isAnimating() && animationView != null) {
            animationView.cancelAnimation();
        }
    }
}
