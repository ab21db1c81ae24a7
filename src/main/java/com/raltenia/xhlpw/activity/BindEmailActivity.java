/*
 * Lets the user bind a new email address, or verify one passed in through the intent, by
 * requesting an emailed code and then submitting it. Sending a code first goes through a captcha
 * flow. A button tap fetches init data from the server, the SDK's result is posted back for
 * checking, and only after the SDK reports success is the email code requested. If the server then
 * asks for an image code, a dialog collects it and calls checkResult, which repeats the code
 * request with that value. All string requests share one listener that routes by request number,
 * and a successful bind posts an event and then logs the user out.
 */
package com.raltenia.xhlpw.activity;

import android.graphics.Bitmap;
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
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.GetYZMBean;
import com.raltenia.xhlpw.bean.JYApi2Bean;
import com.raltenia.xhlpw.bean.MessageEvent;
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
import com.raltenia.xhlpw.utils.UMengEvenUtils;
import com.raltenia.xhlpw.views.EmailAutoCompleteTextView;
import com.raltenia.xhlpw.views.MyToastView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

import java.util.Timer;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CheckVerificationListener so the image-code dialog, created with this activity as its
 * listener, can hand the typed code back through checkResult.
 */
public class BindEmailActivity extends BaseActivity implements View.OnClickListener, CheckVerificationListener {
    private TextView tvTilte;
    private ImageView back;
    /**
     * Starts as the email passed for verification, if any, and is overwritten with the trimmed
     * input on every bind attempt.
     */
    private String email = "";
    private TextView tvNext;

    private EmailAutoCompleteTextView etEmail;
    private EditText etYzm;
    private TextView tvYZM;
    private ImageView ivYzm;
    /**
     * Intent extra key; a non-null value under it switches the screen to verify mode, and the same
     * string tags the analytics events.
     */
    public static final String BIND_EMAIL = "email";
    private String type="bind";

    //验证码
    private ImageVerificationDialog verificationDialog = null;
    //验证码时间倒计时
    private Timer mCountDownTimer = null;

    // 验证码倒计时秒数
    private int time = 60;

    // 极验相关配置
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Rebuilt by initJY on each send-code tap and read again when the init response (request 11)
     * arrives, so that response is tied to the most recent config.
     */
    private GT3ConfigBean gt3ConfigBean;

