// Stand-in for NoHttp's response (library not served): carries the parsed body.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {
    private final Request<T> request;
    private final T result;

    Response(Request<T> request, T result) {
        this.request = request;
        this.result = result;
    }

    public Request<T> request() {
        return request;
    }

    public T get() {
        return result;
    }
}
