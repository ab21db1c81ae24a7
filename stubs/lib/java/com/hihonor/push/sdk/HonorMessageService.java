// Stand-in for Honor push's message service (SDK not served); no messages arrive without Honor's servers.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// R8 names: d = onNewToken, c = onMessageReceived.
public class HonorMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void d(String token) {
    }

    public void c(sd.d_2 message) {
    }
}
