// Stand-in for NoHttp's request queue (library not served): real HTTP on worker threads, callbacks on the main looper.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    /**
     * All queues in this stub share these three static worker threads, whereas each NoHttp
     * RequestQueue starts its own dispatcher threads.
     */
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "NoHttp");
        t.setDaemon(true);
        return t;
    });
    private final Set<Request<?>> active = ConcurrentHashMap.newKeySet();
    private volatile boolean stopped;

    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        if (stopped)
            return;
        active.add(request);
        WORKERS.execute(() -> {
            try {
                run(what, request, listener);
            } finally {
                active.remove(request);
            }
        });
    }

    private <T> void run(int what, Request<T> request, OnResponseListener<T> listener) {
        if (request.canceled)
            return;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(what));
        T result = null;
        boolean ok;
        try {
            result = request.execute();
            ok = true;
        } catch (Exception e) {
            ok = false;
        }
        Response<T> response = new Response<>(request, result);
        boolean succeed = ok;
        main.post(() -> {
            if (!request.canceled) {
                if (succeed)
                    listener.onSucceed(what, response);
                else
                    listener.onFailed(what, response);
            }
            listener.onFinish(what);
        });
    }

    /** No caller sets a separate sign, so a request is its own sign. */
    public void cancelBySign(Object sign) {
        for (Request<?> r : active)
            if (r == sign)
                r.cancel();
    }

    public void cancelAll() {
        for (Request<?> r : active)
            r.cancel();
    }

    public void stop() {
        stopped = true;
        cancelAll();
    }
}
