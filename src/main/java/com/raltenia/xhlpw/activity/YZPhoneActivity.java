/*
 * Verifies the user by an SMS code sent to the mobile number from the launching intent, then opens
 * the next screen chosen by the "change" extra. Tapping the code button first runs a Geetest
 * custom flow: the SDK's button callback posts the init request, the dialog result is checked on
 * the server, and the SDK's success callback then requests the SMS code. That reply may ask for an
 * image code, and the request is then resent with it. Every request goes through YUCallServer with
 * a what code (0, 7, 11 or 12), and the shared httpListener switches on that code to route each
 * reply. The Geetest config is rebuilt on each tap, while the utils object lasts from initView to
 * onDestroy.
 */
package com.raltenia.xhlpw.activity;

import android.text.TextUtils;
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
import com.raltenia.xhlpw.UserConfig;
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

public class YZPhoneActivity extends BaseActivity implements View.OnClickListener, CheckVerificationListener {
    /**
     * Shows the number being verified; it is filled from the intent, and every request that sends
     * the mobile reads it back from here.
     */
    private TextView tvMobile;
    private ImageView back;
    private TextView tvTitle;
    private TextView tvNext;
    private EditText etYZM;
    private TextView tvYzm;
    /**
     * Image captcha answer sent with each SMS request; it stays empty until checkResult fills it
     * after a 1026 reply, and is then reused for later requests.
     */
    private String imgCode = "";

    private ImageVerificationDialog verificationDialog = null; // 需要验证

