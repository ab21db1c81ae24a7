// Stand-in for Honor push's HonorPushClient (SDK not served).
package com.hihonor.push.sdk;

import android.content.Context;

import java.util.UUID;

// The token is a hash of the package name; asking before init fails.
public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private Context context;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInitToken) {
        this.context = context.getApplicationContext();
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        if (context == null)
            callback.onFailure(1, "not initialized");
        else
            callback.onSuccess(UUID.nameUUIDFromBytes(("honor|" + context.getPackageName()).getBytes())
                    .toString().replace("-", ""));
    }
}
