/*
 * Drives a login screen with three routes: username and password, mobile number with an SMS code,
 * and WeChat or QQ authorization. Every backend and third-party request goes through one shared
 * listener that branches on the request number given when the request is queued. SMS codes are
 * gated by a Geetest captcha (requests 11 and 12); a passed captcha sends the code request (7),
 * which may open an image-code dialog whose input returns through checkResult (8). WeChat codes
 * arrive by local broadcast and chain token (3), user info (4) and backend authorization (5); QQ
 * goes through the Tencent SDK listener, user info (6), then 5. Each success stores login state in
 * UserConfig, posts a sticky event carrying the back URL taken from a sticky MessageEvent, sets
 * result 999 and finishes; cancel and back post a cancel event instead.
 */
package com.raltenia.xhlpw.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.xhlpw.Constans;
import com.raltenia.xhlpw.MyApplication;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.AccessTokenQQBean;
import com.raltenia.xhlpw.bean.GetYZMBean;
import com.raltenia.xhlpw.bean.JYApi2Bean;
import com.raltenia.xhlpw.bean.LoginMessageEvent;
import com.raltenia.xhlpw.bean.MessageEvent;
import com.raltenia.xhlpw.bean.MyBaseResultBean;
import com.raltenia.xhlpw.bean.PromptConfigBean;
import com.raltenia.xhlpw.bean.RegisterOrLoginBean;
import com.raltenia.xhlpw.bean.WxQQShouQuanBean;
import com.raltenia.xhlpw.dialog.ImageVerificationDialog;
import com.raltenia.xhlpw.interfaces.CheckVerificationListener;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.AntiHijackingUtil;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.EditTextWithClear;
import com.raltenia.xhlpw.utils.KeybordS;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.ShuoMClickableSpan;
import com.raltenia.xhlpw.utils.SignUtils;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.utils.TimeCount;
import com.raltenia.xhlpw.utils.UMengEvenUtils;
import com.raltenia.xhlpw.views.EmailAutoCompleteTextView;
import com.raltenia.xhlpw.views.MyToastView;
import com.raltenia.xhlpw.views.PhoneEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CheckVerificationListener so the image-code dialog created in onNeedCodeSucceed can
 * hand the typed code back to checkResult.
 */
public class LoginActivity extends BaseActivity implements CheckVerificationListener {

