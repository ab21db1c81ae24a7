/*
 * Sends page-load, click and response tracking events as POST requests to one endpoint through the
 * shared request queue, with no listener attached. Page loads build a URL from the page name plus
 * the Bundle extras as query parameters and remember it in refererUrl, so the next page load
 * reports it as its referrer. Click and response events send only the page name, action type, site
 * tag and device id.
 */
package com.raltenia.xhlpw.utils;

import android.os.Bundle;

import com.raltenia.xhlpw.MyApplication;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;

public class BuryPointUtils {

    /**
     * Shared by all callers and starts empty. It is only replaced after a page-load request has
     * been queued without an exception, so the first page load sends an empty referrer.
     */
    public static String refererUrl = "";

    public static void initPoint(final String pageName, final Bundle bundle) {
        try {
            String url = pageName;
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    // The first extra gets "?" and later ones "&". For example, "home" with id=5
                    // and tab=2 gives "home?id=5&tab=2", in keySet order. If pageName already
                    // contains "?", every extra is joined with "&".
                    if (url.contains("?")) {
                        url += "&" + key + "=" + bundle.get(key);
                    } else {
                        url += "?" + key + "=" + bundle.get(key);
                    }
                }
            }
            Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_BURY_POINT, RequestMethod.POST);
            request.add("pageName", pageName);
            request.add("url", url);
            request.add("refererUrl", refererUrl);
            request.add("actionType", "pageload");
            request.add("fromSite", "app_az");
            request.add("huaUDID", PhoneUtils.getDeviceID());
            LogUtil.e("huaUDID", PhoneUtils.getDeviceID());
            LogUtil.e("参数：", "\npageName：" + pageName + "\nurl：" + url + "\nrefererUrl：" + refererUrl + "\nactionType：pageload\nfromSite：app_az");
            // The request id 0 marks page loads; clicks use 1 and responses use 2.
            YUCallServer.getRequestInstantce().add(MyApplication.getApp(), 0, request, null, true, false);
            // Updated after queuing, so an exception anywhere above leaves the previous referrer
            // in place.
            refererUrl = url;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void initClickPoint(final String pageName) {
        try {
            Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_BURY_POINT, RequestMethod.POST);
            request.add("pageName", pageName);
            request.add("actionType", "click");
            request.add("fromSite", "app_az");
            request.add("huaUDID", PhoneUtils.getDeviceID());
            LogUtil.e("huaUDID", PhoneUtils.getDeviceID());
            YUCallServer.getRequestInstantce().add(MyApplication.getApp(), 1, request, null, true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void initResponsePoint(final String pageName) {
        try {
            Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_BURY_POINT, RequestMethod.POST);
            request.add("pageName", pageName);
            request.add("actionType", "response");
            request.add("fromSite", "app_az");
            request.add("huaUDID", PhoneUtils.getDeviceID());
            LogUtil.e("huaUDID", PhoneUtils.getDeviceID());
            YUCallServer.getRequestInstantce().add(MyApplication.getApp(), 2, request, null, true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
