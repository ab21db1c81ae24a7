// Stand-in for Xiaomi push's receiver (SDK not served): turns the register broadcast into callbacks.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!MiPushClient.RECEIVE_MESSAGE.equals(intent.getAction()))
            return;
        // The result code is always 0 here, whereas the Xiaomi SDK reports each command's real
        // outcome.
        MiPushCommandMessage message = new MiPushCommandMessage(intent.getStringExtra("command"),
                intent.getStringArrayListExtra("arguments"), 0L);
        onReceiveRegisterResult(context, message);
        onCommandResult(context, message);
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }
}
