// Stand-in for Flutter's EventChannel under its R8 names (not served).
package sh;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

// The Dart side starts listening as soon as a stream handler is set; events it receives are written to the log.
// As in the engine, the sink may only be called on the main thread.
public class g_2 {
    private final String name;

    public g_2(e_2 messenger, String name) {
        this.name = name;
    }

    /** setStreamHandler(handler) */
    public void d(d_2 handler) {
        b_2 sink = event -> {
            if (Looper.myLooper() != Looper.getMainLooper())
                throw new IllegalStateException("EventSink called off the main thread");
            Log.i("EventChannel", name + ": " + event);
        };
        new Handler(Looper.getMainLooper()).post(() -> handler.k(null, sink));
    }

    /** StreamHandler: k = onListen, n = onCancel. */
    public interface d_2 {
        void k(Object arguments, b_2 events);

        void n(Object arguments);
    }

    /** EventSink: a = success. */
    public interface b_2 {
        void a(Object event);
    }
}
