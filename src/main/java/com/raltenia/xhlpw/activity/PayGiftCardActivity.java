/*
 * Takes a gift card number and password, checks them against the current order on the server, and
 * then either pays the order fully with the card or pays the rest through Alipay or WeChat. Server
 * replies all go to httpListener, whose what code (0 validate, 1 card payment, 3 WeChat data, 4
 * Alipay data) picks the branch. A successful validation stores payGiftCardResultBean and opens
 * one of two dialogs, whose callbacks start the next request. The combined-payment requests read
 * that stored result, so validation must succeed first. Alipay results come back from a worker
 * thread through mHandler, and WeChat results come back as a broadcast to
 * OthersLoginBroadcastReceiver; both can end in toPayResult.
 */
package com.raltenia.xhlpw.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.raltenia.xhlpw.Constans;
import com.raltenia.xhlpw.MyApplication;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.BaseContentBean;
import com.raltenia.xhlpw.bean.MessageEvent;
import com.raltenia.xhlpw.bean.PayChoiceBean;
import com.raltenia.xhlpw.bean.PayGiftCardResultBean;
import com.raltenia.xhlpw.bean.PayResult;
import com.raltenia.xhlpw.bean.WeixinPayBean;
import com.raltenia.xhlpw.dialog.PayGiftCardDialog;
import com.raltenia.xhlpw.dialog.PayGiftCardZuHeDialog;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.EditTextWithClear;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 使用卡券
 */
public class PayGiftCardActivity extends BaseActivity implements View.OnClickListener, PayGiftCardDialog.OnGiftPayListener, PayGiftCardZuHeDialog.OnGiftPayZuHeListener {
    /**
     * Message codes for MyHandler: alipay's worker thread posts SDK_PAY_FLAG with the raw result
     * string, while SDK_CHECK_FLAG only shows msg.obj in a toast.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    private ImageView back;
    private TextView tvTitle;
    private TextView sure;
    private EditText cardId;
    private EditText cardPassword;

    /**
     * Registered in initBroadcast and unregistered in onDestroy when non-null; it brings the
     * WeChat payment outcome back to this screen.
     */
    private OthersLoginBroadcastReceiver receiver;

    /**
     * Trimmed card number and password, refreshed by canRequest on each check and sent by
     * requestData; empty until the first check.
     */
    private String cid = "";
    private String cpd = "";
    private String orderId;
    private String orderAmount;
    /**
     * Sent back as text in the MessageEvent posted by toPayResult; stays -1 only when the extras
     * are not read.
     */
    private int index = -1;
    /**
     * Last validation response; requestWXPayData and requestAliPayData read its remaining amount
     * from here.
     */
    private PayGiftCardResultBean payGiftCardResultBean = null;
    private PayGiftCardZuHeDialog payGiftCardZuHeDialog = null;
    private PayGiftCardDialog payGiftCardDialog = null;

    /**
     * Shared by the what 3 and what 4 branches, so a later response overwrites the earlier one.
     */
    private PayChoiceBean bean = null;

    /**
     * Set when the WeChat order data arrives; the receiver ignores broadcasts while it is null.
     */
    private WeixinPayBean weixinPayBean;
    /**
     * Compared with the login type extra of incoming broadcasts to pick out WeChat payment
     * results.
     */
    public final int TYPE_PAY_WEIXIN = 21;

    @Override
    protected void initView() {
        super.initView();

        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("使用礼品卡");
        sure = (TextView) findViewById(R.id.sure);
        sure.setOnClickListener(this);
        cardId = (EditText) findViewById(R.id.card_id);
        cardPassword = (EditText) findViewById(R.id.card_password);
        // Order id and amount must both be present; getExtras() is used directly, so the activity
        // must be started with a bundle.
        if (getIntent().getExtras().getString("orderId") != null && getIntent().getExtras().getString("orderAmount") != null) {
            orderId = getIntent().getExtras().getString("orderId");
            orderAmount = getIntent().getExtras().getString("orderAmount");
            index = getIntent().getExtras().getInt("index");
        } else {
            // After the toast and finish, initView still carries on, so the clear buttons and
            // receiver are wired before the screen closes.
            MyToastView.MakeMyToast(PayGiftCardActivity.this, 2, "订单数据错误，请联系客服处理~");
            finish();
        }

        EditTextWithClear.bindEditTextAndClearView(
                findViewById(R.id.iv_id_clear),
                cardId);
        EditTextWithClear.bindEditTextAndClearView(
                findViewById(R.id.iv_pw_clear),
                cardPassword);

        initBroadcast();
    }

