/*
 * Counts down on a TextView. While running, it blocks clicks and shows the whole seconds left in
 * grey. On finish, it restores the prompt text, the orange colour and clickability.
 */
package com.raltenia.xhlpw.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码工具类
 */

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59500 ms shows "59 s".
        mTextView.setText(millisUntilFinished / 1000 + " s");
        mTextView.setTextColor(Color.parseColor("#71797f"));
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setTextColor(Color.parseColor("#FF734C"));
        mTextView.setClickable(true);
    }
}
