/*
 * Resets the password for the login name passed in, through an SMS code. Tapping get-code requests
 * a code (what 1). If the reply asks for an image code, ImageVerificationDialog collects it and
 * checkResult repeats the request with it (what 2). Submit sends the code and the new password
 * (what 3). Each request carries a fresh UUID guid and an MD5 sign over the act, the other fields,
 * the guid and SALT, joined in that order with no separators. One listener handles every reply and
 * switches on what.
 */
package com.raltenia.xhlpw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.GetYZMBean;
import com.raltenia.xhlpw.bean.MyBaseResultBean;
import com.raltenia.xhlpw.dialog.ImageVerificationDialog;
import com.raltenia.xhlpw.interfaces.CheckVerificationListener;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.EditTextWithClear;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.SignUtils;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.utils.TimeCount;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.UUID;

/**
 * 手机找回密码: an SMS code to the account's mobile ("name" extra, image code type 2 when asked),
 * then the code with a new password; ResetPWResultActivity follows.
 */
public class ResetPassWordPhoneActivity extends BaseActivity implements View.OnClickListener, CheckVerificationListener {
    /**
     * Appended last to every string signed in this class.
     */
    private static final String SALT = "SIGN_SALT_PLACEHOLDER";
    /**
     * Login name from the "name" extra. It is shown as the destination of the code and sent as
     * login_name in every request.
     */
    private String name;
    private EditText etYzm, etPw, etPwAgain;
    private TextView tvGetYzm;
    /**
     * Kept so that the what 2 success can dismiss it; it is set only when a what 1 reply asks for
     * an image code.
     */
    private ImageVerificationDialog verificationDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reset_password_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("手机找回密码");
        findViewById(R.id.iv_back).setOnClickListener(this);
        name = getIntent().getExtras().getString("name");
        ((TextView) findViewById(R.id.tv_mobile)).setText("验证码将发送至 " + name);
        etYzm = findViewById(R.id.et_yzm);
        etPw = findViewById(R.id.et_pw);
        etPwAgain = findViewById(R.id.et_pw_again);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYzm);
        tvGetYzm = findViewById(R.id.tv_get_yzm);
        tvGetYzm.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_yzm:
                // A new guid for every request. Here the sign is the MD5 of
                // "get_pass_send_sms_code" + name + guid + SALT.
                String guid = UUID.randomUUID().toString();
                Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_REGISTER_GET_REBACK_CODE, RequestMethod.POST);
                request.add("act", "get_pass_send_sms_code");
                request.add("login_name", name);
                request.add("guid", guid);
                request.add("sign", SignUtils.str32Md5("get_pass_send_sms_code" + name + guid + SALT));
                // Request code 1: the reply is parsed as GetYZMBean.
                YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
                break;
            case R.id.tv_submit:
                if (canSubmit()) {
                    submit();
                }
                break;
        }
    }

    private boolean canSubmit() {
        if (StringUtils.isBlank(etYzm.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "请输入验证码");
            return false;
        }
        if (StringUtils.isBlank(etPw.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "请输入新密码");
            return false;
        }
        // Both values are compared after trimming. Since only the first one is checked for blank,
        // an empty second entry fails here as a mismatch.
        if (!etPw.getText().toString().trim().equals(etPwAgain.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "两次输入的密码不一致");
            return false;
        }
        return true;
    }

    private void submit() {
        String yzm = etYzm.getText().toString().trim();
        // The trimmed password is the value that gets sent and signed, and also the one handed to
        // the result screen.
        String pass = etPw.getText().toString().trim();
        String guid = UUID.randomUUID().toString();
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_REBACK_PW_SECOND, RequestMethod.POST);
        request.add("act", "reset_pass");
        request.add("login_name", name);
        request.add("yzm", yzm);
        request.add("pass", pass);
        request.add("guid", guid);
        // Sign order: act, name, code, password, guid, SALT.
        request.add("sign", SignUtils.str32Md5("reset_pass" + name + yzm + pass + guid + SALT));
        YUCallServer.getRequestInstantce().add(this, 3, request, httpListener, false, true);
    }

    /**
     * CheckVerificationListener callback with the entered image code. It repeats the code request
     * with imgcode added to both the fields and the sign, sent as what 2.
     */
    @Override
    public void checkResult(String imgCode) {
        String guid = UUID.randomUUID().toString();
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_REGISTER_GET_REBACK_CODE, RequestMethod.POST);
        request.add("act", "get_pass_send_sms_code_with_imgcode");
        request.add("login_name", name);
        request.add("imgcode", imgCode);
        request.add("guid", guid);
        request.add("sign", SignUtils.str32Md5("get_pass_send_sms_code_with_imgcode" + name + imgCode + guid + SALT));
        YUCallServer.getRequestInstantce().add(this, 2, request, httpListener, false, true);
    }

    private void codeSent(String message) {
        MyToastView.MakeMyToast(this, 0, message);
        // Runs a TimeCount of 60000 ms on the get-code text after each code is sent.
        new TimeCount(this, 60000L, tvGetYzm).start();
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            // what 1 has its own bean because its data says whether an image code is needed; what
            // 2 and 3 share MyBaseResultBean below.
            if (what == 1) {
                GetYZMBean yzmBean = JSON.parseObject(response.get(), new TypeReference<GetYZMBean>() {
                });
                // A null parse result ends handling without any message.
                if (yzmBean == null) {
                    return;
                }
                if (BeanUtils.checkStatus(yzmBean.getStatus()) && BeanUtils.checkDataStatus(yzmBean.getDataStatus())) {
                    if (yzmBean.getDatas().isNeedImgCode()) {
                        verificationDialog = new ImageVerificationDialog(ResetPassWordPhoneActivity.this, 2, ResetPassWordPhoneActivity.this);
                        verificationDialog.show();
                    } else {
                        codeSent(yzmBean.getDatas().getMessage());
                    }
                } else {
                    MyToastView.MakeMyToast(ResetPassWordPhoneActivity.this, 2, yzmBean.getErrMsg());
                }
                return;
            }
            MyBaseResultBean bean = JSON.parseObject(response.get(), new TypeReference<MyBaseResultBean>() {
            });
            if (bean == null) {
                return;
            }
            if (!BeanUtils.checkStatus(bean.getStatus()) || !BeanUtils.checkDataStatus(bean.getDataStatus())) {
                MyToastView.MakeMyToast(ResetPassWordPhoneActivity.this, 2, bean.getErrMsg());
            } else if (what == 2) {
                verificationDialog.dismiss();
                codeSent(bean.getDatas().getMessage());
            } else {
                // what 3 means the reset succeeded; the result screen receives the login name as
                // "id" and the new password as "pass".
                Bundle bundle = new Bundle();
                bundle.putString("id", name);
                bundle.putString("pass", etPw.getText().toString().trim());
                startActivity(ResetPWResultActivity.class, bundle, true);
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
