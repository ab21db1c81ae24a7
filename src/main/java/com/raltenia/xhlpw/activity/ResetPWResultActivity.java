/*
 * Shows the screen confirming that the password was reset. Both the back and login buttons only
 * close this screen. The class also holds a signed password login: Login posts the "login_pwd"
 * request with request code 2, and httpListener parses the reply. On success, loginsucceed updates
 * UserConfig and, if a return target was received earlier, posts a sticky LoginMessageEvent that
 * carries it. The activity registers with EventBus in initView, where it may receive that return
 * target as a sticky MessageEvent. In onDestroy it unregisters and removes any sticky
 * LoginMessageEvent.
 */
package com.raltenia.xhlpw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.LoginMessageEvent;
import com.raltenia.xhlpw.bean.MessageEvent;
import com.raltenia.xhlpw.bean.RegisterOrLoginBean;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.SignUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 修改密码（确立）
 */
public class ResetPWResultActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvTitle;
    private ImageView back;
    private TextView tvLogin;
    private String mobile;
    private String pass;
    /**
     * Set only by the sticky MessageEvent subscriber. It stays null when no such event was posted,
     * and then setLoginSuccessResult posts nothing.
     */
    private String backUrl = null;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reset_password_result;
    }

    @Override
    protected void initView() {
        super.initView();
        // The launching Intent must carry extras. getExtras() returns null otherwise, and these
        // reads would throw.
        mobile = getIntent().getExtras().getString("id");
        pass = getIntent().getExtras().getString("pass");
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("密码重设");
        // Because Event is a sticky subscriber, registering delivers any MessageEvent posted
        // earlier, so backUrl can be set as soon as initView ends.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_login:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the signature input by joining act, login name, password, guid and the fixed suffix
     * in that order, with a new guid for each call.
     */
    private void Login(String loginName, String password) {
        String guid = UUID.randomUUID().toString();
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_LOGIN,
                RequestMethod.POST);
        request.add("act", "login_pwd");
        request.add("login_name", loginName);
        request.add("pass", password);
        request.add("guid", guid);
        request.add("sign", SignUtils.str32Md5("login_pwd" + loginName + password +
                guid + "SIGN_SALT_PLACEHOLDER"));
        YUCallServer.getRequestInstantce();
        YUCallServer.add(
                ResetPWResultActivity.this, 2, request, httpListener, false, true);
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            if (what == 2) {
                RegisterOrLoginBean bean = JSON.parseObject(response.get(), new TypeReference<RegisterOrLoginBean>() {
                });

                // A body that fails to parse returns silently. A parsed bean whose status fails
                // BeanUtils.checkStatus shows its errMsg. Only after both checks pass does
                // dataStatus choose between success and failure.
                if (bean == null || !BeanUtils.checkStatus(bean.getStatus())) {
                    if (bean != null) {
                        MyToastView.MakeMyToast(ResetPWResultActivity.this,
                                2, bean.getErrMsg());
                    }
                    return;
                }
                if (BeanUtils.checkDataStatus(bean.getDataStatus()))
                    loginsucceed(bean);
                else
                    loginFaile(bean);
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    private void loginFaile(RegisterOrLoginBean bean) {
        MyToastView.MakeMyToast(ResetPWResultActivity.this, 2, bean.getErrMsg());
    }

    private void loginsucceed(RegisterOrLoginBean bean) {
        // The success event is posted before finish(). finish() does not end this method, so the
        // UserConfig updates and the toast below still run.
        setLoginSuccessResult();
        finish();
        UserConfig.getInstantce().setUsername(bean.getDatas().getUserName());
        UserConfig.getInstantce().setIsLogin(true);
        MyToastView.MakeMyToast(ResetPWResultActivity.this,
                0, "登录成功");
    }

    public void setLoginSuccessResult() {
        if (backUrl != null) {
            LoginMessageEvent msgEvent = new LoginMessageEvent();
            msgEvent.setMessage("loginSucceed");
            msgEvent.setBackUrl(backUrl);
            // Posted as sticky, so a subscriber that registers after this screen closes still
            // receives it.
            EventBus.getDefault().postSticky(msgEvent);
        }
    }

    /**
     * Delivered on the main thread. The event's message text is stored as the return target.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        backUrl = messageEvent.getMessage();
        LogUtil.e("backurl11", backUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Removes the sticky LoginMessageEvent when the screen is destroyed, so later subscribers
        // do not receive it again.
        LoginMessageEvent event = EventBus.getDefault().getStickyEvent(LoginMessageEvent.class);
        if (EventBus.getDefault().getStickyEvent(LoginMessageEvent.class) != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
