/*
 * Binds an account to the authorization type passed in the intent extra appAuthorizedType, either
 * by email and password or by mobile number and SMS code. Tapping the code button starts a GT3
 * captcha flow: a button tap sends API1 (request id 11), its payload is fed back to the SDK, the
 * dialog result goes to API2 (id 12), and the SDK's onSuccess sends the SMS request (id 7). A 1026
 * status on the SMS request opens an image captcha dialog, and checkResult resends the SMS request
 * with the typed code. One listener handles every response by request id; a successful bind
 * returns result 8888 with the user's names, while leaving returns 7788. A Timer thread counts
 * down and posts each tick through a Handler so the button text changes on the main thread.
 */
package com.raltenia.xhlpw.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.JYApi2Bean;
import com.raltenia.xhlpw.bean.MyBaseResultBean;
import com.raltenia.xhlpw.bean.WxQQShouQuanBean;
import com.raltenia.xhlpw.dialog.ImageVerificationDialog;
import com.raltenia.xhlpw.interfaces.CheckVerificationListener;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.EditTextWithClear;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.SignUtils;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.EmailAutoCompleteTextView;
import com.raltenia.xhlpw.views.MyToastView;
import com.raltenia.xhlpw.views.PhoneEditText;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides its own clicks, it is handed to ImageVerificationDialog as the third constructor
 * argument, and the typed image code comes back through checkResult.
 */
public class OtherLoginBindActivity extends BaseActivity implements View.OnClickListener, CheckVerificationListener {

    private ImageView back;
    private TextView tvTitle;
    private TextView tvBindEmail;/**=邮箱绑定=**/
    private EmailAutoCompleteTextView etEmail;
    private EditText etPW;
    private TextView tvEmailSubmit;
    private TextView tvMobileSubmit;
    private TextView tvBindMobile;/**=手机绑定=**/
    private PhoneEditText etMobile;
    private EditText etYZM;
    private LinearLayout llEmail;
    private LinearLayout llMobile;
    private TextView tvGetYZM;
    private CheckBox cb;

    /**
     * Stays empty when the intent has no such extra, and is sent unchanged with both the email and
     * the mobile bind requests.
     */
    private String appAuthorizedType = "";
    /**
     * Empty until the first image captcha is answered; once set, it goes with every later SMS
     * request because nothing clears it.
     */
    private String imgCode = "";
    private ImageVerificationDialog verificationDialog = null;

    /**
     * Holds at most one running countdown, because startCountDown cancels the previous timer
     * before it stores a new one.
     */
    private Timer mCountDownTimer = null;

    /**
     * Seconds left on the code button; written on the timer thread and handed to the UI only as
     * the message's arg1.
     */
    private int time = 60;

    /**
     * Message ids for MyHandler; WHAT_SET_CAPTCHA is matched there but does nothing.
     */
    private static final int WHAT_SET_CAPTCHA = 123;
    private static final int WHAT_COUNT_DWON = 1423;
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Rebuilt on each initJY run; the id 11 response writes the API1 JSON into this same bean, so
     * it must be the one passed to init.
     */
    private GT3ConfigBean gt3ConfigBean;


