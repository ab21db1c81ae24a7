/*
 * Binds a new mobile number in three server steps, each sent through YUCallServer with its own
 * request code, and every reply comes back to the one httpListener, which branches on that code.
 * The send-code button starts a Geetest captcha. The captcha init reply (what 11) feeds the SDK,
 * and the solved-captcha check (what 12) lets the SDK call onSuccess. onSuccess then requests the
 * SMS (what 7), whose reply may open an image-code dialog that calls checkResult and asks for the
 * SMS again. The bind button posts the mobile and code (what 0) and closes the screen on success.
 */
package com.raltenia.xhlpw.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.GetYZMBean;
import com.raltenia.xhlpw.bean.JYApi2Bean;
import com.raltenia.xhlpw.bean.MyBaseResultBean;
import com.raltenia.xhlpw.dialog.ImageVerificationDialog;
import com.raltenia.xhlpw.interfaces.CheckVerificationListener;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.EditTextWithClear;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.utils.TimeCount;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds a new mobile to the account: captcha, then an SMS code (SendV2, image code type 3 when
 * asked), then BindNewPhoneV1 with the mobile and the code.
 */
public class BindMobileActivity extends BaseActivity implements View.OnClickListener, CheckVerificationListener {
    private EditText etMobile, etYZM;
    private TextView tvSendYzm;
    /**
     * Starts empty, so the first SMS request sends an empty imgCode. checkResult replaces it, and
     * later SMS requests on this screen keep sending the last code entered.
     */
    private String imgCode = "";
    /**
     * Created only when a what 7 reply asks for an image code; checkResult dismisses the instance
     * created most recently.
     */
    private ImageVerificationDialog verificationDialog;
    /**
     * Built once in initView and released in onDestroy; every captcha run in initJY reuses it.
     */
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Replaced on each initJY call; the what 11 handler writes the captcha init data into
     * whichever config is current.
     */
    private GT3ConfigBean gt3ConfigBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("绑定新手机");
        findViewById(R.id.iv_back).setOnClickListener(this);
        etMobile = findViewById(R.id.et_mobile);
        etYZM = findViewById(R.id.et_yzm);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_mobile_clear), etMobile);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYZM);
        tvSendYzm = findViewById(R.id.tv_send_yzm);
        tvSendYzm.setOnClickListener(this);
        findViewById(R.id.tv_bind).setOnClickListener(this);
        // Must exist before any click or onDestroy, since initJY and onDestroy both call it.
        gt3GeetestUtils = new GT3GeetestUtils(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_yzm:
                // A blank mobile stops here, so the captcha never starts without a number; the
                // same number also goes into the captcha init request.
                if (StringUtils.isBlank(mobile())) {
                    MyToastView.MakeMyToast(this, 1, "手机号不能为空");
                } else {
                    initJY();
                }
                break;
            case R.id.tv_bind:
                // Both values are trimmed before the check and before they are sent, so the server
                // gets exactly what was checked.
                if (StringUtils.isBlank(mobile()) || StringUtils.isBlank(etYZM.getText().toString().trim())) {
                    MyToastView.MakeMyToast(this, 1, "请输入手机号和验证码");
                } else {
                    Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_MOBILE_BIND, RequestMethod.POST);
                    request.add("mobile", mobile());
                    request.add("smsCode", etYZM.getText().toString().trim());
                    // Request code 0 routes the reply to the bind-result branch of httpListener.
                    YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
                }
                break;
        }
    }

    /**
     * Re-reads the field on each call, so every request uses the text as it is at that moment.
     */
    private String mobile() {
        return etMobile.getText().toString().trim();
    }

    /**
     * Reached from two places: the captcha's onSuccess and checkResult after an image code is
     * entered. Both use request code 7.
     */
    private void requestYZM() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_BIND_MOBILE_SMS, RequestMethod.POST);
        request.add("mobile", mobile());
        request.add("imgCode", imgCode);
        YUCallServer.getRequestInstantce().add(this, 7, request, httpListener, false, true);
    }

    @Override
    public void checkResult(String imgCode) {
        this.imgCode = imgCode;
        verificationDialog.dismiss();
        requestYZM();
    }

    /**
     * Shared by all four requests; `what` picks the parser and the reaction.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    MyBaseResultBean resultBean = JSON.parseObject(response.get(), new TypeReference<MyBaseResultBean>() {
                    });
                    // Success needs both the status and the data status checks to pass. Otherwise
                    // the server's errMsg is shown; a body that parses to null shows nothing.
                    if (resultBean != null && BeanUtils.checkStatus(resultBean.getStatus()) && BeanUtils.checkDataStatus(resultBean.getDataStatus())) {
                        MyToastView.MakeMyToast(BindMobileActivity.this, 0, "绑定成功");
                        finish();
                    } else if (resultBean != null) {
                        MyToastView.MakeMyToast(BindMobileActivity.this, 2, resultBean.getErrMsg());
                    }
                    break;
                case 7:
                    GetYZMBean yzmBean = JSON.parseObject(response.get(), new TypeReference<GetYZMBean>() {
                    });
                    if (yzmBean == null) {
                        return;
                    }
                    // Checked before the success branch: a data status of 1026 alone, or a good
                    // status whose Datas ask for an image code, opens the dialog with type 3. Such
                    // a reply never starts the countdown.
                    if (yzmBean.getDataStatus() == 1026 || (BeanUtils.checkStatus(yzmBean.getStatus())
                            && yzmBean.getDatas() != null && yzmBean.getDatas().isNeedImgCode())) {
                        verificationDialog = new ImageVerificationDialog(BindMobileActivity.this, 3, BindMobileActivity.this);
                        verificationDialog.show();
                    } else if (BeanUtils.checkStatus(yzmBean.getStatus()) && BeanUtils.checkDataStatus(yzmBean.getDataStatus())) {
                        MyToastView.MakeMyToast(BindMobileActivity.this, 0, yzmBean.getDatas().getMessage());
                        // A 60000 ms TimeCount is bound to the send button after the SMS goes out.
                        new TimeCount(BindMobileActivity.this, 60000L, tvSendYzm).start();
                    } else {
                        MyToastView.MakeMyToast(BindMobileActivity.this, 2, yzmBean.getErrMsg());
                    }
                    break;
                case 11:
                    try {
                        // Takes the Datas.Data object of the init reply as the API1 JSON, then
                        // getGeetest continues the captcha. A missing key throws JSONException and
                        // shows the failed dialog instead.
                        gt3ConfigBean.setApi1Json(new JSONObject(response.get()).getJSONObject("Datas").getJSONObject("Data"));
                        gt3GeetestUtils.getGeetest();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        gt3GeetestUtils.showFailedDialog();
                    }
                    break;
                case 12:
                    try {
                        // Passes only when the body is non-empty and Status reads "0". For
                        // example, {"Status":"0"} shows the success dialog, while {"Status":"1"}
                        // or unparsable text shows the failed one.
                        if (!TextUtils.isEmpty(response.get()) && "0".equals(new JSONObject(response.get()).getString("Status"))) {
                            gt3GeetestUtils.showSuccessDialog();
                        } else {
                            gt3GeetestUtils.showFailedDialog();
                        }
                    } catch (JSONException e) {
                        gt3GeetestUtils.showFailedDialog();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only the captcha requests react to a network failure; a failed bind or SMS request
            // shows nothing.
            if (what == 11 || what == 12) {
                gt3GeetestUtils.showFailedDialog();
            }
        }
    };

    /**
     * Captcha first (init what 11, second check what 12); the SMS goes out once it is solved.
     */
    private void initJY() {
        // A fresh config for each run: pattern 1, no cancel on outside touch, and 10000 ms limits
        // for both the request and the webview.
        gt3ConfigBean = new GT3ConfigBean();
        gt3ConfigBean.setPattern(1);
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        gt3ConfigBean.setLang(null);
        gt3ConfigBean.setTimeout(10000);
        gt3ConfigBean.setWebviewTimeout(10000);
        gt3ConfigBean.setListener(new GT3Listener() {
            @Override
            public void onApi1Result(String s) {
            }

            @Override
            public void onDialogReady(String s) {
            }

            // The captcha result JSON supplies challenge, validate and seccode for the second
            // check (what 12); a blank result sends nothing.
            @Override
            public void onDialogResult(String result) {
                if (!StringUtils.isBlank(result)) {
                    JYApi2Bean api2Bean = JSON.parseObject(result, new TypeReference<JYApi2Bean>() {
                    });
                    Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_JY_VERIFICATION, RequestMethod.POST);
                    request.add("geetest_challenge", api2Bean.getGeetest_challenge());
                    request.add("geetest_validate", api2Bean.getGeetest_validate());
                    request.add("geetest_seccode", api2Bean.getGeetest_seccode());
                    YUCallServer.getRequestInstantce().add(BindMobileActivity.this, 12, request, httpListener, false, false);
                }
            }

            @Override
            public void onApi2Result(String s) {
            }

            @Override
            public void onStatistics(String s) {
            }

            @Override
            public void onClosed(int i) {
            }

            // The SMS is requested only from here, so a code is sent only after the captcha
            // succeeds.
            @Override
            public void onSuccess(String s) {
                requestYZM();
            }

            @Override
            public void onFailed(GT3ErrorBean gt3ErrorBean) {
                LogUtil.e("JY", gt3ErrorBean.toString());
            }

            // Posts the captcha init request with the current mobile (what 11); its reply resumes
            // the flow inside httpListener.
            @Override
            public void onButtonClick() {
                Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_JY_INIT, RequestMethod.POST);
                request.add("platform", "native");
                request.add("mobile", mobile());
                request.add("isSession", true);
                YUCallServer.getRequestInstantce().add(BindMobileActivity.this, 11, request, httpListener, false, false);
            }
        });
        // The config must be handed over before the custom flow starts, because the flow calls the
        // listener set on it.
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();
    }

    @Override
    protected void onDestroy() {
        // Releases the captcha helper before the base class tears the activity down.
        gt3GeetestUtils.destory();
        super.onDestroy();
    }
}
