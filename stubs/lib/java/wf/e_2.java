// Stand-in for vivo push's PushClient under its R8 names (q = getInstance, v = init, F = turnOnPush, f = getRegId).
package wf;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

import java.util.UUID;

// Push turns on (state 0) once initialized with the privacy statement agreed; the regId is a hash of the package name.
public class e_2 {
    private static e_2 instance;
    private final Context context;
    private boolean agreed, on;

    private e_2(Context context) {
        this.context = context;
    }

    public static synchronized e_2 q(Context context) {
        if (instance == null)
            instance = new e_2(context.getApplicationContext());
        return instance;
    }

    public void v(g_2 config) throws VivoPushException {
        agreed = config.agreePrivacyStatement;
    }

    public void F(b_2 listener) {
        on = agreed;
        listener.a(on ? 0 : 1);
    }

    public void f(hg.a_2 listener) {
        if (on)
            listener.onSuccess(UUID.nameUUIDFromBytes(("vivo|" + context.getPackageName()).getBytes())
                    .toString().replace("-", ""));
        else
            listener.a(1);
    }
}
