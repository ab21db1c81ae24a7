// Stand-in for Getui's push manager (SDK not served): the client id is a hash of the package name.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

// The id is known once initialized; feedback is accepted when it names a task and a message.
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        clientId = UUID.nameUUIDFromBytes(("getui|" + context.getPackageName()).getBytes()).toString().replace("-", "");
    }

    public String getClientid(Context context) {
        return clientId;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return taskId != null && messageId != null;
    }
}
