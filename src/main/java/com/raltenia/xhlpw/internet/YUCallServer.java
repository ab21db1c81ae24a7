/*
 * Keeps one shared NoHttp request queue and a lazily built download queue in static fields.
 * Requests go through the static add method, which sets TLS settings and wraps the caller's
 * callback in YUHttpResponseListener before queueing. The instance methods cancel or stop that
 * same shared queue.
 */
package com.raltenia.xhlpw.internet;

import android.content.Context;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

/**
 * 请求队列的封装管理，对所有请求队列进行管理
 *
 */
public class YUCallServer {
    /**
     * Created only by the constructor, so getRequestInstantce must have run before add is called,
     * and each new instance replaces the queue.
     */
    private static RequestQueue requestQueue;
    private static YUCallServer callServer;
    private static DownloadQueue downloadQueue;

    public YUCallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    public static synchronized YUCallServer getRequestInstantce() {
        if (callServer == null)
            callServer = new YUCallServer();
        return callServer;
    }

    /**
     * 获取下载队列
     */
    public static DownloadQueue getDownloadInstance() {
        if (downloadQueue == null)
            downloadQueue = NoHttp.newDownloadQueue();
        return downloadQueue;
    }

    /**
     * The what code is handed back to the callback to tell requests apart. Building the wrapper
     * listener also adds headers, parameters and the wait dialog before the request is queued.
     */
    public static <T> void add(Context context, int what, Request<T> request, YUHttpListener<T> callback, boolean canCancel, boolean isLoading) {
        request.setSSLSocketFactory(SSLContextUtil.getSSLContext().getSocketFactory());
        request.setHostnameVerifier(SSLContextUtil.getHostnameVerifier());
        requestQueue.add(what, request, new YUHttpResponseListener<T>(context, request, callback, canCancel, isLoading));
    }

    public void cancelBySign(Object sign) {
        requestQueue.cancelBySign(sign);
    }

    public void cancelAll() {
        requestQueue.cancelAll();
    }

    public void stopAll() {
        requestQueue.stop();
    }
}
