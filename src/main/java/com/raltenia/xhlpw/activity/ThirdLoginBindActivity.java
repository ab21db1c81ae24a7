/*
 * Shows whether the account is linked to WeChat, QQ and Alipay, and lets the user link or unlink
 * each one. onResume fetches the current link state (request code 0), and setContent redraws all
 * three rows and gives each button a bind or unbind action. Every network reply lands in
 * httpListener, which branches on the request code. WeChat goes from code broadcast to token (3),
 * profile (4) and bind (5); QQ goes from SDK login to profile (6) and bind (5); Alipay goes from
 * signed auth string (9) to the SDK on a worker thread, then myHandler, then bind (5). A
 * successful bind, or a successful unbind (1), calls requestData again so the rows refresh.
 */
package com.raltenia.xhlpw.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.AuthTask;
import com.raltenia.xhlpw.Constans;
import com.raltenia.xhlpw.MyApplication;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.AccessTokenQQBean;
import com.raltenia.xhlpw.bean.AccountBindBean;
import com.raltenia.xhlpw.bean.AuthResult;
import com.raltenia.xhlpw.bean.UserDSFBindBean;
import com.raltenia.xhlpw.dialog.UserDSFUnbindDialog;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.SignUtils;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdLoginBindActivity extends BaseActivity implements View.OnClickListener, UserDSFUnbindDialog.OnUnBindListener {

    /**
     * Each provider has a status label (the Bind views) and an action button (the TOBind views);
     * setContent rewrites both from accountBindBean.
     */
    private TextView tvWXBind, tvWXTOBind, tvQQBind, tvQQTOBind, tvAliBind, tvAliTOBind;
    /**
     * Holds the WeChat request queued last; the token step and the profile step both overwrite it.
     */
    private Request<String> requestWX;
    /**
     * QQ openid saved when the QQ login completes, later added to the profile JSON in case 6.
     */
    private String qqOpenId;
    private OthersLoginBroadcastReceiver broadcastReceiver;
    private TextView tvTitle;
    private ImageView ivBack;
    /**
     * Latest link state from request 0; setContent reads it, so it must be assigned before
     * setContent runs.
     */
    private AccountBindBean accountBindBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_third_login_bind;
    }


    @Override
    protected void initView() {
        super.initView();
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("账号关联");
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvWXBind = (TextView) findViewById(R.id.tv_wx_bind);
        tvQQBind = (TextView) findViewById(R.id.tv_qq_bind);
        tvAliBind = (TextView) findViewById(R.id.tv_ali_bind);
        tvWXTOBind = (TextView) findViewById(R.id.tv_wx_to_bind);
        // For now this listener goes to onClick, which acts only on iv_back; setContent later
        // replaces it with the bind or unbind action.
        tvWXTOBind.setOnClickListener(this);
        tvQQTOBind = (TextView) findViewById(R.id.tv_qq_to_bind);
        tvAliTOBind = (TextView) findViewById(R.id.tv_ali_to_bind);
        broadcastReceiver = new OthersLoginBroadcastReceiver();
        // Receives the broadcast that carries the WeChat auth code. It is registered as not
        // exported, so broadcasts from other apps are not delivered to it, and onDestroy
        // unregisters it.
        IntentFilter intentFilter = new IntentFilter("hua.com.action.login.others");
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the link state again each time the screen comes back to the front, including
        // after a provider's login screen closes.
        requestData();
    }

    /**
     * Shared by the WeChat chain. path and requestWX are rebuilt at each step, and openid from
     * step 3 is read again in step 4 for onWXBind.
     */
    private String path = null;
    private String openid = null;
    private String accessToken = null;
    private boolean hasQQOauth = false;

    //用微信授权码换取access_token
    private void loginWithWenxin(String code) {
        // The token reply returns to httpListener as request code 3.
        path = "https://api.weixin.qq.com/sns/oauth2/access_token?"
                + "appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                + code + "&grant_type=authorization_code";
        requestWX = NoHttp.createStringRequest(path, RequestMethod.GET);
        YUCallServer.getRequestInstantce().add(this, 3, requestWX, httpListener, false, false);
    }

    /**
     * The single callback for every request on this screen. The what value given to add selects
     * the branch, so a new request needs a code not used here.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case 0:
                    // Blank replies are ignored. The rows redraw only when status is "0" and
                    // dataStatus is 0; otherwise the previous state stays on screen.
                    if (!StringUtils.isBlank(response.get())) {
                        accountBindBean = JSON.parseObject(response.get(), new TypeReference<AccountBindBean>() {
                        });
                        if (accountBindBean == null) {
                            return;
                        }
                        if ("0".equals(accountBindBean.getStatus())) {
                            if (accountBindBean.getDataStatus() == 0) {
                                setContent();
                            }
                        }
                    }
                    break;
                case 1:
                    // Unbind reply. Only dataStatus is checked; on 0 the state is fetched again so
                    // the row switches back to its bind action.
                    if (!StringUtils.isBlank(response.get())) {
                        UserDSFBindBean userDSFBindBean = JSON.parseObject(response.get(), new TypeReference<UserDSFBindBean>() {
                        });
                        if (userDSFBindBean == null) return;
                        if (userDSFBindBean.getDataStatus() == 0) {
                            MyToastView.MakeMyToast(ThirdLoginBindActivity.this, 0, "解绑成功");
                            requestData();
                        } else {
                            MyToastView.MakeMyToast(ThirdLoginBindActivity.this, 1, userDSFBindBean.getDatas().getMessage(), 3000);
                        }
                    }
                    break;
                case 3:
                    // WeChat step 3. getString throws when a key is missing, so a reply such as
                    // {"errcode":1} with no access_token ends in the failure toast instead of
                    // starting step 4.
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.get());
                        accessToken = jsonObject.getString("access_token");
                        openid = jsonObject.getString("openid");
                        path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openid;
                        requestWX = NoHttp.createStringRequest(path, RequestMethod.GET);
                        YUCallServer.getRequestInstantce().add(ThirdLoginBindActivity.this, 4, requestWX, httpListener, false, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        MyToastView.MakeMyToast(ThirdLoginBindActivity.this, 1, "绑定失败");
                    }
                    break;
                case 4:
                    //获取到微信用户信息后绑定
                    LogUtil.e("WXResponse4", response.get());
                    // The raw profile JSON is forwarded as json_data; openid comes from the field
                    // set in step 3.
                    onWXBind(response.get(), "wx", openid);
                    break;
                case 5:
                    LogUtil.e("response5", response.get());
                    // Bind reply shared by all three providers. Status "0" with dataStatus 0 means
                    // success and fetches the state again; status "0" with any other dataStatus
                    // shows datas' message; any other status shows errMsg.
                    if (!StringUtils.isBlank(response.get())) {
                        UserDSFBindBean userDSFBindBean = JSON.parseObject(response.get(), new TypeReference<UserDSFBindBean>() {
                        });
                        if (userDSFBindBean == null) return;
                        if ("0".equals(userDSFBindBean.getStatus())) {
                            if (userDSFBindBean.getDataStatus() == 0) {
                                MyToastView.MakeMyToast(ThirdLoginBindActivity.this, 0, "绑定成功");
                                requestData();
                            } else {
                                MyToastView.MakeMyToast(ThirdLoginBindActivity.this, 1, userDSFBindBean.getDatas().getMessage());
                            }
                        } else {
                            MyToastView.MakeMyToast(ThirdLoginBindActivity.this, 1, userDSFBindBean.getErrMsg());
                        }
                    }
                    break;
                case 6:
                    try {
                        LogUtil.e("response6", response.get());
                        // Adds the openid saved at QQ login under the key uid, so {"nickname":"a"}
                        // is sent as {"nickname":"a","uid":"<openid>"}; if qqOpenId is null, put
                        // removes the uid key instead.
                        JSONObject jsonObject1 = new JSONObject(response.get());
                        jsonObject1.put("uid", qqOpenId);
                        LogUtil.e("response6", response.get());
                        onQQBind(jsonObject1.toString(), "qq", qqOpenId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 9:
                    LogUtil.e("aliAUTH", response.get());
                    // The auth string from the server goes to the Alipay SDK unchanged.
                    if (response.get() != null)
                        requestAliAuth(response.get());
                    break;
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Fetches the current link state; its reply, code 0, drives setContent.
     */
    private void requestData() {
        //请求用户信息
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_USER_INFO_BIND, RequestMethod.POST);
        YUCallServer.getRequestInstantce().add(ThirdLoginBindActivity.this, 0, request, httpListener, false, true);
    }

    private void onWeixinOauth() {
        // Needs the app-wide WeChat API object and an installed WeChat; otherwise only a toast is
        // shown.
        if (MyApplication.getApp().mWxApi != null && MyApplication.getApp().mWxApi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // state has the current time appended, so 12345 gives "wechat_hua12345" and each
            // request carries a different value. The resulting code reaches this screen only
            // through OthersLoginBroadcastReceiver.
            req.state = "wechat_hua" + System.currentTimeMillis();
            MyApplication.getApp().mWxApi.sendReq(req);
        } else {
            MyToastView.MakeMyToast(this, 1, "请启动或升级微信最新版本");
        }
    }

    private void onAliOauth() {
        // Each call uses a fresh guid. sign is the MD5 of "alipay_auth" + guid + a fixed suffix,
        // so guid "g1" signs "alipay_authg1" followed by that suffix.
        String guid = UUID.randomUUID().toString();
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_ALI_LOGIN_AUTH, RequestMethod.POST);
        request.add("act", "alipay_auth");
        request.add("guid", guid);
        request.add("sign", SignUtils.str32Md5("alipay_auth" + guid + "YOUR_SIGN_SALT"));
        YUCallServer.getRequestInstantce().add(this, 9, request, httpListener, false, true);
    }

    /**
     * Alipay sends its result as authSucStr, while QQ and WeChat use json_data; all three replies
     * share code 5.
     */
    private void onAliBind(String type, String json_data) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_BIND_DISANFANG, RequestMethod.POST);
        request.add("type", type);
        request.add("authSucStr", json_data);
        YUCallServer.getRequestInstantce().add(this, 5, request, httpListener, false, true);
    }

    /**
     * The openid parameter is not sent; only type and json_data go into the request.
     */
    private void onQQBind(String json_data, String type, String openid) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_BIND_DISANFANG, RequestMethod.POST);
        request.add("type", type);
        request.add("json_data", json_data);
        YUCallServer.getRequestInstantce().add(this, 5, request, httpListener, false, true);
    }

    /**
     * Profile lookup using the token from the QQ login; its reply is code 6.
     */
    private void loginWithQQ(String openId, String accessToken) {
        String APPID = "YOUR_QQ_APP_ID";
        String jsonStr = "https://graph.qq.com/user/get_user_info?access_token=" + accessToken + "&oauth_consumer_key=" + APPID + "&openid=" + openId;
        Request<String> request = NoHttp.createStringRequest(jsonStr, RequestMethod.GET);
        YUCallServer.getRequestInstantce().add(this, 6, request, httpListener, false, true);
    }

    private void onWXBind(String json_data, String type, String openid) {
        LogUtil.e("type", type);
        LogUtil.e("openId", openid);
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_BIND_DISANFANG, RequestMethod.POST);
        request.add("type", type);
        request.add("json_data", json_data);
        YUCallServer.getRequestInstantce().add(this, 5, request, httpListener, false, true);
    }

    private BaseUiListener uiListener = new BaseUiListener();
    /**
     * The what value that carries the Alipay result from the worker thread to myHandler;
     * handleMessage matches it as the literal 188.
     */
    private final int FLAG_ALIPAY_LOGIN = 188;

    //qq登录授权
    private void onQQOauth() {
        if (MyApplication.getApp().mTencent == null) {
            MyToastView.MakeMyToast(this, 1, "QQ 版本过低或者没有安装，需要升级或安装QQ才能使用！");
        } else {
            try {
                // Logs out any earlier QQ session before logging in, so a fresh authorization
                // runs; anything thrown by logout is ignored.
                MyApplication.getApp().mTencent.logout(this);
            } catch (Exception e) {

            }
            // The SDK reports the outcome through uiListener, either directly or by way of
            // onActivityResult.
            MyApplication.getApp().mTencent.login(this, "get_simple_userinfo", uiListener);
        }
    }

    private void requestAliAuth(final String authInfo) {
        // authV2 blocks until the user finishes in Alipay, so it runs on its own thread and posts
        // the result map to myHandler instead of calling onAliBind there.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask对象
                AuthTask authTask = new AuthTask(ThirdLoginBindActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = FLAG_ALIPAY_LOGIN;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    /**
     * Built with this activity; it receives the Alipay result message sent from the worker thread.
     */
    MyHandler myHandler = new MyHandler(this);

    private class MyHandler extends BaseHandler {

        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message message, int theActivityWeakReference) {
            switch (message.what) {
                case 188:
                    // If the parsed result is blank, binding is skipped and no message is shown.
                    AuthResult authResult = new AuthResult((Map<String, String>) message.obj, false);
                    String json_data = authResult.getResult();
                    LogUtil.e("aliAUTH2", json_data);
                    if (!StringUtils.isBlank(json_data)) {
                        onAliBind("ali", json_data);
                    }
                    break;
                case 0:
                    setContent();
                    break;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the QQ SDK so that uiListener gets the login outcome.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        // For request code 10100 the data is also handed to handleResultData when the result code
        // matches.
        if (requestCode == 10100) {
            if (resultCode == 11101) {//登录成功resultCode==11101
                Tencent.handleResultData(data, uiListener);
            }
        }
    }

    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object object) {
            LogUtil.e("object", String.valueOf(object));
            // Replies that arrive while the screen is finishing are dropped.
            if (isFinishing()) {
                return;
            }
            if (object != null) {
                String strObject = object.toString();
                if (!StringUtils.isBlank(strObject)) {
                    // getBean parses the SDK's JSON string. A null result shows the failure toast;
                    // otherwise openid and access_token start the profile request.
                    AccessTokenQQBean accessTokenQQBean = AccessTokenQQBean.getBean(strObject);
                    if (accessTokenQQBean != null) {
                        hasQQOauth = true;
                        loginWithQQ(accessTokenQQBean.openid, accessTokenQQBean.access_token);
                        qqOpenId = accessTokenQQBean.openid;
                    } else {
                        MyToastView.MakeMyToast(ThirdLoginBindActivity.this, 2, "登录失败");
                    }
                }
            }
        }

        @Override
        public void onError(UiError uiError) {
            MyToastView.MakeMyToast(ThirdLoginBindActivity.this, 2, "登录失败");
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Redraws each provider row from accountBindBean. An unlinked row gets a grey unlinked label
     * and a bind button that starts that provider's login; a linked row shows the server's label
     * text, keeping the old text when that is blank, and an unbind button that opens the dialog.
     * Listeners are replaced on every call, so after each refresh the buttons match the latest
     * state.
     */
    private void setContent() {
        if (!accountBindBean.getDatas().isWxBindStatus()) {
            tvWXBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvWXTOBind.setTextColor(getResources().getColor(R.color.color_232628_origin));
            tvWXTOBind.setBackgroundResource(R.drawable.shape_unbind);
            tvWXTOBind.setText("绑定");
            tvWXTOBind.setOnClickListener(view -> {
                onWeixinOauth();
            });
            tvWXBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvWXBind.setText("未绑定");
        } else {
            tvWXBind.setTextColor(getResources().getColor(R.color.color_232628_origin));
            tvWXTOBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvWXTOBind.setBackgroundResource(R.drawable.shape_bind);
            tvWXTOBind.setText("解绑");
            tvWXTOBind.setOnClickListener(view -> {
                onUnBind("wx");
            });
            if (!StringUtils.isBlank(accountBindBean.getDatas().getWxText())) {
                tvWXBind.setText(accountBindBean.getDatas().getWxText());
            }
        }
        if (!accountBindBean.getDatas().isQQBindStatus()) {
            tvQQBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvQQTOBind.setTextColor(getResources().getColor(R.color.color_232628_origin));
            tvQQTOBind.setBackgroundResource(R.drawable.shape_unbind);
            tvQQTOBind.setText("绑定");
            tvQQTOBind.setOnClickListener(view -> {
                onQQOauth();
            });
            tvQQBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvQQBind.setText("未绑定");
        } else {
            tvQQBind.setTextColor(getResources().getColor(R.color.color_232628_origin));
            tvQQTOBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvQQTOBind.setBackgroundResource(R.drawable.shape_bind);
            tvQQTOBind.setText("解绑");
            tvQQTOBind.setOnClickListener(view -> {
                onUnBind("qq");
            });
            if (!StringUtils.isBlank(accountBindBean.getDatas().getQQText())) {
                tvQQBind.setText(accountBindBean.getDatas().getQQText());
            }
        }
        if (!accountBindBean.getDatas().isAliBindStatus()) {
            tvAliBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvAliTOBind.setTextColor(getResources().getColor(R.color.color_232628_origin));
            tvAliTOBind.setBackgroundResource(R.drawable.shape_unbind);
            tvAliTOBind.setText("绑定");
            tvAliTOBind.setOnClickListener(view -> {
                onAliOauth();
            });
            tvAliBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvAliBind.setText("未绑定");
        } else {
            tvAliBind.setTextColor(getResources().getColor(R.color.color_232628_origin));
            tvAliTOBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvAliTOBind.setBackgroundResource(R.drawable.shape_bind);
            tvAliTOBind.setText("解绑");
            tvAliTOBind.setOnClickListener(view -> {
                onUnBind("ali");
            });
            if (!StringUtils.isBlank(accountBindBean.getDatas().getAliText())) {
                tvAliBind.setText(accountBindBean.getDatas().getAliText());
            }
        }

    }

    /**
     * Acts only when the login-type extra equals TYPE_LOGIN_WEIXIN; the extra reads as 0 when
     * absent.
     */
    private class OthersLoginBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int flag = intent.getIntExtra(Constans.EXTRA_KEY_LOGIN_TYPE, 0);
                if (flag == LoginActivity.TYPE_LOGIN_WEIXIN) {
                    String code = intent.getStringExtra(Constans.EXTRA_KEY_LOGIN_WEXIN_CODE);
                    LogUtil.e("AccountBindActivity", code);
                    // Starts the token exchange with the received code.
                    loginWithWenxin(code);
                }
            }
        }
    }

    /**
     * The dialog gets this activity as its OnUnBindListener; OnUnBindLister below sends the actual
     * unbind request.
     */
    private void onUnBind(String type) {
        new UserDSFUnbindDialog(this, type, this).show();
    }

    @Override
    public void OnUnBindLister(String type) {
        // Unbind request for type "wx", "qq" or "ali"; its reply is code 1.
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_DISANFANG_UNBIND, RequestMethod.POST);
        request.add("type", type);
        YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView; the null check covers a destroy that happens
        // before initView ran.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }
}
