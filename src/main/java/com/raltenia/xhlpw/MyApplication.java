package com.raltenia.xhlpw;

import android.app.Application;

import com.igexin.sdk.PushManager;
import com.raltenia.xhlpw.utils.UMengUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;

/**
 * The application. The init* methods start the third-party SDKs; FragmentNewJX calls them only
 * after the user has accepted the privacy terms.
 */
public class MyApplication extends Application {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static MyApplication app;
    public static IWXAPI mWxApi;
    public static Tencent mTencent;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static MyApplication getApp() {
        return app;
    }

    public static void initUM() {
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", UMengUtil.getAppMetaData(app, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void initTencent() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", app);
    }

    public static void initWX() {
        mWxApi = WXAPIFactory.createWXAPI(app, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
    }

    /** Customer service opens through MQUtils; there is no chat SDK to start. */
    public static void initMQ() {
    }

    public static void initPush() {
        PushManager.getInstance().initialize(app);
    }
}
