// Stand-in for vivo push's PushClient (SDK not served).
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import java.util.UUID;

// Push turns on (state 0) once initialized with the privacy statement agreed; the regId is a hash of the package name.
public class PushClient {
    private static PushClient instance;
    private final Context context;
    private boolean agreed, on;

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null)
            instance = new PushClient(context.getApplicationContext());
        return instance;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        agreed = config.agreePrivacyStatement;
    }

    public void turnOnPush(IPushActionListener listener) {
        on = agreed;
        listener.onStateChanged(on ? 0 : 1);
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (on)
            listener.onSuccess(UUID.nameUUIDFromBytes(("vivo|" + context.getPackageName()).getBytes())
                    .toString().replace("-", ""));
        else
            listener.onFail(1);
    }
}
