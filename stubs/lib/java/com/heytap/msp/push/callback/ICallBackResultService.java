// Stand-in for OPPO push's ICallBackResultService (SDK not served).
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onError(int code, String appKey, String appSecret, String registerID);

    void onRegister(int code, String registerID, String appKey, String appSecret);

    void onSetPushTime(int code, String appKey);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onUnRegister(int code, String appKey, String appSecret);
}
