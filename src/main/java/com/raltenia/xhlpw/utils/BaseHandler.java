package com.raltenia.xhlpw.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that holds its screen only weakly, so a queued message does not keep a
 * closed screen alive; once that screen is gone its messages are dropped.
 */
public abstract class BaseHandler extends Handler {
    private final WeakReference<Activity> activity;

    public BaseHandler() {
        this(null);
    }

    public BaseHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = activity == null ? null : new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity == null || activity.get() != null) {
            handleMessage(msg, msg.what);
        }
    }

    public abstract void handleMessage(Message msg, int what);
}
