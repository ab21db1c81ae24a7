// Stand-in for OPPO push's HeytapPushManager under its R8 names (A = isSupportPush, y = init, G = register).
package kd;

import android.content.Context;

import java.util.UUID;

// The registerID is a hash of app key, secret and package, handed to the callback's c (onRegister) with code 0.
public class a_2 {
    public static boolean A(Context context) {
        return true;
    }

    public static void y(Context context, boolean needLog) {
    }

    public static void G(Context context, String appKey, String appSecret, ld.a_2 callback) {
        String key = appKey + "|" + appSecret + "|" + context.getPackageName();
        String registerID = UUID.nameUUIDFromBytes(key.getBytes()).toString().replace("-", "");
        callback.c(0, registerID, appKey, appSecret);
    }
}
