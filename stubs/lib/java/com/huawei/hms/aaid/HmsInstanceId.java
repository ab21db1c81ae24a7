// Stand-in for Huawei push's token source (SDK not served): the token is a hash of app id, scope and package.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        String key = appId + "|" + scope + "|" + context.getPackageName();
        return UUID.nameUUIDFromBytes(key.getBytes()).toString().replace("-", "");
    }
}