    @Override
    protected void initView() {
        super.initView();
        tvTilte = (TextView) findViewById(R.id.tv_title);
        tvTilte.setText("绑定新邮箱");
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        etEmail = (EmailAutoCompleteTextView) findViewById(R.id.et_email);
        etYzm = (EditText) findViewById(R.id.et_yzm);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_email_clear), etEmail);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYzm);
        tvNext = (TextView) findViewById(R.id.tv_bind);
        tvNext.setOnClickListener(this);
        tvYZM=(TextView)findViewById(R.id.tv_send_yzm);
        tvYZM.setOnClickListener(this);
        // Runs after the views are found because initIntent writes into etEmail, etYzm and
        // tvTilte.
        initIntent();

        // Created once per activity and released in onDestroy; each send-code tap re-initialises
        // it with a fresh config.
        gt3GeetestUtils = new GT3GeetestUtils(this);

        // Records entry to the screen, tagged with the bind-email key.
        MobclickAgent.onEvent(this,"umeng_enter_bind", UMengEvenUtils.onEventMap(BIND_EMAIL));
    }
    private void requestImg(){
        Request<Bitmap> bitmapRequest = NoHttp.createImageRequest(YUHttpUrls.URL_POST_EMIAIL_BIND_YZM);
        NoHttp.newRequestQueue().add(4,bitmapRequest, new SimpleResponseListener<Bitmap>() {
            @Override
            public void onSucceed(int what, Response<Bitmap> response) {
                ivYzm.setImageBitmap(response.get());
            }

            @Override
            public void onFailed(int what, Response<Bitmap> response) {
                super.onFailed(what, response);
                MyToastView.MakeMyToast(BindEmailActivity.this, 2, "获取图片验证码失败，请稍后再试");
            }
        });
    }

    private void initIntent(){
        // With no extras, or no string under BIND_EMAIL, the screen stays in bind mode with an
        // empty email and the default title.
        if(getIntent()==null||getIntent().getExtras()==null||getIntent().getExtras().getString(BIND_EMAIL)==null){
            return;
        }
        // Verify mode prefills the address and moves focus straight to the code field, since only
        // the code is left to type.
        type="valid";
        email=getIntent().getExtras().getString(BIND_EMAIL);
        etEmail.setText(email);
        etYzm.requestFocus();
        tvTilte.setText("验证邮箱");
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_email;
    }

    @Override
    public void onClick(View view) {
        // Bind runs requestNext before logging the click, so the event is recorded whether or not
        // validation passes.
        switch (view.getId()){
            case R.id.iv_back:
                MobclickAgent.onEvent(this,"umeng_leave_bind");
                finish();
                break;
            case R.id.tv_bind:
                requestNext();
                MobclickAgent.onEvent(this,"umeng_click_bind", UMengEvenUtils.onEventMap(BIND_EMAIL));
                break;
            case R.id.tv_send_yzm:
                getYZM();
                break;
        }
    }

    private void getYZM(){

        // Blank or whitespace-only input stops here with a toast, so the captcha never opens
        // without an address to send to.
        if(StringUtils.isBlank(etEmail.getText().toString().trim())){
            MyToastView.MakeMyToast(this,1,"邮箱不能为空");
            return;
        }

        initJY();
    }

    /**
     * 初始化极验
     */
    private void initJY() {
        // A new config object is built on each tap instead of being reused, so each captcha run
        // gets its own listener.
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 设置语言
        gt3ConfigBean.setLang(null);
        // 设置超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        // 设置webview加载超时，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        // Callbacks drive the flow: onButtonClick sends request 11, onDialogResult sends request
        // 12, and onSuccess sends request 2. The other callbacks only log.
        gt3ConfigBean.setListener(new GT3Listener(){
                    /**
                     * 验证码加载完成
                     */
                    @Override
                    public void onDialogReady(String duration) {
                        Log.e("JY", "GT3BaseListener-->onDialogReady-->" + duration);
                    }

                    /**
                     * 拿到第一个URL返回的验证数据
                     */
                    @Override
                    public void onApi1Result(String result) {
                        Log.e("JY", "GT3BaseListener-->onApi1Result-->" + result);
                    }

                    /**
                     * 验证结果
                     * @param result  往二次验证添加数据
                     */
                    @Override
                    public void onDialogResult(String result) {
                        Log.e("JY", "GT3BaseListener-->onDialogResult-->" + result);
                        // A blank result sends no check request, so the dialog is left in whatever
                        // state the SDK puts it.
                        if(!StringUtils.isBlank(result)) {
                            JYApi2Bean jyApi2Bean = JSON.parseObject(result, new TypeReference<JYApi2Bean>() {
                            });
                            // The three geetest fields parsed from the SDK result are forwarded to
                            // the server for second-stage checking.
                            requestJYAPI2(jyApi2Bean);
                        }
                    }

                    /**
                     * 拿到第二个URL返回的验证数据
                     */
                    @Override
                    public void onApi2Result(String result) {
                        Log.e("JY", "GT3BaseListener-->onApi2Result-->" + result);
                    }

                    /**
                     * 统计信息
                     */
                    @Override
                    public void onStatistics(String result) {
                        Log.e("JY", "GT3BaseListener-->onStatistics-->" + result);
                    }

                    /**
                     * 验证框关闭
                     */
                    @Override
                    public void onClosed(int type) {
                        Log.e("JY", "GT3BaseListener-->onClosed-->" + type);
                    }

                    /**
                     * 成功回调
                     */
                    @Override
                    public void onSuccess(String result) {
                        Log.e("JY", "GT3BaseListener-->onSuccess-->" + result);
                        // An empty image code is sent on this first attempt. If the server then
                        // wants one, onNeedCodeSucceed or onNeedCodeFaile opens the image dialog
                        // and checkResult resends with the typed value.
                        requestYZM("");
                    }

                    /**
                     * 失败回调
                     */
                    @Override
                    public void onFailed(GT3ErrorBean errorBean) {
                        Log.e("JY", "GT3BaseListener-->onFailed-->" + errorBean.toString());

                    }

                    /**
                     * 按钮被点击
                     */
                    @Override
                    public void onButtonClick() {
                        // 请求API1
                        requestJYAPI1();
                    }
                }
        );
        // init must receive the config before startCustomFlow, which shows the captcha and waits
        // for the button tap.
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();

    }

    private void requestYZM(String verification){
        String mobile=etEmail.getText().toString().trim();
        UUID.randomUUID().toString();
        // Sends request 2, whose reply is handled by the case 2 branch of httpListener. The
        // trimmed email is sent even though the local variable is called mobile.
        Request request= NoHttp.createStringRequest(YUHttpUrls.URL_POST_EMAIL_REGISTER_YZMCODE, RequestMethod.POST);
        request.add("email",mobile);
        request.add("imgCode",verification);
        YUCallServer.getRequestInstantce().add(this, 2, request, httpListener,false, true);
    }

    /**
     * Asks the server for captcha init data. Its reply, request 11, is parsed into gt3ConfigBean
     * before getGeetest continues the flow.
     */
    private void requestJYAPI1(){
        String mobile=etEmail.getText().toString().trim();
        Request request= NoHttp.createStringRequest(YUHttpUrls.URL_JY_INIT, RequestMethod.POST);
        request.add("platform","native");
        request.add("mobile",mobile);
        request.add("isSession",true);
        // The last two flags differ from requestYZM and requestNext, which pass true as the final
        // argument; captcha requests pass false for both.
        YUCallServer.getRequestInstantce().add(this, 11, request, httpListener,false, false);
    }
    /**
     * 请求第三方验证的api2
     * @param jyApi2Bean
     */
    private void requestJYAPI2(JYApi2Bean jyApi2Bean){
        // Request 12. The reply's Status field decides whether the dialog shows success or
        // failure.
        Request request= NoHttp.createStringRequest(YUHttpUrls.URL_JY_VERIFICATION, RequestMethod.POST);
        request.add("geetest_challenge",jyApi2Bean.getGeetest_challenge());
        request.add("geetest_validate",jyApi2Bean.getGeetest_validate());
        request.add("geetest_seccode",jyApi2Bean.getGeetest_seccode());
        YUCallServer.getRequestInstantce().add(this, 12, request, httpListener,false, false);
    }

    private void requetRegister(){
        email=etEmail.getText().toString().trim();
    }
    private void requestNext(){
        // The email field is stored before the checks, so even a rejected attempt updates the
        // email field.
        email=etEmail.getText().toString().trim();
        String emailCode=etYzm.getText().toString().trim();
        if(StringUtils.isBlank(email)){
            MyToastView.MakeMyToast(this,1,"请输入邮箱");
            return;
        }

        if(StringUtils.isBlank(emailCode)){
            MyToastView.MakeMyToast(this,1,"请输入邮件验证码");
            return;
        }

        // Request 0; the reply is judged by both getStatus and getDataStatus in httpListener.
        Request request= NoHttp.createStringRequest(YUHttpUrls.URL_POST_EMIAIL_BIND_NEW, RequestMethod.POST);
        request.add("email",email);
        request.add("emailCode",emailCode);

        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener,false, true);
    }
    /**
     * Shared by requests 0, 1, 2, 11 and 12. The request number is the only way replies are told
     * apart, so each sender must use its own number.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int i, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (i){
                case 0:
                    // A reply that parses to null gets the generic bind-failed toast.
                    MyBaseResultBean myBaseResultBean= JSON.parseObject(response.get(),new TypeReference<MyBaseResultBean>(){});
                    if(myBaseResultBean==null||!BeanUtils.checkStatus(myBaseResultBean.getStatus())){
                        if(myBaseResultBean==null){
                            MyToastView.MakeMyToast(BindEmailActivity.this,2,"绑定失败");
                            return;
                        }
                        // A failed status with dataStatus -1 goes to registerFaile, which also
                        // just toasts the server's message. Any other failed status toasts it
                        // directly.
                        if(myBaseResultBean.getDataStatus()==-1){
                            registerFaile(myBaseResultBean);
                            return;
                        }
                        MyToastView.MakeMyToast(BindEmailActivity.this,2,myBaseResultBean.getErrMsg());
                        return;
                    }
                    // A passing status alone is not enough; dataStatus must also pass
                    // checkDataStatus before the bind counts as done.
                    if(BeanUtils.checkDataStatus(myBaseResultBean.getDataStatus())){
                        registerSucceed(myBaseResultBean);
                    }else {
                        registerFaile(myBaseResultBean);
                    }
                    break;
                case 1:
                    // The local login state is cleared before the screens are started, so the new
                    // screens see the user as logged out.
                    UserConfig.getInstantce().setIsLogin(false);
                    UserConfig.getInstantce().setUsername("");
                    UserConfig.getInstantce().setGrade("");
                    // MainActivity is started with true and LoginActivity with false, and
                    // LoginActivity is started last.
                    startActivity(MainActivity.class,true);
                    startActivity(LoginActivity.class,false);
                    break;
                case 2:
                    GetYZMBean getYZMBean = JSON.parseObject(response.get(), new TypeReference<GetYZMBean>() {
                    });
                    // A null bean or dataStatus -1 goes to onGetYZMFailure, which re-enables the
                    // send button. Other failed statuses only show a toast.
                    if(getYZMBean==null||!BeanUtils.checkStatus(getYZMBean.getStatus())){
                        if(getYZMBean==null||getYZMBean.getDataStatus()==-1){
                            onGetYZMFailure(getYZMBean);
                            return;
                        }
                        MyToastView.MakeMyToast(BindEmailActivity.this, 2, getYZMBean.getErrMsg());
                        return;
                    }
                    // With both checks passed, the server may still require an image code, handled
                    // in onNeedCodeSucceed. A failed dataStatus goes to onNeedCodeFaile.
                    if (BeanUtils.checkDataStatus(getYZMBean.getDataStatus())) {
                        onNeedCodeSucceed(getYZMBean);
                    } else {
                        onNeedCodeFaile(getYZMBean);
                    }
                    break;
                case 11:
                    try {
                        LogUtil.e("api1",response.get());
                        JSONObject jsonObject = new JSONObject(response.get());
                        JSONObject datasJsonObject = jsonObject.getJSONObject("Datas");
                        JSONObject dataJsonObject = datasJsonObject.getJSONObject("Data");
                        // setApi1Json must come before getGeetest(), because the captcha flow
                        // continues from the API1 data found under "Datas" then "Data". If either
                        // key is missing, the captcha is shown as failed.
                        gt3ConfigBean.setApi1Json(dataJsonObject);
                        // 继续极验验证流程
                        gt3GeetestUtils.getGeetest();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        gt3GeetestUtils.showFailedDialog();
                    }
                    break;
                case 12:
                    // Every non-success path here, whether an empty body, a non-"0" Status or a
                    // parse error, ends in showFailedDialog, so the captcha dialog is never left
                    // waiting.
                    if (!TextUtils.isEmpty(response.get())) {
                        try {
                            JSONObject jsonObject = new JSONObject((response.get()));
                            if ("0".equals(jsonObject.getString("Status"))) {
                                //修改dialog状态为加载为成功
                                gt3GeetestUtils.showSuccessDialog();
                            } else {
                                //验证未通过，修改dialog状态为加载为失败
                                gt3GeetestUtils.showFailedDialog();
                            }
                        } catch (Exception e) {
                            //当解析返回数据失败，修改dialog状态为加载为失败
                            gt3GeetestUtils.showFailedDialog();
                            e.printStackTrace();
                        }
                    } else {
                        //返回数据为空，修改dialog状态为加载为失败
                        gt3GeetestUtils.showFailedDialog();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int i, Response<String> response) {
            // Only captcha requests change the dialog on a network failure. Failures of requests
            // 0, 1 and 2 show nothing here.
            if (i == 11 || i == 12) {
                gt3GeetestUtils.showFailedDialog();
            }
        }
    };

    private void registerSucceed(MyBaseResultBean myBaseResultBean){
        MyToastView.MakeMyToast(BindEmailActivity.this,0,"绑定成功");
        // Other screens subscribed to EventBus receive "succeed" before the logout request is even
        // sent.
        EventBus.getDefault().post(new MessageEvent("succeed"));
        // A successful bind is always followed by a server logout (request 1), whose reply sends
        // the user to login.
        LoginOut();
    }
    private void LoginOut() {
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_SET_LOGINOUT, RequestMethod.POST);
        // The logout request carries no parameters.
        YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, false);
    }
    private void registerFaile(MyBaseResultBean myBaseResultBean){
        MyToastView.MakeMyToast(BindEmailActivity.this,2,myBaseResultBean.getErrMsg());
    }

    /**
     * [获取验证码的回调]
     *
     * @param errBean [访问数据请求失败时的回调]
     */
    private void onGetYZMFailure(GetYZMBean errBean) {
        // Closes any open image-code dialog first, so a failed resend after typing a code does not
        // leave the dialog on screen.
        if (verificationDialog != null && verificationDialog.isShowing())
            verificationDialog.dismiss();
        String errMsg = "获取验证码失败";
        if (errBean != null && !StringUtils.isBlank(errBean.getErrMsg())) {
            errMsg = errBean.getErrMsg();
        }
        // Re-enables the send button so the user can retry after a failed request.
        tvYZM.setEnabled(true);
        MyToastView.MakeMyToast(this, 2, errMsg);
    }

    /**
     * [当要求输入验证码却返回服务器信息验证失败时的处理办法]
     *
     * @param responseBean [请求发送失败]
     */
    private void onNeedCodeFaile(GetYZMBean responseBean) {
        // dataStatus 1026 is treated as a request for an image code. Code type 4 is passed to the
        // dialog, and this activity receives the result.
        if (responseBean.getDataStatus() == 1026) {
            verificationDialog = new ImageVerificationDialog(this, 4, this);
            verificationDialog.show();
        } else {
          MyToastView.MakeMyToast(this, 2, responseBean.getErrMsg());
        }
    }

    /**
     * [当要求输入验证码并且返回的信息是服务器信息验证成功时的处理办法]
     *
     * @param responseBean [请求发送成功后的数据]
     */
    private void onNeedCodeSucceed(GetYZMBean responseBean) {
        // If the server still asks for an image code, the dialog opens and no countdown starts.
        // Otherwise the server's message is shown and the countdown begins.
        if (responseBean.getDatas().isNeedImgCode()) {
            verificationDialog = new ImageVerificationDialog(this, 4, this);
            verificationDialog.show();
        } else {
            MyToastView.MakeMyToast(this, 0, responseBean.getDatas().getMessage());
            // The countdown runs time * 1000 ms, which with time = 60 is 60000 ms, on tvYZM.
            new TimeCount(this, time * 1000, tvYZM).start();
        }
    }

    @Override
    public void checkResult(String verificationStr) {
        // Repeats the code request with the typed image code. Its reply again comes back through
        // case 2, so a wrong code can reopen the dialog.
        requestYZM(verificationStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initView has created the captcha helper.
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
    }

}