    @Override
    protected void initView() {
        super.initView();
        // Reads the extra before any view work so appAuthorizedType is ready for either bind
        // request.
        initIntent();

        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        // The mobile panel is assumed to be showing first; setLayout keeps the title matched to
        // whichever panel is visible.
        tvTitle.setText("绑定手机号");

        tvBindEmail = (TextView) findViewById(R.id.tv_bind_email);
        tvBindEmail.setOnClickListener(this);
        etEmail = (EmailAutoCompleteTextView) findViewById(R.id.et_email);
        etPW = (EditText) findViewById(R.id.et_pass);
        etMobile = (PhoneEditText) findViewById(R.id.et_mobile);
        etYZM = (EditText) findViewById(R.id.et_yzm);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_email_clear), etEmail);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_pw_clear), etPW);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_mobile_clear), etMobile);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYZM);

        tvEmailSubmit = (TextView) findViewById(R.id.tv_email_submit);
        tvEmailSubmit.setOnClickListener(this);
        tvMobileSubmit = (TextView) findViewById(R.id.tv_submit_mobile);
        tvMobileSubmit.setOnClickListener(this);

        tvBindMobile = (TextView) findViewById(R.id.tv_bind_mobile);
        tvBindMobile.setOnClickListener(this);

        llEmail = (LinearLayout) findViewById(R.id.ll_email);
        llMobile = (LinearLayout) findViewById(R.id.ll_mobile);
        tvGetYZM = (TextView) findViewById(R.id.tv_get_yzm);
        tvGetYZM.setOnClickListener(this);
        cb = (CheckBox) findViewById(R.id.switch_button);
        // The password starts hidden; the checkbox switches between hidden and plain text.
        etPW.setTransformationMethod(PasswordTransformationMethod.getInstance());
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                etPW.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPW.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        // Created once per activity and destroyed in onDestroy; each captcha run only re-inits it
        // with a new config.
        gt3GeetestUtils = new GT3GeetestUtils(this);
    }

    private void initIntent() {
        // Leaves the default empty string in place when there is no intent, no extras or no such
        // key.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("appAuthorizedType") != null) {
                appAuthorizedType = getIntent().getExtras().getString("appAuthorizedType");
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_otherlogin_bind;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The same 7788 code is set by the back key, so the caller sees one result for
                // either way of leaving.
                setResult(7788);
                finish();
                break;
            case R.id.tv_bind_email:
            // Both tabs toggle the panels, so tapping the tab that is already current still
            // switches to the other panel.
            case R.id.tv_bind_mobile:
                setLayout();
                break;
            case R.id.tv_get_yzm:
                requestYZMorJY();
                break;
            case R.id.tv_email_submit:
                if (canSubmitEmail()) {
                    postEmail();
                }
                break;
            case R.id.tv_submit_mobile:
                if (canSubmitMobile()) {
                    postMobile();
                }
                break;
            default:
        }
    }

    private void requestYZMorJY() {
        // The only check before the captcha is a non-blank number; the geetest flag from
        // UserConfig is logged but the captcha starts either way.
        if (StringUtils.isBlank(etMobile.getPhoneNum())) {
            MyToastView.MakeMyToast(this, "手机号不能为空");
        } else {
            LogUtil.e("IsGeetestCheck", UserConfig.getInstantce().getIsUseJY() + "");
            initJY();
        }
    }

    private void initJY() {
        gt3ConfigBean = new GT3ConfigBean();
        gt3ConfigBean.setPattern(1);
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        gt3ConfigBean.setLang(null);
        // Both the request timeout and the web view timeout are 10000 ms.
        gt3ConfigBean.setTimeout(10000);
        gt3ConfigBean.setWebviewTimeout(10000);
        // Callback order in use: onButtonClick sends API1, the id 11 response calls getGeetest,
        // onDialogResult sends API2, the id 12 response shows a success or failure dialog, and
        // onSuccess is where the SMS code request is sent.
        gt3ConfigBean.setListener(new GT3Listener() {
            /**
             * api1回调
             * @param result 有参回调
             */
            @Override
            public void onApi1Result(String result) {
                Log.e("JY", "GT3BaseListener-->onApi1Result-->" + result);
            }

            /**
             * 弹窗回调
             * @param index
             */
            @Override
            public void onDialogReady(String index) {
                Log.e("JY", "GT3BaseListener-->onDialogReady-->" + index);
            }

            /**
             * geetest控件返回的数据
             * @param result 有参回调
             */
            @Override
            public void onDialogResult(String result) {
                Log.e("JY", "GT3BaseListener-->onDialogResult-->" + result);
                // A blank dialog result skips API2, so no success or failure dialog is shown for
                // it.
                if (!StringUtils.isBlank(result)) {
                    // The parsed bean supplies the challenge, validate and seccode fields that
                    // requestJYAPI2 forwards.
                    JYApi2Bean api2Bean = JSON.parseObject(result, new TypeReference<JYApi2Bean>() {
                    });
                    requestJYAPI2(api2Bean);
                }
            }

            /**
             * api2回调
             * @param result 有参回调
             */
            @Override
            public void onApi2Result(String result) {
                Log.e("JY", "GT3BaseListener-->onApi2Result-->" + result);
            }

            /**
             * 统计信息
             * @param result 有参回调
             */
            @Override
            public void onStatistics(String result) {

                Log.e("JY", "GT3BaseListener-->onStatistics-->" + result);
            }

            /**
             * 验证码关闭回调
             * @param index  关闭方式
             *               0：点击关闭按钮，关闭验证码
             *               1：点击屏幕自动关闭
             */
            @Override
            public void onClosed(int index) {
                Log.e("JY", "GT3BaseListener-->onClosed-->" + index);
            }

            /**
             * 验证成功回调
             * @param result 有参回调
             */
            @Override
            public void onSuccess(String result) {
                Log.e("JY", "GT3BaseListener-->onSuccess-->" + result);
                requestYZM();
            }

            /**
             * 验证失败回调
             * @param gt3ErrorBean 错误回调
             */
            @Override
            public void onFailed(GT3ErrorBean gt3ErrorBean) {
                Log.e("JY", "GT3BaseListener-->onFailed-->" + gt3ErrorBean.toString());
            }

            /**
             * 点击事件
             */
            @Override
            public void onButtonClick() {
                // API1 uses the mobile number as it is at the moment of this tap.
                requestJYAPI1();
            }
        });
        gt3GeetestUtils.init(gt3ConfigBean);
        //显示宫格验证
        gt3GeetestUtils.startCustomFlow();
    }


    /**
     * Checks the number first, so an empty number and an empty code show only the number prompt.
     */
    private boolean canSubmitMobile() {
        if (StringUtils.isBlank(etMobile.getPhoneNum())) {
            MyToastView.MakeMyToast(this, "请输入手机号");
            return false;
        }
        if (StringUtils.isBlank(etYZM.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, "请输入验证码");
            return false;
        }
        return true;
    }

    private void requestJYAPI1() {
        // The number is sent with API1 so the server can tie the captcha session to it; the
        // response comes back to httpListener as id 11.
        String Mobile = etMobile.getPhoneNum();
        String url = YUHttpUrls.URL_JY_INIT;
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("platform", "native");
        request.add("mobile", Mobile);
        request.add("isSession", true);
        YUCallServer.getRequestInstantce().add(this, 11, request, httpListener, false, false);
    }

    private void requestJYAPI2(JYApi2Bean api2Bean) {
        String url = YUHttpUrls.URL_JY_VERIFICATION;
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("geetest_challenge", api2Bean.getGeetest_challenge());
        request.add("geetest_validate", api2Bean.getGeetest_validate());
        request.add("geetest_seccode", api2Bean.getGeetest_seccode());
        YUCallServer.getRequestInstantce().add(this, 12, request, httpListener, false, false);
    }

    private void requestYZM() {
        String Mobile = etMobile.getPhoneNum();
        // A fresh guid on each call makes every SMS request, including a resend after the image
        // captcha, carry its own guid and signature.
        String guid = UUID.randomUUID().toString();

        String url = YUHttpUrls.URL_BIND_MOBILE_SMS;
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("act", "login_send_sms_code_with_imgcode");
        request.add("mobile", Mobile);
        request.add("guid", guid);
        request.add("imgCode", imgCode);

        // The signature covers the action, mobile and guid plus a fixed suffix, but not imgCode;
        // for mobile 13800000000 and guid g the hashed text is
        // login_send_sms_code_with_imgcode13800000000g followed by the suffix, passed through
        // SignUtils.str32Md5.
        String sign = "login_send_sms_code_with_imgcode" + Mobile + guid + "YOUR_SIGN_SALT";
        request.add("sign", SignUtils.str32Md5(sign));
        YUCallServer.getRequestInstantce().add(this, 7, request, httpListener, false, true);
    }

    private boolean canSubmitEmail() {
        // Both fields are trimmed, so input made only of spaces counts as empty.
        if (StringUtils.isBlank(etEmail.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, "请输入邮箱");
            return false;
        }
        if (StringUtils.isBlank(etPW.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, "请输入密码");
            return false;
        }
        return true;
    }

    private void setLayout() {
        // Decides from the mobile panel alone: if it is visible the email panel is shown,
        // otherwise the mobile panel.
        if (llMobile.getVisibility() == View.VISIBLE) {
            llMobile.setVisibility(View.GONE);
            llEmail.setVisibility(View.VISIBLE);
            tvTitle.setText("绑定邮箱");
        } else {
            llEmail.setVisibility(View.GONE);
            llMobile.setVisibility(View.VISIBLE);
            tvTitle.setText("绑定手机号");
        }
    }

    /**
     * Uses request id 0; its response is handled in the same branch as the mobile bind (id 1).
     */
    private void postEmail() {
        String url = YUHttpUrls.URL_POST_OTHER_LOGIN_BIND_USERNAME;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("account", etEmail.getText().toString().trim());
        // The password is trimmed before sending, so leading or trailing spaces are not part of
        // what the server receives.
        request.add("password", etPW.getText().toString().trim());
        request.add("appAuthorizedType", appAuthorizedType);
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    private void postMobile() {
        String url = YUHttpUrls.URL_POST_OTHER_LOGIN_BIND_MOBILE;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("mobile", etMobile.getPhoneNum());
        request.add("smsCode", etYZM.getText().toString().trim());
        request.add("appAuthorizedType", appAuthorizedType);
        YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    /**
     * Request ids in use: 0 email bind, 1 mobile bind, 7 SMS code, 11 captcha API1, 12 captcha
     * API2.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(OtherLoginBindActivity.this.getLocalClassName(), response.get());
            switch (what) {
                case 0:
                case 1:
                    WxQQShouQuanBean bean = JSON.parseObject(response.get(), new TypeReference<WxQQShouQuanBean>() {
                    });
                    if (null == bean) {

                    } else if ("0".equals(bean.getStatus())) {
                        if (bean.getDataStatus() == 0) {
                            onBindSucceed(bean);
                        } else {
                            MyToastView.MakeMyToast(OtherLoginBindActivity.this, bean.getDatas().getMessage());
                        }
                    } else {
                        // A Status other than "0" shows the top-level error message instead of
                        // anything from Datas.
                        MyToastView.MakeMyToast(OtherLoginBindActivity.this, bean.getErrMsg());
                    }
                    break;
                case 7:
                    MyBaseResultBean baseResultBean = JSON.parseObject(response.get(), new TypeReference<MyBaseResultBean>() {
                    });
                    // Both 0 and 1026 go to onNeedCodeSucceed, which splits them into countdown or
                    // image captcha; any other status toasts the error.
                    if (baseResultBean.getDataStatus() == 0 || 1026 == baseResultBean.getDataStatus()) {
                        onNeedCodeSucceed(baseResultBean);
                    } else {
                        onNeedCodeFaile(baseResultBean);
                    }
                    break;
                case 11:
                    try {
                        LogUtil.e("api1", response.get());
                        // The API1 payload must sit at Datas.Data. A missing key throws
                        // JSONException, so getGeetest is not called and the failed dialog is
                        // shown.
                        JSONObject jsonObject = new JSONObject(response.get()).getJSONObject("Datas").getJSONObject("Data");
                        gt3ConfigBean.setApi1Json(jsonObject);
                        gt3GeetestUtils.getGeetest();
                    } catch (JSONException e) {
                        gt3GeetestUtils.showFailedDialog();
                        e.printStackTrace();
                    }
                    break;
                case 12:
                    // A blank body, a Status other than "0", or a body that fails to parse (for
                    // example with no Status key) all end in the failure dialog.
                    if (!TextUtils.isEmpty(response.get())) {
                        try {
                            JSONObject responseObject = new JSONObject(response.get());
                            String status = responseObject.getString("Status");

                            if ("0".equals(status)) {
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
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only the captcha requests react to a transport failure here; bind and SMS failures
            // show nothing from this listener.
            if (what == 11 || what == 12) {
                gt3GeetestUtils.showFailedDialog();
            }
        }
    };

    private void onBindSucceed(WxQQShouQuanBean bean) {
        Intent data = new Intent();
        // The caller receives result 8888 with username and showname taken from the response's
        // Datas.
        data.putExtra("username", bean.getDatas().getUsername());
        data.putExtra("showname",bean.getDatas().getShowname());
        setResult(8888,data);
        finish();
    }

    private void onNeedCodeSucceed(MyBaseResultBean baseResultBean) {
        // Status 0 means a code was sent: the server message is toasted when Datas is present and
        // the resend countdown starts.
        if (baseResultBean.getDataStatus() == 0) {
            if (baseResultBean.getDatas() != null) {
                MyToastView.MakeMyToast(this, baseResultBean.getDatas().getMessage());
            }
            startCountDown();
        } else if (1026 == baseResultBean.getDataStatus()) {
            // Status 1026 asks for an image code; the dialog gets 3 and this activity, and its
            // answer arrives in checkResult.
            verificationDialog = new ImageVerificationDialog(this, 3, this);
            verificationDialog.show();
        }
    }

    private void startCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // The task cancels this local reference, so it stops its own timer even if mCountDownTimer
        // has been replaced by a newer one.
        final Timer timer = new Timer();
        mCountDownTimer = timer;
        time = 60;
        // Shows 60 right away and disables the button until a tick carrying 0 reaches countDown.
        tvGetYZM.setText(getString(R.string.activity_activate_send_intervel, time));
        tvGetYZM.setEnabled(false);
        mCountDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread; copying time into arg1 keeps the value of this tick
                // even if time changes before the handler runs.
                time--;
                Message message = new Message();
                message.what = WHAT_COUNT_DWON;
                message.arg1 = time;
                mHandler.sendMessage(message);
                // There are 60 ticks, the first after 1 s and the value 0 at about 60 s. This
                // cancels the timer after 0 is sent.
                if (time == 0) {
                    timer.cancel();
                }
            }
        }, 1000, 1000);
    }

    /**
     * Runs on the main thread through MyHandler; 0 puts back the plain label and re-enables the
     * button, any other value shows the seconds left.
     */
    private void countDown(int time) {
        if (time == 0) {
            LogUtil.e("down", "down");
            tvGetYZM.setText(getString(R.string.activity_activate_send));
            tvGetYZM.setEnabled(true);
        } else {
            tvGetYZM.setText(getString(R.string.activity_activate_send_intervel, time));
        }
    }

    private void onNeedCodeFaile(MyBaseResultBean baseResultBean) {
        MyToastView.MakeMyToast(this, baseResultBean.getErrMsg());
    }

    /**
     * Saves the image code, closes the dialog and resends the SMS request with the same number and
     * a new guid.
     */
    @Override
    public void checkResult(String imgCode) {
        this.imgCode = imgCode;
        verificationDialog.dismiss();
        requestYZM();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Matching only ACTION_DOWN keeps a single back press from finishing twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(7788);
            finish();
            return true;
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks that would otherwise update the button after the activity is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        gt3GeetestUtils.destory();
        super.onDestroy();
    }

    /**
     * Receives the countdown ticks posted from the timer thread and forwards each one's arg1 to
     * countDown.
     */
    private class MyHandler extends BaseHandler {
        @Override
        public void handleMessage(Message message, int size) {
            switch (message.what) {
                case WHAT_SET_CAPTCHA:
                    break;
                case WHAT_COUNT_DWON:
                    countDown(message.arg1);
                    break;
            }
        }
    }

    /**
     * Created with the activity so it already exists when the first timer tick is posted.
     */
    private Handler mHandler = new MyHandler();
}
