/*
 * Runs the screen that verifies an account by its email address: a Geetest challenge, then an
 * emailed code, then navigation to the next step. Tapping the code button starts a Geetest flow
 * whose init and validation calls go to the server. A passed challenge requests the email code,
 * which may first need an image code from a dialog. Every request shares one listener and is told
 * apart by its request id: 0 submits the code, 2 asks for it, 11 inits Geetest and 12 validates
 * it. Geetest state lives in two fields that the listener reads.
 */
package com.raltenia.xhlpw.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.BaseContentBean;
import com.raltenia.xhlpw.bean.GetYZMBean;
import com.raltenia.xhlpw.bean.JYApi2Bean;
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

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 通过邮箱验证页面
 */
public class YZEmailActivity extends BaseActivity implements View.OnClickListener, CheckVerificationListener {

    //--------res.
    private TextView tvTitle;
    private ImageView back;
    private TextView tvYzm;
    private EditText etYZM;
    private TextView tvEmail;
    private TextView tvNext;

    //--------values.
    private ImageVerificationDialog verificationDialog = null;// 图形验证码dialog
    private Timer mCountDownTimer = null;
    private int time = 60;
    /**
     * Holds the "change" extra from the intent; only "0", "1" and "2" lead anywhere in toIntent,
     * so the empty default means a verified code opens no screen.
     */
    private String type = "";