    private Timer mCountDownTimer = null; // 倒计时
    private int time = 60;
    /**
     * Holds the "change" extra; toIntent maps "0", "1" and "2" to the next screen, and the empty
     * default opens nothing.
     */
    private String type = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_phone_yz;
    }

    @Override
    protected void initView() {
        super.initView();
        tvMobile = findViewById(R.id.tv_mobile);
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("通过手机验证");
        tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        etYZM = findViewById(R.id.et_yzm);
        tvYzm = findViewById(R.id.tv_phone_yzm);
        tvYzm.setOnClickListener(this);
        // Runs after tvMobile is found, because it writes the intent's mobile number into that
        // view.
        initIntent();
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYZM);
        // Created once here so that initJY can configure it on each tap and onDestroy can release
        // it.
        gt3GeetestUtils = new GT3GeetestUtils(this);
    }

    private void initIntent(){
        // Both checks are needed because an intent can arrive with a null extras bundle.
        if(getIntent() != null && getIntent().getExtras() != null){
            if(getIntent().getExtras().getString("mobile") != null){
                tvMobile.setText(getIntent().getExtras().getString("mobile"));
            }
            if(getIntent().getExtras().getString("change") != null){
                type = getIntent().getExtras().getString("change");
            }
            LogUtil.e("type", type);
        }
    }

    /**
     * 获取验证码
     */
    private void requestYZM(){
        // The number is read back from tvMobile, so it is whatever initIntent put there; imgCode
        // is empty on the first attempt and holds the typed answer after checkResult.
        String strMobile = tvMobile.getText().toString().trim();
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_BIND_MOBILE_SMS, RequestMethod.POST);
        request.add("mobile", strMobile);
        request.add("imgCode", imgCode);
        YUCallServer.getRequestInstantce();
        // What code 7 routes the reply to the SMS branch of httpListener.
        YUCallServer.add(this, 7, request, httpListener,false , true);
    }

    /**
     * 封装极验初始化信息
     */
    private void requestJYAPI1(){
        String strMobile = tvMobile.getText().toString().trim();
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_JY_INIT, RequestMethod.POST);
        request.add("platform", "native");
        request.add("mobile", strMobile);
        request.add("isSession", true);
        YUCallServer.getRequestInstantce();
        // The reply, under what code 11, is written into gt3ConfigBean, so the config must already
        // exist; this holds because only the onButtonClick callback set up in initJY calls this
        // method.
        YUCallServer.add(this, 11, request, httpListener,false , false);
    }

    /**
     * 极验二次认证接口
     */
    private void requestJYAPI2(JYApi2Bean jyApi2Bean){
        // Forwards the three values parsed from the Geetest dialog result; the reply comes back
        // under what code 12.
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_JY_VERIFICATION, RequestMethod.POST);
        request.add("geetest_challenge", jyApi2Bean.getGeetest_challenge());
        request.add("geetest_validate", jyApi2Bean.getGeetest_validate());
        request.add("geetest_seccode", jyApi2Bean.getGeetest_seccode());
        YUCallServer.getRequestInstantce();
        YUCallServer.add(this, 12, request, httpListener,false , false);
    }

    /**
     * 提交数据
     */
    private void postData(){
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_ACCOUNT_VERIFY_INDEX_PHONE, RequestMethod.POST);
        request.add("mobile",tvMobile.getText().toString().trim());
        request.add("smsCode", etYZM.getText().toString().trim());
        YUCallServer.getRequestInstantce();
        // What code 0; its reply decides whether toIntent runs.
        YUCallServer.add(this, 0, request, httpListener,false , true);
    }

    private void toIntent(){
        Boolean request = true;
        // Any type other than "0", "1" or "2", including the empty default, starts no activity and
        // leaves the user on this screen.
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

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what){
                case 0:
                    // A blank body, a null bean, or Status "0" with a nonzero DataStatus all end
                    // with no feedback; only a Status other than "0" shows the server's error
                    // message.
                    if(!StringUtils.isBlank(response.get())){
                        BaseContentBean baseContentBean = JSON.parseObject(response.get(),new TypeReference<BaseContentBean>(){});
                        if(baseContentBean != null){
                            if("0".equals(baseContentBean.getStatus())){
                                if(baseContentBean.getDataStatus() == 0){
                                    // 跳转到下一界面
                                    toIntent();
                                }
                            }else{
                                MyToastView.MakeMyToast(YZPhoneActivity.this, 2, baseContentBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 7:
                    GetYZMBean getYZMBean = JSON.parseObject(response.get(),new TypeReference<GetYZMBean>(){});
                    // DataStatus 1026 passes even when the status check fails, so that
                    // onNeedCodeSucceed can open the image-code dialog; any other failure shows
                    // the error message.
                    if(BeanUtils.checkStatus(getYZMBean.getStatus()) || 1026 == getYZMBean.getDataStatus()){
                        // 获取验证码成功或需要图形验证码
                        onNeedCodeSucceed(getYZMBean);
                    }else{
                        onNeedCodeFaile(getYZMBean);
                    }
                    break;
                case 11: // 封装极验初始化信息
                    try{
                        LogUtil.e("api1", response.get());
                        // The init data sits under Datas.Data. If parsing fails, getGeetest is
                        // never called and the failed dialog is shown instead.
                        JSONObject jsonObject = new JSONObject(response.get()).getJSONObject("Datas").getJSONObject("Data");
                        gt3ConfigBean.setApi1Json(jsonObject);
                        gt3GeetestUtils.getGeetest();
                    }catch (JSONException e){
                        gt3GeetestUtils.showFailedDialog();
                        e.printStackTrace();
                    }

                    break;
                case 12: // 极验二次验证
                    // An empty body, a Status other than "0", or any parse error, including a
                    // missing "Status" key, all end in the failed dialog; only "0" shows success.
                    if(!TextUtils.isEmpty(response.get())){
                        // 一般入库成功是0 失败是1
                        try{
                            JSONObject jsonObject = new JSONObject(response.get());
                            String status = jsonObject.getString("Status");
                            if("0".equals(status)){
                                gt3GeetestUtils.showSuccessDialog();
                            }else{
                                gt3GeetestUtils.showFailedDialog();
                            }
                        }catch(Exception e){
                            gt3GeetestUtils.showFailedDialog();
                            e.printStackTrace();
                        }
                    }else{
                        gt3GeetestUtils.showFailedDialog();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only the Geetest requests report failure through its dialog; network failures of the
            // SMS request (7) and the submit (0) show nothing.
            if(what == 11 || what == 12){
                gt3GeetestUtils.showFailedDialog();
            }
        }
    };

    private void onNeedCodeSucceed(GetYZMBean bean){
        // A reply that passed the status check with a DataStatus other than 0 or 1026 does nothing
        // here.
        if(bean.getDataStatus() == 0){
            // 请求成功
            MyToastView.MakeMyToast(this, 0, bean.getDatas().getMessage());
            // Starts a TimeCount of 60000L bound to tvYzm, the same view that sends the request.
            new TimeCount(this, 60000L, tvYzm).start();
        }else if(1026 == bean.getDataStatus()){
            // 需要图形验证码
            verificationDialog = new ImageVerificationDialog(this, 3, this);
            verificationDialog.show();
        }
    }

    private void onNeedCodeFaile(GetYZMBean bean){
        MyToastView.MakeMyToast(this, 2, bean.getErrMsg());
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
            case R.id.tv_phone_yzm: // 验证码
                // 发送数据
                requestYZMorJY();
                break;
        }
    }

    private boolean canNext(){
        // Only checks that the code is not blank; whether it is correct is decided by the server
        // reply handled in case 0.
        if(StringUtils.isBlank(etYZM.getText().toString().trim())){
            MyToastView.MakeMyToast(this, 1, "请输入验证码");
            return false;
        }
        return true;
    }

    private void requestYZMorJY(){
        // A blank number stops here, before any Geetest setup or request.
        if(StringUtils.isBlank(tvMobile.getText().toString().trim())){
            MyToastView.MakeMyToast(this, 1, "手机号不能为空");
        }else {
            LogUtil.e("IsGeetestCheck", UserConfig.getInstantce().getIsUseJY() + "");
            initJY();
        }
    }

    // 极验相关
    private GT3ConfigBean gt3ConfigBean;
    private GT3GeetestUtils gt3GeetestUtils;
    private void initJY(){
        // A new config is built on every tap, and case 11 later writes the init data into this
        // instance.
        this.gt3ConfigBean = new GT3ConfigBean();
        this.gt3ConfigBean.setPattern(1);
        // Touches outside the dialog do not close it.
        this.gt3ConfigBean.setCanceledOnTouchOutside(false);
        this.gt3ConfigBean.setLang(null);
        this.gt3ConfigBean.setTimeout(10000);
        this.gt3ConfigBean.setWebviewTimeout(10000);
        this.gt3ConfigBean.setListener(new GT3Listener() {
            @Override
            public void onApi1Result(String s) {
                android.util.Log.e("JY", "GT3BaseListener-->onApi1Result-->" + s);
            }

            @Override
            public void onDialogReady(String s) {
                android.util.Log.e("JY", "GT3BaseListener-->onDialogReady-->" + s);
            }

            @Override
            public void onDialogResult(String result) {
                android.util.Log.e("JY", "GT3BaseListener-->onDialogResult-->" + result);
                // A blank result sends no second-check request, so no server check runs.
                if(!StringUtils.isBlank(result)){
                    JYApi2Bean jyApi2Bean = JSON.parseObject(result, new TypeReference<JYApi2Bean>(){});
                    requestJYAPI2(jyApi2Bean);
                }
            }

            @Override
            public void onApi2Result(String result) {
                android.util.Log.e("JY", "GT3BaseListener-->onApi2Result-->" + result);
            }

            @Override
            public void onStatistics(String s) {
                android.util.Log.e("JY", "GT3BaseListener-->onStatistics-->" + s);
            }

            @Override
            public void onClosed(int i) {
                android.util.Log.e("JY", "GT3BaseListener-->onClosed-->" + i);
            }

            @Override
            public void onSuccess(String s) {
                android.util.Log.e("JY", "GT3BaseListener-->onSuccess-->" + s);
                // 发送验证码
                requestYZM();
            }

            @Override
            public void onFailed(GT3ErrorBean gt3ErrorBean) {
                android.util.Log.e("JY", "GT3BaseListener-->onFailed-->" + gt3ErrorBean.toString());
            }

            @Override
            public void onButtonClick() {
                // Entry point of the custom flow: it posts the init request whose reply is handled
                // in case 11.
                requestJYAPI1();
            }
        });
        gt3GeetestUtils.init(gt3ConfigBean);
        // In this custom flow, the init data reaches the SDK only when case 11 calls setApi1Json.
        gt3GeetestUtils.startCustomFlow();
    }

    @Override
    public void checkResult(String imgCode) {
        this.imgCode = imgCode;
        verificationDialog.dismiss();
        requestYZM();
    }

    @Override
    protected void onDestroy() {
        // Null only if initView never ran; the utils are released before the base teardown.
        if(gt3GeetestUtils != null){
            gt3GeetestUtils.destory();
        }
        super.onDestroy();
    }
}
