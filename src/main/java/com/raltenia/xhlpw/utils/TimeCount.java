package com.raltenia.xhlpw.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/** Countdown on a "get code" button: disabled and showing "Ns" until the time is up, then restored. */
public class TimeCount extends CountDownTimer {
    private final TextView view;
    private final CharSequence text;

    public TimeCount(Context context, long millisInFuture, TextView view) {
        super(millisInFuture, 1000);
        this.view = view;
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText(Math.round(millisUntilFinished / 1000.0) + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(text);
    }
}
