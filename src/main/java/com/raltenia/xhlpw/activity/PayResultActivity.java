/*
 * Shows the outcome of paying for one order. initView reads orderId and orderAmount from the
 * launching intent and POSTs them to the pay-result endpoint. When the reply parses with status
 * "0" and data status 0, the listener posts message 0 to MyHandler, whose handleMessage calls
 * setContent to show either the success or the failure panel. The parsed PayResultBean sits in a
 * field that setContent and the copy button both read, so both expect a response to have been
 * parsed already. Clicks open order detail, the main screen or the payment choice screen again, or
 * copy an account id and open a dialog whose callback starts an external app.
 */
package com.raltenia.xhlpw.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.PayResultBean;
import com.raltenia.xhlpw.dialog.KefuJingliCopyDialog;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.BuryPointUtils;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.PhoneUtils;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * Registered as the click listener for every clickable view set up in initView, and as the dialog
 * listener so KefuJingliCopyDialog can call back into OnToWx.
 */
public class PayResultActivity extends BaseActivity implements View.OnClickListener, KefuJingliCopyDialog.OnToWXListener {
    private ImageView back;
    private TextView tvTitle;
    private TextView tvPayResult;
    private TextView tvPayContent;
    private ImageView ivHead;
    private TextView tvMenuCntent;
    private TextView tvMenuName;
    private TextView tvCopyWx;
    private TextView tvWx;
    private TextView tvMain;
    private TextView tvOrderDetail;
    private LinearLayout llSucceed;
    private LinearLayout llFaile;
    private TextView tvPayAgain;
    private TextView tvFaile;
    private TextView tvOrderDetail2;
    /**
     * Assigned only in httpListener.onSucceed, and stays null until a non-blank response body has
     * been parsed.
     */
    private PayResultBean payResultBean;
    /**
     * Both come from the intent extras in initIntent; they are sent as request parameters and
     * forwarded as extras to the order detail and payment choice screens.
     */
    private String orderId;
    private String orderAmount;
    private RelativeLayout llWx;

