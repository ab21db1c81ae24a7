// Stand-in for Baidu location's client (SDK not served): start() delivers one result with an unknown address.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

// There is no location source; the result comes on the main thread.
public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started)
                for (BDAbstractLocationListener l : listeners)
                    l.onReceiveLocation(new BDLocation());
        });
    }

    public void stop() {
        started = false;
    }
}
