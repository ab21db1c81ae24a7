/*
 * Wraps a caller's YUHttpListener for one queued request. Its constructor stamps headers and
 * common parameters onto the request and may show a wait dialog. onSucceed stores a session id
 * found in the reply before forwarding, and onFinish closes the dialog. The session id read from
 * UserConfig here is the one written back on success, so each reply can renew the cookie sent on
 * later requests.
 */
package com.raltenia.xhlpw.internet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.utils.AppVersionHelper;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.utils.UMengUtil;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 从主线程里分离出来的监听器，是调用YUCallServer.add时默认实现的callback接口
 *
 */
public class YUHttpResponseListener<T> implements OnResponseListener<T> {
    private Request<?> mRequest;

    private YUWaitDialog mWaitDialog;
    private boolean isLoading;
    private YUHttpListener<T> callback;

    private Context context;
    private AlertDialog reLoginDialog;

    public YUHttpResponseListener(Context context, Request<?> request, YUHttpListener<T> callback, boolean canCancel,
                                  boolean isLoading) {
        this.mRequest = request;
        this.context = context;
        this.isLoading = isLoading;
        this.callback = callback;
        request.addHeader("Referer", "https://appok.shop.example/");
        // The value is read at construction time, so a session id saved by a reply applies only to
        // requests built afterwards.
        request.addHeader("cookie", "ASP.NET_SessionId=" + UserConfig.getInstantce().getHuaSessionId());
        request.add("sid", "app_az");
        request.add("device_model", Build.BRAND + "_" + Build.MODEL);
        request.add("AppName", "xhlpw");
        request.add("channel_id", UserConfig.getInstantce().getChannelid());
        request.add("app_version", AppVersionHelper.getVersionName(context));
        request.add("username", UserConfig.getInstantce().getUsername());
        request.add("qdh", UMengUtil.getAppMetaData(context, "UMENG_CHANNEL"));

        // The dialog shows only when loading is asked for and the context is an Activity that is
        // not finishing. Otherwise the request runs with no dialog.
        if (context != null && isLoading) {
            LogUtil.e("isloadshow", "1");
            if (mWaitDialog == null) {
                mWaitDialog = new YUWaitDialog(context);
                mWaitDialog.setCancelable(canCancel);
                // Cancelling the dialog is allowed only when canCancel is true, and doing so
                // cancels the request itself.
                mWaitDialog.setOnCancelListener(dialog -> mRequest.cancel());// dialog取消的监听
            }
            if (context instanceof Activity) {
                LogUtil.e("isloadshow", "2");
                if (!((Activity) context).isFinishing()) {
                    LogUtil.e("isloadshow", "3");
                    if (!mWaitDialog.isShowing()) {
                        LogUtil.e("isloadshow", "4");
                        mWaitDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Holds the last reply seen as a string, and is set only when a callback is present.
     */
    private Response<String> rep;

    @Override
    public void onSucceed(int what, Response<T> response) {
        try {
            // The body is read as a string. If it is not one, or is not JSON, the exception is
            // caught and the callback below still runs.
            if (callback != null)
                rep = (Response<String>) response;
            if (rep != null && !StringUtils.isBlank(rep.get())) {
                JSONObject jsobj = JSONObject.parseObject(rep.get());
                if (!StringUtils.isBlank(jsobj.getString("HuaSessionId"))) {
                    UserConfig.getInstantce().setHuaSessionId(jsobj.getString("HuaSessionId"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Kept in its own try so a failure in the caller's handler is printed rather than thrown
        // back into the queue.
        try {
            if (callback != null)
                callback.onSucceed(what, response);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int what, Response<T> response) {
        try {
            if (callback != null)
                callback.onFailed(what, response);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(int what) {

    }

    /**
     * Runs once the request ends, whatever the outcome, so the dialog shown by the constructor is
     * closed here.
     */
    @Override
    public void onFinish(int what) {
        try {
            if (isLoading && mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
