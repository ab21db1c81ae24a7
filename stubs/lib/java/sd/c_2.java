// Stand-in for Honor push's HonorPushClient under its R8 names (c = getInstance, g = init, e = getPushToken).
package sd;

import android.content.Context;

import java.util.UUID;

// The token is a hash of the package name; asking before init fails.
public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private Context context;

    public static c_2 c() {
        return INSTANCE;
    }

    public void g(Context context, boolean autoInitToken) {
        this.context = context.getApplicationContext();
    }

    public void e(b_2<String> callback) {
        if (context == null)
            callback.onFailure(1, "not initialized");
        else
            callback.onSuccess(UUID.nameUUIDFromBytes(("honor|" + context.getPackageName()).getBytes())
                    .toString().replace("-", ""));
    }
}
