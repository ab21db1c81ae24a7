// Stand-in for NoHttp's request (library not served): real HTTP with HttpURLConnection, form body for POST.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;
    private final List<String[]> params = new ArrayList<>();
    private final List<String[]> headers = new ArrayList<>();
    private SSLSocketFactory sslSocketFactory;
    private HostnameVerifier hostnameVerifier;
    private volatile HttpURLConnection connection;
    volatile boolean canceled;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    protected abstract T parse(byte[] body, String charset);

    public void add(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, double value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, boolean value) {
        add(key, String.valueOf(value));
    }

    public void addHeader(String key, String value) {
        headers.add(new String[]{key, value});
    }

    public void setSSLSocketFactory(SSLSocketFactory factory) {
        sslSocketFactory = factory;
    }

    public void setHostnameVerifier(HostnameVerifier verifier) {
        hostnameVerifier = verifier;
    }

    public void cancel() {
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null)
            c.disconnect();
    }

    /** Runs the request on the calling (worker) thread; HTTP errors (4xx/5xx) throw IOException. */
    T execute() throws IOException {
        StringBuilder form = new StringBuilder();
        for (String[] p : params)
            form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(p[0], "UTF-8")).append('=')
                    .append(URLEncoder.encode(p[1], "UTF-8"));
        boolean post = method == RequestMethod.POST;
        String target = post || form.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + form;
        HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
        connection = c;
        try {
            if (c instanceof HttpsURLConnection) {
                if (sslSocketFactory != null)
                    ((HttpsURLConnection) c).setSSLSocketFactory(sslSocketFactory);
                if (hostnameVerifier != null)
                    ((HttpsURLConnection) c).setHostnameVerifier(hostnameVerifier);
            }
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            c.setRequestMethod(method.name());
            for (String[] h : headers)
                c.addRequestProperty(h[0], h[1]);
            if (post) {
                byte[] body = form.toString().getBytes("UTF-8");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                c.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // For a 4xx or 5xx status this throws, so the queue reports onFailed; NoHttp instead
            // reads the error body and calls onSucceed, leaving the status to the response code.
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; )
                    bytes.write(buf, 0, n);
            }
            String type = c.getContentType();
            int i = type == null ? -1 : type.toLowerCase().indexOf("charset=");
            return parse(bytes.toByteArray(), i < 0 ? "UTF-8" : type.substring(i + 8).split(";")[0].trim());
        } finally {
            c.disconnect();
        }
    }
}
