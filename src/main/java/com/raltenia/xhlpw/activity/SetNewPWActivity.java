/*
 * Asks for a new password twice, checks the two entries, and posts the password to the server. On
 * success it logs the user out so they sign in again with the new password. Both network calls
 * share httpListener, which tells them apart by request code: 0 for setting the password and 1 for
 * logging out. The logout reply clears the stored login state in UserConfig and opens MainActivity
 * and then LoginActivity.
 */
package com.raltenia.xhlpw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.BaseContentBean;
import com.raltenia.xhlpw.bean.LoginOutBean;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.EditTextWithClear;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class SetNewPWActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private EditText etPW, etPWNew;
    private TextView tvNext, tvTitle;

    /**
     * Handles both replies. Request code 0 is the password change, and code 1 is the logout that a
     * successful change starts.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int whatCode, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (whatCode) {
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        BaseContentBean bean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (bean != null) {
                            // Status "0" with dataStatus 0 counts as success. Any other status
                            // shows the server's error message, while status "0" with a nonzero
                            // dataStatus shows nothing.
                            if ("0".equals(bean.getStatus())) {
                                if (bean.getDataStatus()==0){//修改成功
                                    // Starts the logout request before showing the server's
                                    // message, so the user is signed out after the change.
                                    LoginOut();
                                    MyToastView.MakeMyToast(SetNewPWActivity.this, 0, bean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(SetNewPWActivity.this, 2, bean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 1:
                    LoginOutBean loginOutBean = JSON.parseObject(response.get(), new TypeReference<LoginOutBean>() {
                    });
                    // Login state is cleared only when the logout result is the string "true"; any
                    // other result does nothing.
                    if ("true".equals(loginOutBean.getResult())) {
                        UserConfig.getInstantce().setIsLogin(false);
                        UserConfig.getInstantce().setUsername("");
                        UserConfig.getInstantce().setGrade("");
                        startActivity(MainActivity.class, true);
                        startActivity(LoginActivity.class, false);
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int whatCode, Response<String> response) {
        }
    };

    @Override
    protected void initView() {
        super.initView();
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("设置密码");
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        etPW = findViewById(R.id.et_pw);
        etPWNew = findViewById(R.id.et_pw_new);
        tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        // Links each clear icon to its password field.
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_pw_clear), etPW);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_pw_new_clear), etPWNew);
    }

    private void postData() {
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_SET_NEW_PW, RequestMethod.POST);
        // Only the first field is sent, because canNext has already required the two trimmed
        // values to match.
        request.add("newPassword", etPW.getText().toString().trim());
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    private void LoginOut() {
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_SET_LOGINOUT, RequestMethod.POST);
        YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                if (canNext()) {
                    postData();
                }
                break;
        }
    }

    /**
     * Checks, in order, that the first field is filled, the second field is filled, and both match
     * after trimming. It shows a toast for the first check that fails. For example, " abc" and
     * "abc " pass as equal.
     */
    private boolean canNext() {
        if (StringUtils.isBlank(etPW.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "请输入新密码");
            return false;
        }
        if (StringUtils.isBlank(etPWNew.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "请再次输入新密码");
            return false;
        }
        if (!etPW.getText().toString().trim().equals(etPWNew.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "两次密码不一致");
            return false;
        }
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_new_pw;
    }

}
