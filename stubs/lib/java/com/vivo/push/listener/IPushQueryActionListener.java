// Stand-in for vivo push's regId query listener, IPushQueryActionListener (SDK not served).
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String regId);

    void onFail(Integer errorCode);
}
