// Stand-in for OPPO push's HeytapPushManager (SDK not served).
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

// The registerID is a hash of app key, secret and package, handed to onRegister with code 0.
public class HeytapPushManager {
    public static boolean isSupportPush(Context context) {
        return true;
    }

    public static void init(Context context, boolean needLog) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        String key = appKey + "|" + appSecret + "|" + context.getPackageName();
        String registerID = UUID.nameUUIDFromBytes(key.getBytes()).toString().replace("-", "");
        callback.onRegister(0, registerID, appKey, appSecret);
    }
}
