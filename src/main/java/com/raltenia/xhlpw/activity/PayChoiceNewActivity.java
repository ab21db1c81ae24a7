/*
 * Shows an order's id and amount, taken from the launching intent, and lets the user pay it with
 * Alipay, WeChat or PayPal, or move on to a gift-card screen. Choosing a method through
 * setPayCheck rebinds the pay button to one of three requests. All three post to the same
 * order-pay URL and differ only in payType and in the request code 0, 1 or 2 that httpListener
 * later switches on. Alipay runs its SDK on a worker thread and reports back through MyHandler,
 * while WeChat results arrive as a broadcast handled by OthersLoginBroadcastReceiver. Both paths
 * end in toPayResult, which posts a MessageEvent that this activity itself receives, so it
 * finishes 500 ms later while PayResultActivity opens.
 */
package com.raltenia.xhlpw.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.raltenia.xhlpw.Constans;
import com.raltenia.xhlpw.MyApplication;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.bean.MessageEvent;
import com.raltenia.xhlpw.bean.PayChoiceBean;
import com.raltenia.xhlpw.bean.PayResult;
import com.raltenia.xhlpw.bean.WeixinPayBean;
import com.raltenia.xhlpw.dialog.PayChoiceCancelDialog;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.BuryPointUtils;
import com.raltenia.xhlpw.utils.KeybordS;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.views.MyToastView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PayChoiceNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the intent extras in initView and read again from the two TextViews on every
     * onClick. The three pay requests and toPayResult all send these values.
     */
    private String orderId;
    private String orderAmount;

    private LinearLayout payAli, payWechat, linearPrice, linearOrder, payPal, payLipin;
    private ImageView back;
    private TextView tvTitle, tvOrderId, tvOrderAmount, tvPay;
    private PayChoiceBean bean = null;
    private CheckBox cbWx, cbAli, cbPaypal;
    private OthersLoginBroadcastReceiver receiver;
    /**
     * Login-type value that marks a broadcast as a WeChat payment result; the receiver ignores
     * every other type.
     */
    public final int TYPE_PAY_WEIXIN = 21;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_choice_new;
    }

    /**
     * Nothing here changes this from -1. toPayResult posts it as the MessageEvent text "-1", and
     * onClick forwards it to the gift-card screen.
     */
    private int index = -1;
    /**
     * One flag per method, in the order WeChat, Alipay, PayPal, and setPayCheck keeps exactly one
     * of them true. The initializer marks WeChat, but initView calls setPayCheck(1), so Alipay is
     * the starting choice.
     */
    private boolean[] payCheck = {true, false, false};

    @Override
    protected void initView() {
        super.initView();
        // Registering here lets Event receive the MessageEvent that toPayResult posts; onDestroy
        // undoes it after checking isRegistered.
        EventBus.getDefault().register(this);

        payAli = findViewById(R.id.pay_ali);
        payAli.setOnClickListener(PayChoiceNewActivity.this);
        payWechat = findViewById(R.id.pay_wechat);
        payWechat.setOnClickListener(this);
        linearPrice = findViewById(R.id.linear_price);
        linearOrder = findViewById(R.id.linear_order);
        payPal = findViewById(R.id.pay_pal);
        payPal.setOnClickListener(this);
        payLipin = findViewById(R.id.pay_lipin);
        payLipin.setOnClickListener(this);
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("选择支付方式");
        tvOrderId = findViewById(R.id.order_num);
        tvOrderAmount = findViewById(R.id.price);

        // Both extras must be non-null; otherwise a toast is shown and finish() is requested. The
        // receiver is registered only in the valid branch, which is why onDestroy checks it for
        // null.
        if (getIntent().getExtras().getString("orderId") == null || getIntent().getExtras().getString("orderAmount") == null) {
            MyToastView.MakeMyToast(this, 2, "订单数据错误，请联系客服处理~");
            finish();
        } else {
            orderId = getIntent().getExtras().getString("orderId");
            orderAmount = getIntent().getExtras().getString("orderAmount");
            tvOrderId.setText(orderId);
            tvOrderAmount.setText("¥" + orderAmount);
            initBroadcast();
        }

        cbWx = findViewById(R.id.cb_wx);
        // The index each checkbox passes matches its slot in payCheck: 0 WeChat, 1 Alipay, 2
        // PayPal.
        cbWx.setOnClickListener(v -> {
            setPayCheck(0);
        });
        cbAli = findViewById(R.id.cb_ali);
        cbAli.setOnClickListener(v -> {
            setPayCheck(1);
        });
        cbPaypal = findViewById(R.id.cb_paypal);
        cbPaypal.setOnClickListener(v -> {
            setPayCheck(2);
        });
        tvPay = findViewById(R.id.tv_pay);
        // setPayCheck below replaces this listener with one bound to the chosen method, so the pay
        // button is handled by setPayCheck's lambdas rather than by onClick.
        tvPay.setOnClickListener(this);
        setPayCheck(1);
        MobclickAgent.onEvent(this, "umeng_enter_choosepay");
        BuryPointUtils.initResponsePoint("HuaNewPayView");
    }


    /**
     * type must be 0 to 2, or payCheck[type] throws. Because the chosen box is always set back to
     * checked, tapping a box that is already checked leaves it checked instead of toggling it off.
     * For example, setPayCheck(0) with an amount of "99.00" labels the button "微信支付  ¥99.00" and
     * binds it to requestWXPayData.
     */
    private void setPayCheck(int type) {
        for (int k = 0; k < payCheck.length; k++) {
            payCheck[k] = false;
        }
        payCheck[type] = true;
        cbWx.setChecked(payCheck[0]);
        cbAli.setChecked(payCheck[1]);
        cbPaypal.setChecked(payCheck[2]);

        switch (type) {
            case 0:
                tvPay.setText("微信支付  ¥" + orderAmount);
                tvPay.setOnClickListener(v -> {
                    // The WeChat path checks that the app is installed before sending any request;
                    // if it is missing, only a toast appears.
                    if (!MyApplication.getApp().mWxApi.isWXAppInstalled()) {
                        MyToastView.MakeMyToast(PayChoiceNewActivity.this, 1, "微信未安装");
                    } else {
                        requestWXPayData();
                    }
                });
                break;
            case 1:
                tvPay.setText("支付宝支付  ¥" + orderAmount);
                tvPay.setOnClickListener(v -> {
                    requestAliPayData();
                });
                break;
            case 2:
                tvPay.setText("PayPal支付  ¥" + orderAmount);
                tvPay.setOnClickListener(v -> {
                    requestPalPayData();
                });
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (KeybordS.isSoftInputShow(PayChoiceNewActivity.this)) {//隐藏软键盘
            KeybordS.closeKeybord(tvOrderAmount, PayChoiceNewActivity.this);
        }
    }

    /**
     * Listens for the "hua.com.action.login.others" action, which this screen uses for WeChat
     * payment results. On API 33 and later the receiver is registered as not exported, so only
     * broadcasts from this app reach it; older versions use the two-argument form.
     */
    private void initBroadcast() {
        receiver = new OthersLoginBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("hua.com.action.login.others");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * succeedUrl is only logged; the result screen receives just the order id and amount. The
     * posted MessageEvent makes Event finish this activity, while PayResultActivity starts after
     * the same 500 ms delay.
     */
    private void toPayResult(String succeedUrl) {
        EventBus.getDefault().post(new MessageEvent(index + ""));
        LogUtil.e("alipayto", succeedUrl);
        // The no-argument Handler binds to the calling thread's Looper, so toPayResult must be
        // called from a thread that has one.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            LogUtil.e("orderid", orderId);
            bundle.putString("orderAmount", orderAmount);
            startActivity(PayResultActivity.class, bundle, false);
        }, 500);
    }


    @Override
    public void onClick(View v) {
        // The amount is read back from the label, so "¥99.00" becomes "99.00".
        orderId = tvOrderId.getText().toString().trim();
        orderAmount = tvOrderAmount.getText().toString().replace("¥", "").trim();
        switch (v.getId()) {
            case R.id.iv_back:
                // The back arrow behaves like the back key and asks for confirmation instead of
                // closing.
                showCancelDialog();
                break;
            case R.id.pay_lipin:
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putString("orderAmount", orderAmount);
                bundle.putInt("index", index);
                // Gift-card payment is handed to its own screen with the same id, amount and
                // index.
                startActivity(PayGiftCardActivity.class, bundle, false);
                break;
        }
    }

    /**
     * This returns true for the back key, so back never closes the screen directly. Leaving goes
     * through PayChoiceCancelDialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键时弹框确认框
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                showCancelDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void showCancelDialog() {
        new PayChoiceCancelDialog(this).show();
    }

    private void requestAliPayData() {
        // Request code 0 routes the response to the Alipay branch of httpListener. All three
        // request methods post orderId, orderAmount and payType to URL_ORDER_PAY.
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_ORDER_PAY, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("orderAmount", orderAmount);
        request.add("payType", "alipay");
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    private void requestWXPayData() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_ORDER_PAY, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("orderAmount", orderAmount);
        // Request code 1 routes the response to the WeChat branch.
        request.add("payType", "weixin");
        YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    private void requestPalPayData() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_ORDER_PAY, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("orderAmount", orderAmount);
        // Request code 2 routes the response to the PayPal branch.
        request.add("payType", "paypal");
        YUCallServer.getRequestInstantce().add(this, 2, request, httpListener, false, true);
    }


    /**
     * Parses each response into the shared bean field. A status of "0" with non-null datas counts
     * as success and is dispatched by request code; any other status shows errMsg as a toast.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("payback", response.get());
            try {
                bean = JSON.parseObject(response.get(), PayChoiceBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (bean != null) {
                if (bean.getStatus().equals("0") && bean.getDatas() != null) {
                    switch (what) {
                        case 0:
                            alipay(bean.getDatas().getAliPayInfo());
                            break;
                        case 1:
                            // Kept in a field because the WeChat result arrives later as a
                            // broadcast, and the receiver needs its backurl.
                            weixinPayBean = WeixinPayBean.getBean(bean.getDatas().getWeiXinPayInfo());
                            wxPay(weixinPayBean);

                            break;
                        case 2:
                            Bundle bundle = new Bundle();
                            bundle.putString("url", bean.getDatas().getPayPalInfo());
                            // For PayPal, the returned URL is simply opened in BaseWebActivity;
                            // this screen does not track the outcome.
                            startActivity(BaseWebActivity.class, bundle, false);

                            break;
                    }
                } else {
                    MyToastView.MakeMyToast(PayChoiceNewActivity.this, 2, bean.getErrMsg());
                }
            }


        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };

    /**
     * Copies the server's prepay fields into a PayReq and sends it through the app-wide WeChat
     * API. The outcome comes back through OthersLoginBroadcastReceiver.
     */
    private void wxPay(WeixinPayBean bean) {
        PayReq req = new PayReq();
        req.appId = "WECHAT_APP_ID_PLACEHOLDER";
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        req.packageValue = bean.packages;
        req.nonceStr = bean.noncestr;
        req.timeStamp = bean.timestamp;
        req.sign = bean.sign;
        MyApplication.mWxApi.sendReq(req);
    }

    private WeixinPayBean weixinPayBean;

    /**
     * Strips the "action:payViaAlipay:" prefix and parses the rest as JSON holding orderstring and
     * backurl. The order string is URL-decoded, then split on "&sign=". The sign value loses its
     * quotes and is URL-encoded again, and the string is rebuilt with sign_type "RSA". Example:
     * a="1"&sign="xy+z"&sign_type="RSA" yields part a="1" and sign xy%2Bz, so payInfo is
     * a="1"&sign="xy%2Bz"&sign_type="RSA". If "&sign=" is absent, orderstrings[1] throws, the
     * catch prints the error, and no payment starts.
     */
    protected void alipay(final String payData) {
        try {
            String alistr = payData.replace("action:payViaAlipay:", "");
            // Turns a URL-encoded closing quote at the very end into a literal one so the JSON
            // parses.
            if (alistr.endsWith("%22}")) {
                alistr = replaceLast(alistr, "%22}", "\"}");
            }
            JSONObject j = new JSONObject(alistr);
            String orderstring = j.getString("orderstring");
            final String backurl = j.getString("backurl");
            orderstring = URLDecoder.decode(orderstring, "utf-8");
            // The pattern matches a backslash followed by a quote, so each escaped quote \"
            // becomes a plain ".
            orderstring =
                    orderstring.replaceAll(Matcher.quoteReplacement("\\\""), "\"");
            String[] orderstrings = orderstring.split("&sign=");
            orderstrings[1] = orderstrings[1].split("&sign_type")[0];
            orderstrings[1] = orderstrings[1].substring(1, orderstrings[1].length() - 1);//去除sign两端双引号
            orderstrings[1] = URLEncoder.encode(orderstrings[1], "utf-8");
            final String payInfo = orderstrings[0] + "&sign=\"" + orderstrings[1] + "\"&sign_type=\"RSA\"";
            LogUtil.e("payInfo", payInfo);
            // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. Its
            // result string and the backurl are handed to mHandler under SDK_PAY_FLAG.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayChoiceNewActivity.this);
                    String result = alipay.pay(payInfo, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    Bundle bundle = new Bundle();
                    bundle.putString("backurl", backurl);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Despite the parameter name, the search is literal via lastIndexOf, not a regular expression.
     * Example: replaceLast("a%22}b%22}", "%22}", "\"}") gives "a%22}b\"}". Text without a match is
     * returned unchanged.
     */
    public static String replaceLast(String text, String regex, String replacement) {
        int start = text.lastIndexOf(regex);
        if (start > -1) {
            return text.substring(0, start) + replacement
                    + text.substring(start + regex.length(), text.length());
        }
        return text;
    }

    // 提示支付结果

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Turns the Alipay result string into a toast and, on success or failure, into a result URL
     * passed to toPayResult.
     */
    private class MyHandler extends BaseHandler {

        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int FinalFlag) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // result stays "0" for 8000, so that case only shows a toast and stays on this
                    // screen. 6001 calls toPayResult("") right away, and only "1" and "-1" enter
                    // the URL block below. For example, status 4000 falls to the last branch and
                    // gives "-1", a failure toast and result=FAIL.
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.e("resultStatus", "" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    String result = "0";
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        MyToastView.MakeMyToast(PayChoiceNewActivity.this, 0, "支付成功");
                        result = "1";
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // "支付结果确认中"
                        MyToastView.MakeMyToast(PayChoiceNewActivity.this, 1, "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        //6001是用户取消的错误码
                        toPayResult("");
                    } else {
                        // "支付失败"
                        result = "-1";
                        MyToastView.MakeMyToast(PayChoiceNewActivity.this, 2, "支付失败");
                    }
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        final String backurl = bundle.getString("backurl");
                        // Example: backurl "/pay/back" becomes URL_BASE +
                        // "/pay/back?result=SUCCESS", while "/b?x=1" gets "&result=SUCCESS"
                        // appended instead.
                        String succeedurl = YUHttpUrls.URL_BASE + backurl;
                        LogUtil.e("alipay", succeedurl);
                        if (succeedurl.indexOf("?") == -1) {//链接中还没有？那么就加上？
                            succeedurl += "?";
                        } else {
                            succeedurl += "&";
                        }
                        if (result.equals("1")) {
                            succeedurl += "result=SUCCESS";
                            toPayResult(succeedurl);
                        }
                        if (result.equals("-1")) {
                            succeedurl += "result=FAIL";
                            toPayResult(succeedurl);
                        }
                    }
                    break;

                }
                case SDK_CHECK_FLAG: {
                    MyToastView.MakeMyToast(PayChoiceNewActivity.this, 1, "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Any MessageEvent on the default bus, including the one toPayResult posts, closes this screen
     * 500 ms later on the main thread; the event text is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        LogUtil.e("myeven", event.getMessage() + "");
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            finish();
        }, 500);
    }

    /**
     * Acts only while the activity is not finishing, only for TYPE_PAY_WEIXIN broadcasts, and only
     * after a WeChat order was prepared, so weixinPayBean is set. Error code 0 means success and
     * -2 means the user cancelled, which goes to toPayResult(""). Any other code, including -1
     * when the extra is missing, is treated as a failure with result=FAIL.
     */
    private class OthersLoginBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFinishing()) {
                return;
            }
            if (intent != null) {
                int loginType = intent.getIntExtra(Constans.EXTRA_KEY_LOGIN_TYPE, 0);
                int WexinErrorCode = intent.getIntExtra(Constans.EXTRA_KEY_LOGIN_WEXIN_ERROR_CODE, -1);
                if (loginType == TYPE_PAY_WEIXIN) {
                    if (weixinPayBean != null) {
                        String succeedurl = YUHttpUrls.URL_BASE + weixinPayBean.backurl;
                        LogUtil.e("succeedurl", succeedurl);
                        if (succeedurl.indexOf("?") == -1) {//链接中还没有？那么就加上？
                            succeedurl += "?";
                        } else {
                            succeedurl += "&";
                        }
                        if (WexinErrorCode == 0) {//支付成功
                            MyToastView.MakeMyToast(PayChoiceNewActivity.this, 0, "支付成功");
                            succeedurl += "result=SUCCESS";

                            toPayResult(succeedurl);
                        } else if (WexinErrorCode == -2) {
                            toPayResult("");
                        } else {
                            MyToastView.MakeMyToast(PayChoiceNewActivity.this, 2, "支付失败");
                            succeedurl += "result=FAIL";
                            toPayResult(succeedurl);
                        }
                    }

                }
            }
        }
    }


    /**
     * Unregistering pairs with initBroadcast; without it, the registered receiver would keep a
     * reference to this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