    private void initBroadcast() {
        receiver = new OthersLoginBroadcastReceiver();
        // Listens only for this action; on API 33 and above the receiver is registered as not
        // exported, so only the app's own broadcasts reach it.
        IntentFilter intent = new IntentFilter("hua.com.action.login.others");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intent, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intent);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_gift_card;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sure:
                // canRequest both checks the fields and copies their text into cid and cpd, so it
                // must run before requestData reads them.
                if (canRequest()) {
                    requestData();
                }
                break;
        }
    }

    private void requestData() {
        // Validation call whose reply is handled under what 0 and decides which dialog setContent
        // shows.
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_GIFT_CART_PAY_YANZHENG, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("orderAmount", orderAmount);
        request.add("code", cid);
        request.add("password", cpd);
        // The what code passed here (0, 1, 3 or 4) selects the matching branch in
        // httpListener.onSucceed.
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    /**
     * 礼品卡直接支付
     */

    private void postGiftCardPay() {
        // Sends only the order id, with no card data, and relies on the earlier validation for the
        // same order.
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_GIFT_CART_PAY, RequestMethod.POST);
        request.add("orderId", orderId);
        YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    /**
     * 请求微信支付数据
     */
    private void requestWXPayData() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_ORDER_PAY, RequestMethod.POST);
        request.add("orderId", orderId);
        // Sends the remaining amount from the validation result rather than orderAmount, so only
        // the part the card does not cover is charged here.
        request.add("orderAmount", payGiftCardResultBean.getDatas().getRepayMoney());
        request.add("payType", "weixin");
        YUCallServer.getRequestInstantce().add(this, 3, request, httpListener, false, true);
    }

    /**
     * 请求支付宝支付数据
     */
    private void requestAliPayData() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_ORDER_PAY, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("orderAmount", payGiftCardResultBean.getDatas().getRepayMoney());
        request.add("payType", "alipay");
        YUCallServer.getRequestInstantce().add(this, 4, request, httpListener, false, true);
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Every body is logged before dispatch; a blank body in any branch is ignored without
            // a message.
            LogUtil.e("gcPay", response.get());
            switch (what) {
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        payGiftCardResultBean = JSON.parseObject(response.get(), PayGiftCardResultBean.class);
                        if (payGiftCardResultBean != null) {
                            // Only status "0" with dataStatus 0 reaches setContent; a non-zero
                            // dataStatus shows datas' message as a warning, and any other status
                            // shows errMsg as an error.
                            if ("0".equals(payGiftCardResultBean.getStatus())) {
                                if (payGiftCardResultBean.getDataStatus() == 0) {
                                    setContent();
                                } else {
                                    MyToastView.MakeMyToast(PayGiftCardActivity.this, 1, payGiftCardResultBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(PayGiftCardActivity.this, 2, payGiftCardResultBean.getErrMsg());
                            }
                        }
                    }

                    break;
                case 1:
                    if (!StringUtils.isBlank(response.get())) {
                        BaseContentBean bean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (bean != null) {
                            if ("0".equals(bean.getStatus())) {
                                if (bean.getDataStatus() == 0) {
                                    // The full-payment dialog is closed before moving on to the
                                    // result screen.
                                    if (payGiftCardDialog != null && payGiftCardDialog.isShowing()) {
                                        payGiftCardDialog.dismiss();
                                    }
                                    toPayResult();
                                } else {
                                    MyToastView.MakeMyToast(PayGiftCardActivity.this, 1, bean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(PayGiftCardActivity.this, 2, bean.getErrMsg());
                            }
                        }
                    }

                    break;
                case 3:
                    if (!StringUtils.isBlank(response.get())) {
                        bean = JSON.parseObject(response.get(), PayChoiceBean.class);
                        if (bean != null) {
                            if ("0".equals(bean.getStatus())) {
                                // The WeChat payload is turned into a WeixinPayBean and kept in
                                // the field so the receiver can later build its back URL from it.
                                weixinPayBean = WeixinPayBean.getBean(bean.getDatas().getWeiXinPayInfo());
                                wxPay(weixinPayBean);
                            } else {
                                MyToastView.MakeMyToast(PayGiftCardActivity.this, 2, bean.getErrMsg());
                            }
                        }
                    }

                    break;
                case 4:
                    if (!StringUtils.isBlank(response.get())) {
                        bean = JSON.parseObject(response.get(), PayChoiceBean.class);
                        if (bean != null) {
                            if ("0".equals(bean.getStatus())) {
                                // The Alipay payload is passed unchanged to alipay, which parses
                                // it and runs the payment off the main thread.
                                alipay(bean.getDatas().getAliPayInfo());
                            } else {
                                MyToastView.MakeMyToast(PayGiftCardActivity.this, 2, bean.getErrMsg());
                            }
                        }
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * 支付宝支付
     */
    protected void alipay(String alipayinfo) {
        final String orderInfo;
        try {
            // Removes the action prefix, then turns a trailing encoded quote-brace into a literal
            // one so the rest parses as JSON; for example ...%22} becomes ..."}.
            orderInfo = alipayinfo.replace("action:payViaAlipay:", "");
            String info = orderInfo;
            if (info.endsWith("%22}")) {
                info = PayGiftCardActivity.replaceLast(info, "%22}", "\"}");
            }
            JSONObject infoj = new JSONObject(info);
            // Both keys are required; a missing key throws JSONException, which the catch below
            // logs, and no payment starts.
            final String orderstring = infoj.getString("orderstring");
            final String backurl = infoj.getString("backurl");

            // 完整的符合支付宝参数规范的订单信息
            String orderstr = URLDecoder.decode(orderstring, "utf-8");
            // After URL-decoding, escaped quotes become plain quotes, so \"abc\" turns into "abc".
            String allstr = orderstr.replaceAll(Matcher.quoteReplacement("\\\""), "\"");
            // par1 is everything before &sign=, par2 is the quoted signature up to &sign_type, and
            // par01 drops its quotes so that only the signature is URL-encoded. For example,
            // sign="a+b" is rebuilt as sign="a%2Bb" followed by sign_type "RSA". With no &sign= in
            // the text, split[1] throws and the catch ends the attempt.
            String[] split = allstr.split("&sign=");
            String par1 = split[0];
            String par2 = split[1].split("&sign_type")[0];
            String par01 = par2.substring(1, par2.length() - 1);
            String encode = URLEncoder.encode(par01, "utf-8");
            final String finalstr = par1 + "&sign=\"" + encode + "\"&sign_type=\"RSA\"";


            // PayTask.pay blocks until it returns, so it runs on a new thread, and the result and
            // backurl go back to the main thread through mHandler.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(PayGiftCardActivity.this);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(finalstr, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    Bundle data = new Bundle();
                    data.putString("backurl", backurl);
                    msg.setData(data);
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e1) {
            e1.printStackTrace();
        }


    }

    /**
     * Replaces only the last occurrence, matched as plain text although the parameter is named
     * regex, and returns the text unchanged when it is absent. For example,
     * replaceLast("a%22}b%22}", "%22}", "\"}") gives a%22}b"}.
     */
    public static String replaceLast(String text, String regex, String replacement) {
        String returnr = text;
        int lastIndexOfIndex = text.lastIndexOf(regex);
        if (lastIndexOfIndex > -1) {
            returnr = text.substring(0, lastIndexOfIndex) + replacement
                    + text.substring(lastIndexOfIndex + regex.length(), text.length());
        }
        return returnr;
    }

    private void wxPay(WeixinPayBean bean) {
        // Copies the server's fields into the WeChat SDK request; the outcome arrives later as a
        // broadcast to OthersLoginBroadcastReceiver.
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = bean.partnerid;
        request.prepayId = bean.prepayid;
        request.packageValue = bean.packages;
        request.nonceStr = bean.noncestr;
        request.timeStamp = bean.timestamp;
        request.sign = bean.sign;
        MyApplication.mWxApi.sendReq(request);
    }

    /**
     * Created with the activity so that alipay's worker thread always has a handler to post the
     * SDK result to.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * 剩余礼品卡金额不够支付订单金额，使用组合支付
     */
    private void toZuHePay(String s) {
        // The combined dialog is closed first, whatever method was chosen.
        if (payGiftCardZuHeDialog != null && payGiftCardZuHeDialog.isShowing()) {
            payGiftCardZuHeDialog.dismiss();
        }
        // Only "ali" and "wx" start a request; any other string just closes the dialog.
        switch (s) {
            case "ali":
                requestAliPayData();
                break;
            case "wx":
                // WeChat must be installed, and canRequest runs again first, which re-reads the
                // card fields even though the WeChat request sends neither.
                if (!MyApplication.getApp().mWxApi.isWXAppInstalled()) {
                    MyToastView.MakeMyToast(this, 1, "微信未安装");
                } else {
                    if (canRequest()) {
                        requestWXPayData();
                    }
                }
                break;

        }
    }

    private void toPayResult() {
        // The index is posted as a string, so index 2 becomes "2"; order id and amount are
        // forwarded to PayResultActivity.
        EventBus.getDefault().post(new MessageEvent("" + index));
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("orderAmount", orderAmount);
        startActivity(PayResultActivity.class, bundle, true);
    }

    private void setContent() {
        try {
            // A remaining amount above zero opens the combined-payment dialog, and zero or less
            // opens the card-only dialog; any exception from reading the data or showing a dialog
            // is caught and logged.
            if (payGiftCardResultBean.getDatas().getRepayMoney() > 0) {
                payGiftCardZuHeDialog = new PayGiftCardZuHeDialog(this, payGiftCardResultBean, this);
                payGiftCardZuHeDialog.show();
            } else {
                payGiftCardDialog = new PayGiftCardDialog(this, payGiftCardResultBean, this);
                payGiftCardDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean canRequest() {
        cid = cardId.getText().toString().trim();
        cpd = cardPassword.getText().toString().trim();
        // The check runs after trimming, so whitespace-only input counts as empty; the number is
        // checked first, so with both fields empty only its prompt appears.
        if (cid.equals("")) {
            MyToastView.MakeMyToast(this, 1, "请输入礼品卡编号");
            return false;
        }
        if (cpd.equals("")) {
            MyToastView.MakeMyToast(this, 1, "请输入礼品卡密码");
            return false;
        }
        return true;
    }

    @Override
    public void OnGiftPayClick() {
        postGiftCardPay();
    }

    @Override
    public void OnGiftPayZuHeClick(String phoneOrAli) {
        toZuHePay(phoneOrAli);
    }

    private class OthersLoginBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while the activity is finishing are dropped.
            if (PayGiftCardActivity.this.isFinishing()) {
                return;
            }

            if (intent != null) {
                // Missing extras default to type 0 and error -1, so a broadcast without a type is
                // ignored.
                int loginType = intent.getIntExtra(Constans.EXTRA_KEY_LOGIN_TYPE, 0);
                int errorCode = intent.getIntExtra(Constans.EXTRA_KEY_LOGIN_WEXIN_ERROR_CODE, -1);

                // Acts only on WeChat payment broadcasts, and only after a WeChat order has been
                // received.
                if (loginType == TYPE_PAY_WEIXIN && weixinPayBean != null) {
                    String url = YUHttpUrls.URL_BASE + weixinPayBean.backurl;
                    LogUtil.e("succeedurl", url);
                    // Adds the result parameter with ? or &, depending on whether the back URL
                    // already has a query string.
                    if (url.indexOf("?") == -1) {
                        url += "?";
                    } else {
                        url += "&";
                    }

                    // Code 0 shows a success toast and -2 shows no toast; any other code shows a
                    // failure toast. All three open the result screen.
                    if (errorCode == 0) {
                        MyToastView.MakeMyToast(PayGiftCardActivity.this, 0, "支付成功");
                        url += "result=SUCCESS";
                        toPayResult();
                    } else if (errorCode == -2) {
                        toPayResult();
                    } else {
                        MyToastView.MakeMyToast(PayGiftCardActivity.this, 2, "支付失败");
                        url += "result=FAIL";
                        toPayResult();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initBroadcast; the EventBus call is guarded by isRegistered, so it is skipped
        // when this activity is not a subscriber.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private class MyHandler extends BaseHandler {
        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int activityId) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    // PayResult wraps the raw string returned by PayTask.pay in the worker thread.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    String payResultsta = "0";
                    // payResultsta becomes "1" for 9000 and "-1" for any status other than 9000,
                    // 8000 and 6001; it stays "0" for 8000 and 6001.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        MyToastView.MakeMyToast(PayGiftCardActivity.this, 0, "支付成功");
                        payResultsta = "1";
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            MyToastView.MakeMyToast(PayGiftCardActivity.this, 1, "支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // Status 6001 opens the result screen right away with no toast;
                            // payResultsta stays "0", so the block below does not open it a second
                            // time.
                            toPayResult();
                        } else {
                            MyToastView.MakeMyToast(PayGiftCardActivity.this, 2, "支付失败");
                            payResultsta = "-1";
                        }
                    }
                    // The back URL gets the same ? or & handling as in the WeChat receiver. The
                    // result screen opens here only for "1" or "-1", so status 8000 shows just the
                    // pending toast and stays on this screen.
                    Bundle data = msg.getData();
                    if (data != null) {
                        String backurl = data.getString("backurl");
                        String url = YUHttpUrls.URL_BASE + backurl;
                        LogUtil.e("alipay", url);
                        if (url.indexOf("?") == -1) {
                            url += "?";
                        } else {
                            url += "&";
                        }
                        if (payResultsta.equals("1")) {
                            url += "result=SUCCESS";
                            toPayResult();
                        }
                        if (payResultsta.equals("-1")) {
                            url += "result=FAIL";
                            toPayResult();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Shows the message's object as text; alipay never posts this code, only
                    // SDK_PAY_FLAG.
                    MyToastView.MakeMyToast(PayGiftCardActivity.this, 1, "检查结果为：" + msg.obj);
                    break;
                }
            }
        }

    }
}
