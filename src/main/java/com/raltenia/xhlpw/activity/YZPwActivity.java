/*
 * Verifies the user by the current account password before opening the next screen chosen by the
 * "change" extra. The next button checks that the field is not blank and posts the trimmed
 * password under what code 0. The listener then calls toIntent only when Status is "0" and
 * DataStatus is 0, and shows the server's error message for any other Status.
 */
package com.raltenia.xhlpw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.BaseContentBean;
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

public class YZPwActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private TextView tvTitle;
    private TextView tvNext;
    private EditText etPW;
    private String type = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pw_yz;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("通过账号密码验证");
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        etPW = findViewById(R.id.et_pw);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_pw_clear), etPW);
        initIntent();
    }

    /**
     * Leaves type empty when there are no extras or no "change" value, and toIntent then opens
     * nothing.
     */
    private void initIntent(){
        if(getIntent() != null && getIntent().getExtras() != null){
            if(getIntent().getExtras().getString("change") != null){
                type = getIntent().getExtras().getString("change");
            }
        }
    }

    /**
     * Only the password is sent; the reply is routed to case 0 of httpListener.
     */
    private void postData(){
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_ACCOUNT_VERIFY_INDEX_PW, RequestMethod.POST);
        request.add("pwd", etPW.getText().toString().trim());
        YUCallServer.getRequestInstantce();
        YUCallServer.add(this, 0, request, httpListener,false , true);
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what){
                case 0:
                    // A blank body, a null bean, or a "0" Status with a nonzero DataStatus produce
                    // no feedback at all.
                    if(!StringUtils.isBlank(response.get())){
                        BaseContentBean baseContentBean = JSON.parseObject(response.get(),new TypeReference<BaseContentBean>(){});
                        if(baseContentBean != null){
                            if("0".equals(baseContentBean.getStatus())){
                                if(baseContentBean.getDataStatus() == 0){
                                    // 跳转到下一界面
                                    toIntent();
                                }
                            }else{
                                MyToastView.MakeMyToast(YZPwActivity.this, 2, baseContentBean.getErrMsg());
                            }
                        }
                    }
                    break;
            }
        }

        // This handler is empty, so a failed request shows nothing and the user stays on this
        // screen.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    private void toIntent(){
        Boolean request = true;
        // Same mapping as the phone screen: "0" opens mobile binding, "1" opens email binding, and
        // "2" opens the new-password screen; any other value starts nothing.
        switch (type){
            case "0":
                startActivity(BindMobileActivity.class, request);
                break;
            case "1":
                startActivity(BindEmailActivity.class, request);

                break;
            case "2":
                // 忘记密码
                startActivity(SetNewPWActivity.class, request);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                if(canNext()){
                    postData();
                }
                break;
        }
    }

    private boolean canNext(){
        // The text is trimmed first, so a password made only of spaces counts as empty and nothing
        // is sent.
        if(StringUtils.isBlank(etPW.getText().toString().trim())){
            MyToastView.MakeMyToast(this, 1, "请输入原账号密码");
            return false;
        }
        return true;
    }
}
