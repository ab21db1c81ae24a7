// Stand-in for Xiaomi push's client (SDK not served): the regId is a hash of app id, key and package.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.UUID;

// The register result is broadcast (action RECEIVE_MESSAGE) to the app's PushMessageReceiver.
public class MiPushClient {
    static final String RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    private static String regId;

    public static void registerPush(Context context, String appId, String appKey) {
        String key = appId + "|" + appKey + "|" + context.getPackageName();
        regId = UUID.nameUUIDFromBytes(key.getBytes()).toString().replace("-", "");
        ArrayList<String> arguments = new ArrayList<>();
        arguments.add(regId);
        context.sendBroadcast(new Intent(RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra("command", "register").putStringArrayListExtra("arguments", arguments));
    }

    public static String getRegId(Context context) {
        return regId;
    }
}
