/*
 * Collects a phone number or email, checks it locally, then sends a signed POST request to find
 * out how the account's password can be recovered. A tap on tv_next runs toReset, which trims the
 * input and stores it in the shared name field, and then requestData, which sends that value. The
 * response comes back through httpListener with request code 0. A successful reply goes to
 * succeed, which opens the phone reset screen or the email-sent screen. A failed reply goes to
 * faile, which shows the server's error message.
 */
package com.raltenia.xhlpw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.RebackPWFirstBean;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.EditTextWithClear;
import com.raltenia.xhlpw.utils.EdittextAllCheckUtil;
import com.raltenia.xhlpw.utils.KeybordS;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.SignUtils;
import com.raltenia.xhlpw.views.EmailAutoCompleteTextView;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.UUID;

/**
 * <p/>
 * 找回密码
 */
public class RebackPassWordActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvNext;
    private ImageView back;
    private EmailAutoCompleteTextView etName;
    /**
     * Trimmed login name, written only by toReset. requestData and succeed read it, so it always
     * holds the input from the most recent click that passed validation.
     */
    private String name;
    private EdittextAllCheckUtil.textChangeListener textChangeListener = null;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reback_pass_word;
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("取回密码");
        etName = (EmailAutoCompleteTextView) findViewById(R.id.et_name);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_name_clear), etName);
        tvNext = (TextView) findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        etName = (EmailAutoCompleteTextView) findViewById(R.id.et_name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // The order matters. toReset both validates the input and sets name, so
                // requestData must run only after it returns true, or it would send a stale or
                // null name.
                if (toReset())
                    requestData();
                break;
            default:
                break;
        }
    }

    private void requestData() {
        // A new guid is made for each request, and it is also part of the signature, so two
        // requests for the same name get different sign values.
        String guid = UUID.randomUUID().toString();
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_REBACK_PW_FIRST,
                RequestMethod.POST);
        request.add("act", "get_pass_login_name");
        request.add("login_name", name);
        request.add("guid", guid);
        // The signature hashes act, login name, guid and a fixed suffix joined in that order. For
        // name "13800000000" and guid g, the input is "get_pass_login_name13800000000g" followed
        // by the suffix.
        request.add("sign", SignUtils.str32Md5("get_pass_login_name" + name + guid +
                "SIGN_SALT_PLACEHOLDER"));
        YUCallServer.getRequestInstantce();
        // The request code 0 passed here is the value onSucceed checks before it parses the body.
        YUCallServer.add(RebackPassWordActivity.this,
                0,
                request,
                httpListener,false,true);
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("rebackresponse", response.get());
            // If status is "0", the request is accepted, and dataStatus then chooses the path: 0
            // goes to succeed, any other value goes to faile. Any other status shows errMsg. If
            // the body fails to parse into a bean, nothing is shown.
            if (what == 0) {
                RebackPWFirstBean bean = JSON.parseObject(response.get(),
                        new TypeReference<RebackPWFirstBean>() {
                        });
                if (bean != null && "0".equals(bean.getStatus())) {
                    if (bean.getDataStatus() == 0)
                        succeed(bean);
                    else
                        faile(bean);
                } else if (bean != null)
                    MyToastView.MakeMyToast(RebackPassWordActivity.this, 2
                            , bean.getErrMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    private void faile(RebackPWFirstBean bean) {
        MyToastView.MakeMyToast(RebackPassWordActivity.this, 2, bean
                .getErrMsg());
    }

    private void succeed(RebackPWFirstBean bean) {
        // "mobile" passes the name the user typed to the phone reset screen. "email" passes the
        // server's login name to the email screen under the key "message". Any other method value
        // leaves the user on this screen.
        if (bean.getDatas().getGetPwdMethod().equals("mobile")) {
            Bundle bundle = new Bundle();
            bundle.putString("name", this.name);
            startActivity(ResetPassWordPhoneActivity.class, bundle, true);
        } else if (bean.getDatas().getGetPwdMethod().equals("email")) {
            Bundle bundle = new Bundle();
            bundle.putString("message", bean.getDatas().getLoginName());
            startActivity(ResetPassWordEmailActivity.class, bundle, true);
        }
    }

    /**
     * Rejects empty input first. It then rejects input that has no '@' and is not exactly 11
     * characters long. The digits are not checked, so "abc@x" passes, a 10-digit number fails, and
     * any 11-character string without '@' passes.
     */
    private Boolean toReset() {
        name = etName.getText().toString().trim();
        if (name.equals("")) {
            MyToastView.MakeMyToast(RebackPassWordActivity.this, 1, "请输入要取回的手机号或邮箱");
            return false;
        } else if (!name.contains("@") && name.length() != 11) {
            MyToastView.MakeMyToast(RebackPassWordActivity.this, 1, "请输入11位手机号或者正确的邮箱号");
            return false;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen is paused, but only if it is showing.
        if (KeybordS.isSoftInputShow(this)) {
            KeybordS.closeKeybord(etName, this);
        }
    }
}
