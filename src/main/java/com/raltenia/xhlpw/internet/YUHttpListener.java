/*
 * Caller-side result callbacks, which YUHttpResponseListener forwards after its own handling.
 */
package com.raltenia.xhlpw.internet;

import com.yanzhenjie.nohttp.rest.Response;

public interface YUHttpListener<T> {
    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);
}