    @BindView(R.id.et_phone_un)
    EmailAutoCompleteTextView etPhoneUn;
    @BindView(R.id.iv_phone_clear_un)
    ImageView ivPhoneClearUn;
    @BindView(R.id.et_pass_un)
    EditText etPassUn;
    @BindView(R.id.iv_pass_clear_un)
    ImageView ivPassClearUn;
    @BindView(R.id.switch_button_un)
    android.widget.CheckBox switchButtonUn;
    @BindView(R.id.ll_login_username)
    LinearLayout llLoginUsername;
    @BindView(R.id.et_phone)
    PhoneEditText etPhone;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.iv_yzm_clear)
    ImageView ivYzmClear;
    @BindView(R.id.tv_get_yzm)
    TextView tvGetYZM;
    @BindView(R.id.ll_login_phone)
    LinearLayout llLoginPhone;
    @BindView(R.id.tv_forget_pw)
    TextView tvForgetPw;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_change)
    TextView tvLoginChange;
    @BindView(R.id.tv_ys)
    TextView tvYS;
    @BindView(R.id.rl_login)
    LinearLayout rlLogin;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_login_wx)
    ImageView ivLoginWX;
    @BindView(R.id.iv_login_qq)
    ImageView ivLoginQQ;
    @BindView(R.id.tv_else_login)
    TextView tvElseLogin;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.cb_ys)
    CheckBox cbYS;

    /**
     * Assigned only when the SMS response asks for an image code; onGetYZMSuccess dismisses it
     * after request 8 passes.
     */
    private ImageVerificationDialog verificationDialog = null;
    /**
     * 微信
     */
    private Request<String> requestWX;
    /**
     * Holds the last WeChat URL built, written both by loginWithWenxin and by the request-3
     * branch.
     */
    private String path = null;
    /**
     * Written by the request-3 branch and read by the request-4 branch as the openId for
     * onOtherLogin, so response 4 relies on response 3 having been handled first.
     */
    private String openid = null;
    /**
     * Only used to build the WeChat user info URL in the request-3 branch.
     */
    private String accessToken = null;
    /**
     * QQ
     */
    private String qqOpenId;

    /**
     * Registered in initView and unregistered in onDestroy; it is the only place this screen
     * receives a WeChat authorization code.
     */
    private OthersLoginBroadcastReceiver broadcastReceiver;

    /**
     * Registered with RECEIVER_NOT_EXPORTED, so only broadcasts sent from inside the app with this
     * action reach the receiver.
     */
    public static final String ACTION_LOGIN_OTHERS = "hua.com.action.login.others";
    /**
     * The receiver acts only when the broadcast carries this value under
     * Constans.EXTRA_KEY_LOGIN_TYPE; a missing extra reads as 0 and is ignored.
     */
    public static final int TYPE_LOGIN_WEIXIN = 11;
    /**
     * Filled by the sticky MessageEvent subscriber; while still null, a successful login posts no
     * LoginMessageEvent.
     */
    private String backUrl = null;
    private boolean hasQQOauth = false;
    // 极验证
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Rebuilt on every initJY call, and the request-11 branch writes the API1 data into the
     * current instance.
     */
    private GT3ConfigBean gt3ConfigBean;
    /**
     * Set to "1" before QQ and "0" before WeChat authorization, then forwarded as
     * appAuthorizedType when the backend asks for account binding.
     */
    private String BIND_TYPE = "";

    /**
     * Single callback for every request this screen queues; the what number passed to YUCallServer
     * selects the branch, so a new request needs a number not already used here.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(LoginActivity.this.getLocalClassName(), response.get());
            switch (what) {
                // Geetest API1: the Datas.Data object from the backend is handed to the SDK config
                // and getGeetest continues the flow; a missing key throws JSONException and shows
                // the SDK failure dialog instead.
                case 11:
                    try {
                        LogUtil.e("api1", response.get());
                        JSONObject object = new JSONObject(response.get());
                        JSONObject json = object.getJSONObject("Datas").getJSONObject("Data");
                        gt3ConfigBean.setApi1Json(json);
                        gt3GeetestUtils.getGeetest();
                    } catch (JSONException e) {
                        gt3GeetestUtils.showFailedDialog();
                        e.printStackTrace();
                    }
                    break;
                // Geetest API2 check: only a Status of "0" counts as passed; an empty body, any
                // other status or a parse error shows the SDK failure dialog.
                case 12:
                    if (!TextUtils.isEmpty(response.get())) {
                        try {
                            JSONObject object = new JSONObject(response.get());
                            if ("0".equals(object.getString("Status"))) {
                                gt3GeetestUtils.showSuccessDialog();
                            } else {
                                gt3GeetestUtils.showFailedDialog();
                            }
                        } catch (Exception e) {
                            gt3GeetestUtils.showFailedDialog();
                            e.printStackTrace();
                        }
                    } else {
                        gt3GeetestUtils.showFailedDialog();
                    }
                    break;
                // SMS code send result: the outer Status and the DataStatus must both pass
                // BeanUtils checks; a good Status with a failing DataStatus shows the server error
                // text, and a null parse falls back to a fixed message.
                case 7:
                    GetYZMBean getYZMBean = JSON.parseObject(response.get(), new TypeReference<GetYZMBean>() {
                    });
                    if (getYZMBean != null && BeanUtils.checkStatus(getYZMBean.getStatus())) {
                        if (BeanUtils.checkDataStatus(getYZMBean.getDataStatus())) {
                            onNeedCodeSucceed(getYZMBean);
                        } else {
                            onNeedCodeFaile(getYZMBean);
                        }
                    } else {
                        MyToastView.MakeMyToast(LoginActivity.this, 2, getYZMBean != null ? getYZMBean.getErrMsg() : "获取验证码失败");
                    }
                    break;
                // Shared by password login and SMS-code login, which both queue their request as
                // number 1.
                case 1:
                    RegisterOrLoginBean registerOrLoginBean = JSON.parseObject(response.get(), new TypeReference<RegisterOrLoginBean>() {
                    });
                    if (registerOrLoginBean != null && BeanUtils.checkStatus(registerOrLoginBean.getStatus())) {
                        if (BeanUtils.checkDataStatus(registerOrLoginBean.getDataStatus())) {
                            loginsucceed(registerOrLoginBean);
                        } else {
                            loginFaile(registerOrLoginBean);
                        }
                    } else {
                        MyToastView.MakeMyToast(LoginActivity.this, 2, registerOrLoginBean != null ? registerOrLoginBean.getErrMsg() : "登录失败");
                    }
                    break;
                // Result of the SMS request sent with an image code from checkResult.
                case 8:
                    MyBaseResultBean baseResultBean = JSON.parseObject(response.get(), new TypeReference<MyBaseResultBean>() {
                    });
                    if (baseResultBean != null && BeanUtils.checkStatus(baseResultBean.getStatus())) {
                        if (BeanUtils.checkDataStatus(baseResultBean.getDataStatus())) {
                            onGetYZMSuccess(baseResultBean);
                        } else {
                            onGetYZMFailure(baseResultBean);
                        }
                    } else {
                        MyToastView.MakeMyToast(LoginActivity.this, 2, baseResultBean != null ? baseResultBean.getErrMsg() : "获取验证码失败");
                    }
                    break;
                // WeChat token exchange: reads access_token and openid into fields, then chains
                // the user info GET as request 4; a missing key toasts a failure and ends the
                // chain there.
                case 3:
                    try {
                        LogUtil.e("WXResponse3", response.get());
                        JSONObject jsonObject = new JSONObject(response.get());
                        accessToken = jsonObject.getString("access_token");
                        openid = jsonObject.getString("openid");
                        path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openid;
                        requestWX = NoHttp.createStringRequest(path, RequestMethod.GET);
                        YUCallServer.getRequestInstantce().add(LoginActivity.this, 4, requestWX, httpListener, false, false);
                    } catch (JSONException e) {
                        MyToastView.MakeMyToast(LoginActivity.this, 2, "登录失败");
                        e.printStackTrace();
                    }
                    break;
                // The whole WeChat user info body is forwarded to the backend together with the
                // openid saved in the request-3 branch.
                case 4:
                    LogUtil.e("WXResponse4", response.get());
                    String type = "weixin";
                    onOtherLogin(YUHttpUrls.URL_POST_WX_SHOUQUAN, response.get(), type, openid);
                    break;
                // QQ user info does not carry the openid, so qqOpenId is added under uid before
                // the JSON is forwarded; a parse error only prints the stack trace.
                case 6:
                    LogUtil.e("response6", response.get());
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        jsonObject.put("uid", qqOpenId);
                        LogUtil.e("response6", response.get());
                        onOtherLogin(YUHttpUrls.URL_POST_QQ_SHOUQUAN, jsonObject.toString(), "qq", qqOpenId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Backend third-party authorization result; here only a null parse is treated as
                // failure, and the DataStatus cases are decided in WXQQLoginSuccess.
                case 5:
                    WxQQShouQuanBean wxQQShouQuanBean = JSON.parseObject(response.get(), new TypeReference<WxQQShouQuanBean>() {
                    });
                    if (wxQQShouQuanBean != null) {
                        WXQQLoginSuccess(wxQQShouQuanBean);
                    } else {
                        MyToastView.MakeMyToast(LoginActivity.this, 2, "登录失败");
                    }
                    LogUtil.e("response5", response.get());
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only the Geetest requests react to transport failures, by showing the SDK failure
            // dialog; other request numbers get no handling here.
            if (what == 11 || what == 12) {
                gt3GeetestUtils.showFailedDialog();
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        try {
            // Pushes the cancel icon below the status bar: status bar height plus 6 pixels becomes
            // its top padding; any exception just leaves the layout padding.
            int dimenValue = ImmersionBar.getStatusBarHeight(this) + 6;
            findViewById(R.id.iv_cancel).setPadding(0, dimenValue, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Created here, before any click can reach initJY, and released in onDestroy.
        gt3GeetestUtils = new GT3GeetestUtils(this);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_phone_clear), etPhone);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYzm);

        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_phone_clear_un), etPhoneUn);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_pass_clear_un), etPassUn);
        // The password starts masked; the switch below toggles between masked and plain text.
        etPassUn.setTransformationMethod(PasswordTransformationMethod.getInstance());
        switchButtonUn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                etPassUn.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPassUn.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        // Starts with the phone-login wording of the agreement text; changeLoginWays swaps it when
        // the panels change.
        setYSTK(true);
        broadcastReceiver = new OthersLoginBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(ACTION_LOGIN_OTHERS);
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Registering delivers any sticky MessageEvent straight away, so backUrl is filled here if
        // an earlier screen posted one.
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(this, "umeng_enter_login");

    }

    /**
     * Sticky subscription on the main thread; the event message is kept as the URL to return to
     * after login.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        backUrl = messageEvent.getMessage();
        LogUtil.e("backurl11", backUrl);
    }


    /**
     * Called on every successful path: posts a sticky loginSucceed event with the back URL only
     * when one was received, and always sets result code 999 before the caller finishes.
     */
    public void setLoginSuccessResult() {
        if (backUrl != null) {
            LoginMessageEvent loginMessageEvent = new LoginMessageEvent();
            loginMessageEvent.setMessage("loginSucceed");
            loginMessageEvent.setBackUrl(backUrl);
            EventBus.getDefault().postSticky(loginMessageEvent);
        }
        setResult(999);
    }

    /**
     * The switch below matches clicks by R.id, so a view is handled only when its id is in this
     * list and also has a case.
     */
    @OnClick({2131231078, 2131231792, 2131231111, 2131231112, 2131231842, 2131231843, 2131231098, 2131231800})
    public void onViewClicked(View view) {
        // Getting a code, logging in and both third-party buttons require the agreement box to be
        // ticked; forgot password, switching mode and cancel do not.
        switch (view.getId()) {
            case R.id.tv_get_yzm:   //获取验证码
                if (isCheckYS()) {
                    requestYZMorJY();
                }
                break;
            case R.id.tv_forget_pw:   //忘记密码
                startActivity(RebackPassWordActivity.class, false);
                break;
            case R.id.tv_login:   //登录
                if (isCheckYS()) {
                    // The visible phone panel decides the mode, SMS-code login or else username
                    // and password, and the analytics event records which one was used.
                    if (llLoginPhone.getVisibility() == View.VISIBLE) {
                        LoginYZM();
                        MobclickAgent.onEvent(this, "umeng_click_login", UMengEvenUtils.onEventMap("yanzhengma"));
                    } else {
                        LoginUN();
                        MobclickAgent.onEvent(this, "umeng_click_login", UMengEvenUtils.onEventMap("password"));
                    }
                }
                break;
            case R.id.tv_login_change:  // 更换登录方式
                // Hides the keyboard before the panels swap.
                if (KeybordS.isSoftInputShow(this)) {
                    KeybordS.closeKeybord(tvElseLogin, this);
                }
                changeLoginWays();
                break;
            case R.id.iv_login_qq:
                if (isCheckYS()) {
                    // BIND_TYPE is set before authorization starts because it is read later, when
                    // response 5 asks for binding.
                    BIND_TYPE = "1";
                    onQQOauth();
                    MobclickAgent.onEvent(this, "umeng_click_login_other", UMengEvenUtils.onEventMap("qq"));
                }
                break;
            case R.id.iv_login_wx:
                if (isCheckYS()) {
                    BIND_TYPE = "0";
                    onWeixinOauth();
                    MobclickAgent.onEvent(this, "umeng_click_login_other", UMengEvenUtils.onEventMap("weixin"));
                }
                break;
            case R.id.iv_cancel:   //取消登录
                loginCancle();
                break;
        }
    }

    /**
     * When unticked, shows a reminder toast and returns false so the caller does nothing else.
     */
    private boolean isCheckYS() {
        if (cbYS.isChecked()) {
            return true;
        } else {
            MyToastView.MakeMyToast(this, 1, "请阅读并勾选页面协议");
            return false;
        }
    }

    private void onQQOauth() {
        // A null Tencent instance on the application is treated as QQ being unavailable.
        if (MyApplication.getApp().mTencent == null) {
            MyToastView.MakeMyToast(this, 1, "QQ 版本过低或者没有安装，需要升级或安装QQ才能使用！");
            return;
        }
        // Any exception from logging out a previous session is swallowed so the login call below
        // still runs.
        try {
            MyApplication.getApp().mTencent.logout(LoginActivity.this);
        } catch (Exception e) {
        }
        // The result may reach BaseUiListener directly or through onActivityResult, which forwards
        // it to new BaseUiListener instances.
        MyApplication.getApp().mTencent.login(this, "get_simple_userinfo", new BaseUiListener());
    }

    private void onWeixinOauth() {
        // Requires both the WeChat API object and an installed WeChat app before sending the
        // request.
        if (MyApplication.getApp().mWxApi == null || !MyApplication.getApp().mWxApi.isWXAppInstalled()) {
            MyToastView.MakeMyToast(this, 1, "请启动或升级微信最新版本");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // State is a fixed prefix followed by the current time in milliseconds; this screen
        // receives the resulting code only through the ACTION_LOGIN_OTHERS broadcast handled by
        // OthersLoginBroadcastReceiver.
        req.state = "wechat_hua" + System.currentTimeMillis();
        MyApplication.getApp().mWxApi.sendReq(req);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the screen when it comes back to the front with login state already set, for
        // example after another screen completed login.
        if (UserConfig.getInstantce().getIsLogin()) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first offered to the Tencent SDK, before the request-code checks below.
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());
        // Request 10100 with result 11101 is also handed to Tencent.handleResultData.
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, new BaseUiListener());
            }
        } else if (resultCode == 88 && requestCode == 10) {
            UserConfig.getInstantce().setIsLogin(true);
            finish();
        } else if (resultCode == 6688) {
            LogUtil.e("Registerback2", data.getStringExtra("id"));
        }
        // Checked independently of the chain above: request 100 with result 100 counts as a
        // completed login.
        if (requestCode == 100 && resultCode == 100) {
            MyToastView.MakeMyToast(this, 0, "登录成功");
            setLoginSuccessResult();
            finish();
        }
        // Request 7788 is the bind screen opened by WXQQLoginSuccess: result 8888 means binding
        // ended logged in, with username and showname read from the extras, while result 7788 is
        // handled as cancelling login.
        if (requestCode == 7788) {
            if (resultCode == 8888) {
                setLoginSuccessResult();
                finish();
                MyToastView.MakeMyToast(this, 0, "登录成功");
                // Missing extras only skip storing the names; the success event has been posted
                // and the screen is already finishing.
                try {
                    UserConfig.getInstantce().setIsLogin(true);
                    UserConfig.getInstantce().setUsername(data.getExtras().getString("username"));
                    UserConfig.getInstantce().setShowname(data.getExtras().getString("showname"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == 7788) {
                loginCancle();
            }
        }
    }


    /**
     * First WeChat step: exchanges the authorization code for a token with a GET queued as request
     * 3; the rest of the chain continues in the listener.
     */
    private void loginWithWenxin(String code) {
        path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        requestWX = NoHttp.createStringRequest(path, RequestMethod.GET);
        YUCallServer.getRequestInstantce().add(this, 3, requestWX, httpListener, false, false);
    }

    /**
     * 获取验证码前先进行极验
     */
    private void requestYZMorJY() {
        // A blank phone number stops here; otherwise the captcha must pass before any SMS is
        // requested.
        if (StringUtils.isBlank(etPhone.getPhoneNum())) {
            MyToastView.MakeMyToast(this, 1, "请输入手机号");
        } else {
            initJY();
        }
    }

    /**
     * 初始化并启动极验验证
     */
    private void initJY() {
        // A fresh config is built for each attempt, so settings and the listener never carry over
        // from an earlier captcha.
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 设置语言
        gt3ConfigBean.setLang(null);
        // 设置加载超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        // 设置webview请求超时，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        // 设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {

            @Override
            public void onApi1Result(String result) {
                Log.e("JY", "GT3BaseListener-->onApi1Result-->" + result);
            }

            @Override
            public void onDialogReady(String result) {
                // 验证码弹框出现时回调
                Log.e("JY", "GT3BaseListener-->onDialogReady-->" + result);
            }

            @Override
            public void onDialogResult(String result) {
                // 用户完成验证后，将结果提交给API2
                Log.e("JY", "GT3BaseListener-->onDialogResult-->" + result);
                // A blank dialog result sends nothing; otherwise the parsed challenge, validate
                // and seccode go to the backend as request 12.
                if (!StringUtils.isBlank(result)) {
                    JYApi2Bean api2Bean = JSON.parseObject(result, new TypeReference<JYApi2Bean>() {
                    });
                    requestJYAPI2(api2Bean);
                }
            }

            @Override
            public void onApi2Result(String result) {
                Log.e("JY", "GT3BaseListener-->onApi2Result-->" + result);
            }

            @Override
            public void onStatistics(String result) {
                Log.e("JY", "GT3BaseListener-->onStatistics-->" + result);
            }

            @Override
            public void onClosed(int i) {
                Log.e("JY", "GT3BaseListener-->onClosed-->" + i);
            }

            @Override
            public void onSuccess(String result) {
                // 验证成功的回调
                Log.e("JY", "GT3BaseListener-->onSuccess-->" + result);
                // requestYZM is only ever called here, so an SMS code is sent only after the
                // captcha reports success.
                requestYZM();
            }

            @Override
            public void onFailed(GT3ErrorBean errorBean) {
            }

            // Starts the API1 round trip, whose response is fed to the SDK in the request-11
            // branch.
            @Override
            public void onButtonClick() {
                // 开始验证
                requestJYAPI1();
            }
        });
        // The config is handed to the SDK before startCustomFlow runs.
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();
    }

    /**
     * 账号密码登录
     */
    private void LoginUN() {
        String username = etPhoneUn.getText().toString();
        if (StringUtils.isBlank(username)) {
            MyToastView.MakeMyToast(this, 1, "请输入用户名或邮箱");
            return;
        }
        String password = etPassUn.getText().toString();
        if (StringUtils.isBlank(password)) {
            MyToastView.MakeMyToast(this, 1, "请输入密码");
            return;
        }
        // A new random guid per request goes into both the form fields and the signature.
        String sessionguid = UUID.randomUUID().toString();
        // The signature is str32Md5 of action, login name, password, guid and a fixed key joined
        // in that order with no separators, so each value must match the fields posted below.
        String sign = SignUtils.str32Md5("login_pwd" + username + password + sessionguid + "YOUR_SIGN_KEY");
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_LOGIN, RequestMethod.POST);
        request.add("act", "login_pwd");
        request.add("login_name", username);
        request.add("pass", password);
        request.add("guid", sessionguid);
        request.add("sign", sign);

        // Queued as request 1, the same branch used by SMS-code login.
        YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    /**
     * 手机验证码登录
     */
    private void LoginYZM() {
        String sessionguid = UUID.randomUUID().toString();
        if (StringUtils.isBlank(etPhone.getPhoneNum())) {
            MyToastView.MakeMyToast(this, 1, "请输入手机号");
            return;
        }
        String yzm = etYzm.getText().toString();
        if (StringUtils.isBlank(yzm)) {
            MyToastView.MakeMyToast(this, 1, "请输入验证码");
            return;
        }
        // Same signing pattern as password login: action, mobile, code, guid and key, in that
        // order.
        String sign = SignUtils.str32Md5("login_reg_with_sms_code" + etPhone.getPhoneNum() + yzm + sessionguid + "YOUR_SIGN_KEY");


        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_SEND_POHNE_CODE_LOGIN, RequestMethod.POST);
        request.add("act", "login_reg_with_sms_code");
        request.add("mobile", etPhone.getPhoneNum());
        request.add("yzm", yzm);
        request.add("guid", sessionguid);
        request.add("sign", sign);

        YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    /**
     * 发送API1请求
     */
    private void requestJYAPI1() {
        // Queued as request 11; the listener parses the response and passes it to the SDK.
        String phone = etPhone.getPhoneNum();
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_JY_INIT, RequestMethod.POST);
        request.add("platform", "native");
        request.add("mobile", phone);
        request.add("isSession", true);
        YUCallServer.getRequestInstantce().add(this, 11, request, httpListener, false, false);

    }

    /**
     * 发送API2请求
     */
    private void requestJYAPI2(JYApi2Bean api2Bean) {
        // Forwards the three Geetest fields from the dialog result as request 12.
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_JY_VERIFICATION, RequestMethod.POST);
        request.add("geetest_challenge", api2Bean.getGeetest_challenge());
        request.add("geetest_validate", api2Bean.getGeetest_validate());
        request.add("geetest_seccode", api2Bean.getGeetest_seccode());
        YUCallServer.getRequestInstantce().add(this, 12, request, httpListener, false, false);
    }

    /**
     * 发送验证码
     */
    private void requestYZM() {
        // The result comes back as request 7, which either starts the countdown or asks for an
        // image code.
        String phone = etPhone.getPhoneNum();
        String sessionguid = UUID.randomUUID().toString();
        String sign = SignUtils.str32Md5("login_send_sms_code" + phone + sessionguid + "YOUR_SIGN_KEY");

        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_REGISTER_GET_LOGIN_CODE, RequestMethod.POST);
        request.add("act", "login_send_sms_code");
        request.add("mobile", phone);
        request.add("guid", sessionguid);
        request.add("sign", sign);

        YUCallServer.getRequestInstantce().add(this, 7, request, httpListener, false, true);
    }

    /**
     * Common last step for WeChat and QQ: SignUtils.OtherLogin fills the request from the raw
     * third-party JSON, the type and the openId, and the answer returns as request 5.
     */
    private void onOtherLogin(String urlName, String urlValuse, String type, String openId) {
        LogUtil.e("type", type);
        LogUtil.e("openId", openId);
        Request<String> request = NoHttp.createStringRequest(urlName, RequestMethod.POST);
        SignUtils.OtherLogin(this, request, urlValuse, type, openId);
        YUCallServer.getRequestInstantce().add(this, 5, request, httpListener, false, true);
    }

    /**
     * Second QQ step after the SDK hands over a token: a GET for user info queued as request 6.
     */
    private void loginWithQQ(String openId, String accessToken) {
        String pathqq = "https://graph.qq.com/user/get_user_info?access_token=" + accessToken
                + "&oauth_consumer_key=YOUR_QQ_APP_ID"
                + "&openid=" + openId;
        LogUtil.e("jsonStrLogin", pathqq);
        Request<String> requestQQ = NoHttp.createStringRequest(pathqq, RequestMethod.GET);
        YUCallServer.getRequestInstantce().add(this, 6, requestQQ, httpListener, false, true);
    }

    /**
     * DataStatus 1500 opens the bind screen and waits for request 7788 in onActivityResult; 1501
     * and any value other than 0 do nothing; 0 completes login.
     */
    private void WXQQLoginSuccess(WxQQShouQuanBean object) {
        if (object.getDataStatus() == 1500) {    //需要绑定
            Intent intent4BdInfo = new Intent(this, OtherLoginBindActivity.class);
            intent4BdInfo.putExtra("appAuthorizedType", BIND_TYPE);
            startActivityForResult(intent4BdInfo, 7788);
        } else if (object.getDataStatus() == 1501) {  //绑定冲突，不处理
        } else if (object.getDataStatus() == 0) {

            // The success event and finish come first; login state and names are stored only when
            // Datas is present, so a null Datas leaves the user marked logged out.
            setLoginSuccessResult();
            finish();
            MyToastView.MakeMyToast(this, 0, "登录成功");
            try {
                if (object.getDatas() != null) {
                    UserConfig.getInstantce().setIsLogin(true);
                    UserConfig.getInstantce().setUsername(object.getDatas().getUsername());
                    UserConfig.getInstantce().setShowname(object.getDatas().getShowname());            //取昵称
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void loginFaile(RegisterOrLoginBean object) {
        MyToastView.MakeMyToast(LoginActivity.this, 2, object.getErrMsg());
    }

    /**
     * Datas must be present here, since getUserName is read directly; the username and login flag
     * are stored after the success event is posted and before finish.
     */
    private void loginsucceed(RegisterOrLoginBean object) {
        setLoginSuccessResult();
        UserConfig.getInstantce().setUsername(object.getDatas().getUserName());
        UserConfig.getInstantce().setIsLogin(true);
        finish();
        MyToastView.MakeMyToast(LoginActivity.this, 0, "登录成功");
    }

    /**
     * Closes the image-code dialog opened by onNeedCodeSucceed, then shows the server message.
     */
    private void onGetYZMSuccess(MyBaseResultBean baseResultBean) {
        verificationDialog.dismiss();
        MyToastView.MakeMyToast(LoginActivity.this, 0, baseResultBean.getDatas().getMessage());
    }

    /**
     * Falls back to a fixed message when the bean or its error text is blank.
     */
    private void onGetYZMFailure(MyBaseResultBean bean) {
        String msgString = "获取验证码失败";
        if (bean != null && !StringUtils.isBlank(bean.getErrMsg())) {
            msgString = bean.getErrMsg();
        }
        MyToastView.MakeMyToast(LoginActivity.this, 2, msgString);
    }

    /**
     * If the server wants an image code, the dialog collects it and calls checkResult; otherwise
     * the SMS has been sent and the get-code button counts down for 60000 ms, that is 60 seconds.
     */
    private void onNeedCodeSucceed(GetYZMBean object) {
        if (object.getDatas().isNeedImgCode()) {
            verificationDialog = new ImageVerificationDialog(LoginActivity.this, 1, this);
            verificationDialog.show();
        } else {
            MyToastView.MakeMyToast(LoginActivity.this, 0, object.getDatas().getMessage());
            new TimeCount(LoginActivity.this, 60000L, tvGetYZM).start();
        }
    }

    private void onNeedCodeFaile(GetYZMBean object) {
        MyToastView.MakeMyToast(LoginActivity.this, 2, object.getErrMsg());
    }

    /**
     * 切换登录方式
     */
    private void changeLoginWays() {
        // Toggles the two panels and rewrites the switch label and agreement text to match the
        // panel now shown.
        if (llLoginPhone.getVisibility() == View.VISIBLE) {
            llLoginPhone.setVisibility(View.GONE);
            llLoginUsername.setVisibility(View.VISIBLE);
            tvLoginChange.setText("使用手机号登录/注册");
            setYSTK(false);
        } else {
            llLoginUsername.setVisibility(View.GONE);
            llLoginPhone.setVisibility(View.VISIBLE);
            tvLoginChange.setText("使用账号密码登录");
            setYSTK(true);
        }
    }

    /**
     * Tencent SDK callback, used for the direct login callback and reused in onActivityResult.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object object) {
            LogUtil.e("BaseUiListener", String.valueOf(object));

            // Results that arrive after the screen started finishing are dropped.
            if (isFinishing()) {
                return;
            }
            if (object != null) {
                String jsonStr = object.toString();
                if (!StringUtils.isBlank(jsonStr)) { //获取TOKEN 信息
                    // qqOpenId must be set before response 6 is handled, because that branch adds
                    // it to the user info as uid.
                    AccessTokenQQBean mAccessToken = AccessTokenQQBean.getBean(jsonStr);
                    if (mAccessToken != null) {
                        hasQQOauth = true;
                        loginWithQQ(mAccessToken.openid, mAccessToken.access_token);
                        qqOpenId = mAccessToken.openid;
                    } else {
                        MyToastView.MakeMyToast(LoginActivity.this, 2, "登录失败");
                    }
                }
            }
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.e("BaseUiListener", uiError.errorDetail);
            MyToastView.MakeMyToast(LoginActivity.this, 2, "登录失败");
        }

        @Override
        public void onCancel() {
        }
    }

    // 图片验证码校验后发送短信验证码
    @Override
    public void checkResult(String imgCode) {
        // Same signing pattern with the image code placed after the mobile; sent as request 8 to
        // the same URL as SMS-code login.
        String guid = UUID.randomUUID().toString();
        String sign = SignUtils.str32Md5("login_send_sms_code_with_imgcode" + etPhone.getPhoneNum() + imgCode + guid + "YOUR_SIGN_KEY");
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_SEND_POHNE_CODE_LOGIN, RequestMethod.POST);
        request.add("act", "login_send_sms_code_with_imgcode");
        request.add("mobile", etPhone.getPhoneNum());
        request.add("imgcode", imgCode);
        request.add("guid", guid);
        request.add("sign", sign);
        YUCallServer.getRequestInstantce().add(this, 8, request, httpListener, false, false);
    }

    private class OthersLoginBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the WeChat login type is handled; the code extra is passed on as received.
            if (intent != null
                    && intent.getIntExtra(Constans.EXTRA_KEY_LOGIN_TYPE, 0) == TYPE_LOGIN_WEIXIN) {
                String wexinCode = intent.getStringExtra(Constans.EXTRA_KEY_LOGIN_WEXIN_CODE);
                loginWithWenxin(wexinCode);
            }
        }
    }

    /**
     * Posts a sticky loginCancel event so screens waiting on LoginMessageEvent see the login was
     * abandoned, then closes.
     */
    private void loginCancle() {
        LoginMessageEvent loginMessageEvent = new LoginMessageEvent();
        loginMessageEvent.setMessage("loginCancel");
        EventBus.getDefault().postSticky(loginMessageEvent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the same cancel event as loginCancle and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LoginMessageEvent loginMessageEvent = new LoginMessageEvent();
            loginMessageEvent.setMessage("loginCancel");
            EventBus.getDefault().postSticky(loginMessageEvent);
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The warning toast appears only when all three AntiHijackingUtil checks return false.
        boolean isCurrentRunningForeground = AntiHijackingUtil.checkActivity(this);
        boolean isAppOnForeground = AntiHijackingUtil.isHome(this);
        boolean reflectScreen = AntiHijackingUtil.isReflectScreen(this);
        if (!isCurrentRunningForeground && !isAppOnForeground && !reflectScreen) {
            MyToastView.MakeMyToast(this, getResources().getString(R.string.activity_safe_warning));
        }
    }

    private void setYSTK(boolean isPhone) {
        // Phone mode adds a leading sentence about automatic account creation before the agreement
        // sentence.
        String ys = "未注册的手机号验证后将自动创建示例商城账号，登录即代表您已同意《用户协议》和《隐私政策》";
        if (!isPhone) {
            ys = "登录即代表您已同意《用户协议》和《隐私政策》";
        }
        SpannableString ss = new SpannableString(ys);

        List<PromptConfigBean> promptList = new ArrayList<>();
        promptList.add(new PromptConfigBean("《用户协议》", "#FF734C", getResources().getString(R.string.yhxy), false));
        promptList.add(new PromptConfigBean("《隐私政策》", "#FF734C", getResources().getString(R.string.yszc), false));
        // Each link's range comes from indexOf in the chosen string, and both titles occur in both
        // variants; in the short text, 《用户协议》 starts at index 9 and its span ends at 9 + 6 = 15.
        if (promptList.size() > 0) {
            for (int i = 0; i < promptList.size(); i++) {
                ss.setSpan(new ShuoMClickableSpan(this, promptList.get(i).getText(), promptList.get(i).getColor(), promptList.get(i).getUrl(), promptList.get(i).isHasUnderline()), ys.indexOf(promptList.get(i).getText()), ys.indexOf(promptList.get(i).getText()) + promptList.get(i).getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod is needed for the clickable spans to receive taps.
            tvYS.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // A translucent highlight hides the default tap highlight on the links.
        tvYS.setHighlightColor(getResources().getColor(R.color.translucent));
        tvYS.setText(ss);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initView.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        EventBus.getDefault().unregister(this);
        // Removes the sticky MessageEvent so a later login screen does not pick up this back URL.
        MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        // Releases the Geetest helper created in initView.
        gt3GeetestUtils.destory();
    }

}