    @Override
    protected void initView() {
        super.initView();
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("支付结果");
        tvPayResult = findViewById(R.id.tv_pay_result);
        tvPayContent = findViewById(R.id.tv_pay_content);
        ivHead = findViewById(R.id.iv_menu3_head);
        tvMenuCntent = findViewById(R.id.tv_menu3_content);
        tvMenuName = findViewById(R.id.tv_menu3_name);
        llWx = findViewById(R.id.ll_menu3);
        tvMain = findViewById(R.id.tv_main);
        tvMain.setOnClickListener(this);
        tvCopyWx = findViewById(R.id.tv_copy_wx);
        tvCopyWx.setOnClickListener(this);
        tvOrderDetail = findViewById(R.id.tv_order_detail);
        tvOrderDetail.setOnClickListener(this);
        tvOrderDetail2 = findViewById(R.id.tv_order_detail2);
        tvOrderDetail2.setOnClickListener(this);
        llSucceed = findViewById(R.id.ll_succeed);
        llFaile = findViewById(R.id.ll_faile);
        tvPayAgain = findViewById(R.id.tv_pay_again);
        tvPayAgain.setOnClickListener(this);
        tvFaile = findViewById(R.id.tv_faile);
        // Runs after every view field has been looked up, so a response arriving later can safely
        // reach setContent.
        initIntent();
        MobclickAgent.onEvent(this, "umeng_enter_payresult");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setContent() {
        // Success branch: hides the failure panel and shows the success panel, keeps the layout's
        // own text unless the server sent a non-blank payResultStr, and shows llWx only when
        // wxDiversion exists and its show flag is set.
        if (payResultBean.getDatas().isIsPaySuccess()) {
            BuryPointUtils.initResponsePoint("HuaNewPaySuccessView");
            llFaile.setVisibility(View.GONE);
            llSucceed.setVisibility(View.VISIBLE);
            tvPayResult.setText("支付成功");
            tvPayContent.setVisibility(View.VISIBLE);
            if (!StringUtils.isBlank(payResultBean.getDatas().getPayResultStr())) {
                tvPayContent.setText(payResultBean.getDatas().getPayResultStr());
            }
            // The null check comes first so isIsShow is never called on a missing wxDiversion.
            if (payResultBean.getDatas().getWxDiversion() != null && payResultBean.getDatas().getWxDiversion().isIsShow()) {
                llWx.setVisibility(View.VISIBLE);
                GlideApp.with(this).load(payResultBean.getDatas().getWxDiversion().getIcon()).into(ivHead);
                tvMenuCntent.setText(payResultBean.getDatas().getWxDiversion().getContent());
                tvMenuName.setText(payResultBean.getDatas().getWxDiversion().getTitle());
            } else {
                llWx.setVisibility(View.GONE);
            }
            MobclickAgent.onEvent(this, "umeng_pay_success");
        } else {
            llSucceed.setVisibility(View.GONE);
            llFaile.setVisibility(View.VISIBLE);
            tvFaile.setText("支付中断或支付未成功，请重新支付。");
            // The failure branch also replaces the title that initView set.
            tvTitle.setText("支付未成功");
            tvPayContent.setVisibility(View.GONE);
        }
    }

    private void initIntent() {

        // The request is sent only when both extras are present; if either is missing, the fields
        // stay null and no result is ever shown.
        if (getIntent().getExtras().getString("orderId") != null && getIntent().getExtras().getString("orderAmount") != null) {
            orderId = getIntent().getExtras().getString("orderId");
            orderAmount = getIntent().getExtras().getString("orderAmount");
            requestData();
        }
    }

    private void requestData() {
        Request<String> request=NoHttp.createStringRequest(YUHttpUrls.URL_POST_PAY_RESULT,RequestMethod.POST);
        request.add("orderId",orderId);
        request.add("amount",orderAmount);
        // Called for its side effect before add; the returned value is not used.
        YUCallServer.getRequestInstantce();
        // what = 0 links this request to case 0 in httpListener.onSucceed.
        YUCallServer.add(this,0,request,httpListener,false,true);
    }

    /**
     * Results pass through this handler, so setContent runs from handleMessage and not directly
     * inside the HTTP callback.
     */
    private MyHandler myHandler=new MyHandler(this);
    @Override
    public void OnToWx() {
        getWechatApi();
    }

    private void getWechatApi() {
        try {
            // Builds an explicit launcher intent for the external app's main screen;
            // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MyToastView.MakeMyToast(this, 1, "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy_wx:
                // Copies the account id from the last parsed response, then opens the dialog,
                // whose OnToWx callback launches the external app.
                PhoneUtils.copyText(this,payResultBean.getDatas().getWxDiversion().getWxNo(),false);
                new KefuJingliCopyDialog(this,this).show();
                break;
            case R.id.tv_order_detail:
            case R.id.tv_order_detail2:
                Bundle bundle=new Bundle();
                bundle.putString("orderId",orderId);
                startActivity(OrderDetailActivity.class,bundle,true);
                break;
            case R.id.tv_main:
                startActivity(MainActivity.class,true);
                MainActivity.toBottomView(0);
                break;
            case R.id.tv_pay_again:
                Bundle bundle1=new Bundle();
                bundle1.putString("orderId",orderId);
                bundle1.putString("orderAmount",orderAmount);
                // Passes the same order id and amount on, so the payment choice screen gets the
                // order again.
                startActivity(PayChoiceNewActivity.class,bundle1,true);
                break;
        }
    }

    protected int setLayoutId() {
        return R.layout.activity_pay_result;
    }

    private YUHttpListener<String > httpListener = new YUHttpListener<String>(){

        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(PayResultActivity.this.getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        // fastjson reads the whole body into a PayResultBean; the anonymous
                        // TypeReference subclass supplies the target type.
                        payResultBean = JSON.parseObject(response.get(), new TypeReference<PayResultBean>() {
                        });
                        if (payResultBean != null) {
                            // Content is shown only for status "0" with dataStatus 0. Any other
                            // status shows the server's errMsg as a toast, and status "0" with a
                            // nonzero dataStatus does nothing.
                            if ("0".equals(payResultBean.getStatus())) {
                                switch (payResultBean.getDataStatus()) {
                                    case 0:
                                        myHandler.sendEmptyMessage(0);
                                        break;
                                }
                            } else {
                                MyToastView.MakeMyToast(PayResultActivity.this, 2, payResultBean.getErrMsg());
                            }
                        }
                    }
                    break;

            }
        }

        public void onFailed(int what, Response<String> response) {
        }
    };

    /**
     * Handles only what == 0, the message posted after a successful parse.
     */
    private class MyHandler extends BaseHandler{

        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int threadStatus) {
            if (msg.what==0){
                setContent();
            }
        }
    }



}