    @Override
    protected int setLayoutId() {
        return R.layout.activity_yz_email;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("通过邮箱验证");
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvYzm = (TextView) findViewById(R.id.tv_email_yzm);
        tvYzm.setOnClickListener(this);
        etYZM = (EditText) findViewById(R.id.et_yzm);
        etYZM.setOnClickListener(this);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        tvNext = (TextView) findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYZM);
        // Created once per activity; initJY reuses it on every tap, and onDestroy relies on it
        // existing.
        gt3GeetestUtils = new GT3GeetestUtils(this);
        initIntent();
    }

    private void initIntent() {
        // Both extras are optional; a missing email leaves tvEmail as laid out, and getYZM then
        // refuses to start when it is blank.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("email") != null) {
                tvEmail.setText(getIntent().getExtras().getString("email"));
            }
            if (getIntent().getExtras().getString("change") != null){
                type = getIntent().getExtras().getString("change");
            }
        }
    }

    //极验相关
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Rebuilt by each initJY call; the id 11 success branch later stores the server's init data
     * into whichever instance is current.
     */
    private GT3ConfigBean gt3ConfigBean;

    /**
     * Each tap builds a fresh config and starts the custom flow. The SDK calls back onButtonClick,
     * which requests init data (id 11); the listener then calls getGeetest. The user's answer
     * arrives in onDialogResult and is checked by the server (id 12). Only after the success
     * dialog does onSuccess ask for the email code.
     */
    private void initJY() {
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 设置语言
        gt3ConfigBean.setLang(null);
        // 设置加载webview超时时间，单位毫秒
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
            public void onDialogReady(String duration) {
                Log.e("JY", "GT3BaseListener-->onDialogReady-->" + duration);
            }

            @Override
            public void onDialogResult(String result) {
                Log.e("JY", "GT3BaseListener-->onDialogResult-->" + result);
                // A blank result is dropped, so no validation request is sent and the flow waits
                // in the SDK dialog.
                if (!StringUtils.isBlank(result)) {
                    JYApi2Bean bean = JSON.parseObject(result, new TypeReference<JYApi2Bean>() {
                    });
                    requestJYAPI2(bean);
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
            public void onClosed(int num) {
                Log.e("JY", "GT3BaseListener-->onClosed-->" + num);
            }

            @Override
            public void onSuccess(String result) {
                Log.e("JY", "GT3BaseListener-->onSuccess-->" + result);
                //图形验证成功 调用接口
                requestYZM("");
            }

            @Override
            public void onFailed(GT3ErrorBean gt3ErrorBean) {
                Log.e("JY", "GT3BaseListener-->onFailed-->" + gt3ErrorBean.toString());
            }

            @Override
            public void onButtonClick() {
                //开始请求init接口
                requestJYAPI1();
            }

        });
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();
    }

    /**
     * Shared by the Geetest path (empty code) and checkResult (typed code); both replies land in
     * the id 2 branch of the listener.
     */
    private void requestYZM(String imgCode) {
        String email = tvEmail.getText().toString().trim();
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_EMAIL_REGISTER_YZMCODE, RequestMethod.POST);
        request.add("email", email);
        request.add("imgCode", imgCode);
        YUCallServer.getRequestInstantce().add(this, 2, request, httpListener, false, true);
    }

    /**
     * The email goes out under the "mobile" parameter name; the reply is handled under id 11.
     */
    private void requestJYAPI1() {
        String email = tvEmail.getText().toString().trim();
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_JY_INIT, RequestMethod.POST);
        request.add("platform", "native");
        request.add("mobile", email);
        request.add("isSession", true);
        YUCallServer.getRequestInstantce().add(this, 11, request, httpListener, false, false);
    }

    /**
     * Sends the three values parsed from the dialog result; the reply is handled under id 12,
     * whose Status decides which final SDK dialog shows.
     */
    private void requestJYAPI2(JYApi2Bean gtResult) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_JY_VERIFICATION, RequestMethod.POST);
        request.add("geetest_challenge", gtResult.getGeetest_challenge());
        request.add("geetest_validate", gtResult.getGeetest_validate());
        request.add("geetest_seccode", gtResult.getGeetest_seccode());
        YUCallServer.getRequestInstantce().add(this, 12, request, httpListener, false, false);
    }

    /**
     * Needs only the email and the typed code; onClick has already rejected a blank code before
     * this runs.
     */
    private void postData() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_ACCOUNT_VERIFY_INDEX_EMAIL, RequestMethod.POST);
        request.add("email", tvEmail.getText().toString().trim());
        request.add("emailCode", etYZM.getText().toString().trim());
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, false);
    }

    /**
     * The same true flag is passed for all three targets. Any other type, including the empty
     * default, falls out of the switch and leaves the user on this screen.
     */
    private void toIntent() {
        Boolean aBoolean = true;
        switch (type) {
            case "0":
                startActivity(BindMobileActivity.class, aBoolean);
                break;
            case "1":
                startActivity(BindEmailActivity.class, aBoolean);
                break;
            case "2":
                startActivity(SetNewPWActivity.class, aBoolean);
                break;
        }
    }

    /**
     * 获取验证码失败
     */
    private void onNeedCodeFaile(GetYZMBean result) {
        // Reached when the status passes but the data status does not; 1026 opens the image code
        // dialog as in the success path, while other codes only show the server message.
        if (result.getDataStatus() == 1026) {
            verificationDialog = new ImageVerificationDialog(this, 4, this);
            verificationDialog.show();
        } else {
            MyToastView.MakeMyToast(this, 2, result.getErrMsg());
        }
    }

    /**
     * 获取验证码时是否需要输入图片验证码回调
     */
    private void onNeedCodeSucceed(GetYZMBean result) {
        // When the server asks for an image code, the dialog's answer returns through checkResult
        // and a second id 2 request. Otherwise the code was sent, and a 60 * 1000 = 60000 ms
        // TimeCount is started on tvYzm.
        if (result.getDatas().isNeedImgCode()) {//需要输入图形验证码
            verificationDialog = new ImageVerificationDialog(this, 4, this);
            verificationDialog.show();
        } else {
            MyToastView.MakeMyToast(this, 0, result.getDatas().getMessage());
            new TimeCount(this, 60 * 1000, tvYzm).start();//开启倒计时
        }
    }

    /**
     * 获取验证码失败
     */
    private void onGetYZMFailure(GetYZMBean result) {
        // Closes any open image dialog first so a failed request does not leave it over the
        // screen.
        if (verificationDialog != null && verificationDialog.isShowing()) {
            verificationDialog.dismiss();
        }
        String msg = "";
        // Handles a null result from onFailed; for example, onGetYZMFailure(null) shows the fixed
        // fallback text.
        if (result != null && !StringUtils.isBlank(result.getErrMsg())) {
            msg = result.getErrMsg();
        } else {
            msg = "获取验证码失败";
        }
        // Sets tvYzm enabled so the user can tap again after a failure.
        tvYzm.setEnabled(true);
        MyToastView.MakeMyToast(this, 2, msg);
    }

    /**
     * 监听
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("registerRespone", response.get());
            // The request id chosen by each request method selects the parser here, so ids must
            // stay unique across the four requests.
            switch (what) {
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        BaseContentBean result = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (result != null) {
                            // Navigation needs both Status "0" and data status 0; Status "0" with
                            // any other data status does nothing, not even a toast.
                            if ("0".equals(result.getStatus())) {
                                if (result.getDataStatus() == 0) {
                                    toIntent();
                                }
                            } else {
                                MyToastView.MakeMyToast(YZEmailActivity.this, 2, result.getErrMsg());
                            }
                        }
                    }
                    break;
                case 2:
                    // Unlike id 0, no blank check is made before parsing here.
                    GetYZMBean result = JSON.parseObject(response.get(), new TypeReference<GetYZMBean>() {
                    });
                    // Three outcomes: a passing status goes to onNeedCodeSucceed or
                    // onNeedCodeFaile by data status; a null result or data status -1 goes to
                    // onGetYZMFailure; anything else only shows the error message.
                    if (result != null && BeanUtils.checkStatus(result.getStatus())) {
                        if (BeanUtils.checkDataStatus(result.getDataStatus())) {
                            onNeedCodeSucceed(result);
                        } else {
                            onNeedCodeFaile(result);
                        }
                    } else if (result == null || result.getDataStatus() == -1) {
                        onGetYZMFailure(result);
                    } else {
                        MyToastView.MakeMyToast(YZEmailActivity.this, 2, result.getErrMsg());
                    }
                    break;
                case 11:
                    try {
                        LogUtil.e("api1", response.get());
                        // The init data must sit under Datas.Data. A JSONException shows the
                        // failed dialog instead of calling getGeetest.
                        JSONObject data = new JSONObject(response.get()).getJSONObject("Datas").getJSONObject("Data");
                        gt3ConfigBean.setApi1Json(data);
                        gt3GeetestUtils.getGeetest();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        gt3GeetestUtils.showFailedDialog();
                    }
                    break;
                case 12:
                    // Empty bodies, a non-"0" Status, a missing Status key or bad JSON all end in
                    // the failed dialog; only Status "0" shows success, which then triggers
                    // onSuccess.
                    if (!TextUtils.isEmpty(response.get())) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.get());
                            if ("0".equals(jsonObject.getString("Status"))) {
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
            // Transport failures for the Geetest calls close the flow with the failed dialog, and
            // id 2 uses the fallback failure message; a failed id 0 request gets no reaction.
            if (what == 11 || what == 12) {
                gt3GeetestUtils.showFailedDialog();
            } else if (what == 2) {
                onGetYZMFailure(null);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_email_yzm:
                getYZM();
                break;
            case R.id.tv_next:
                // The code is trimmed first, so a code of only spaces counts as blank and no
                // request is sent.
                if (StringUtils.isBlank(etYZM.getText().toString().trim())) {
                    MyToastView.MakeMyToast(this, 1, "请输入邮件验证码");
                } else {
                    postData();
                }
                break;
        }
    }

    /**
     * 获取邮箱验证码
     */
    private void getYZM() {
        // Guards the whole Geetest flow, because requestJYAPI1 and requestYZM both send the
        // trimmed email text.
        if (StringUtils.isBlank(tvEmail.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "邮箱不能为空");
        } else {
            initJY();
        }
    }

    /**
     * 图形验证码结果回调
     */
    @Override
    public void checkResult(String code) {
        // Called by ImageVerificationDialog with the typed image code, which resends the email
        // code request with it; the reply is handled again under id 2.
        requestYZM(code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips cleanup when initView never ran; otherwise the helper made there is
        // released on each destroy.
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
    }
}
