// Stand-in for Flutter's EventChannel (not served).
package io.flutter.plugin.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

// The Dart side starts listening as soon as a stream handler is set; events it receives are written to the log.
// As in the engine, the sink may only be called on the main thread.
public class EventChannel {
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        EventSink sink = event -> {
            if (Looper.myLooper() != Looper.getMainLooper())
                throw new IllegalStateException("EventSink called off the main thread");
            Log.i("EventChannel", name + ": " + event);
        };
        new Handler(Looper.getMainLooper()).post(() -> handler.onListen(null, sink));
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }
}
