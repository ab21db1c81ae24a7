// Stand-in for NoHttp's entry point (library not served): builds requests and queues.
package com.yanzhenjie.nohttp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import java.nio.charset.Charset;

public class NoHttp {

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<String>(url, method) {
            @Override
            protected String parse(byte[] body, String charset) {
                return new String(body, Charset.forName(charset));
            }
        };
    }

    public static Request<Bitmap> createImageRequest(String url) {
        return new Request<Bitmap>(url, RequestMethod.GET) {
            @Override
            protected Bitmap parse(byte[] body, String charset) {
                return BitmapFactory.decodeByteArray(body, 0, body.length);
            }
        };
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    public static DownloadQueue newDownloadQueue() {
        return new DownloadQueue();
    }
}
