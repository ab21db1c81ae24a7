// Stand-in for OPPO push's DataMessageCallbackService (SDK not served); no messages arrive without OPPO's servers.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
