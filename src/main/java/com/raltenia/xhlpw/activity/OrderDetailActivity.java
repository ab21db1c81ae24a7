/*
 * Shows one order fetched from the server by its id and lets the user pay, cancel, restore,
 * delete, buy again, review, track it, reach support or change the card. Each network call goes
 * through YUCallServer with its own what code (0 detail, 1 delete, 2 cancel, 3 restore, 6 buy
 * again), and every reply lands in the single httpListener, which switches on that code. Detail,
 * delete and cancel replies are parsed into fields and handed to MyHandler as messages 0, 1 and 2,
 * while restore and buy-again are finished inside the listener. setContent redraws the page from
 * orderDetailBean, which is fetched again on every resume and after a successful cancel or
 * restore.
 */
package com.raltenia.xhlpw.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.adapter.OrderDetailGoodsAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.bean.BaseBackBean;
import com.raltenia.xhlpw.bean.BuyAgainBean;
import com.raltenia.xhlpw.bean.MessageEvent;
import com.raltenia.xhlpw.bean.OrderDetailBean;
import com.raltenia.xhlpw.dialog.BuyAgainListDialog;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.MQUtils;
import com.raltenia.xhlpw.utils.PhoneUtils;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnBuyAgainListener so the buy-again dialog can send the request again with the user's
 * confirmation value.
 */
public class OrderDetailActivity extends BaseActivity implements BuyAgainListDialog.OnBuyAgainListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_buyer)
    TextView tvBuyer;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_heka)
    TextView tvHeka;
    @BindView(R.id.tv_beizhu)
    TextView tvBeiZhu;
    @BindView(R.id.tv_reg_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_dingshi)
    TextView tvDingshi;
    @BindView(R.id.ll_dingshi)
    LinearLayout llDingshi;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_orderid_copy)
    TextView tvOrderIdCopy;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_fp_type)
    TextView tvFPType;
    @BindView(R.id.tv_fp_head)
    TextView tvFPHead;
    @BindView(R.id.tv_fp_num)
    TextView tvFPNum;
    @BindView(R.id.tv_fp_call)
    TextView tvFPCall;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.tv_buy_again)
    TextView tvBuyAgain;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_action_status)
    TextView tvActionStatus;
    @BindView(R.id.rl_order_detail_bottom)
    RelativeLayout rlOrderDetailBottom;
    @BindView(R.id.tv_yue)
    TextView tvYuE;
    @BindView(R.id.ll_yue)
    LinearLayout llYuE;
    @BindView(R.id.ll_heka)
    LinearLayout llHeka;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.ll_hk_bz)
    LinearLayout llHkBz;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_fp)
    LinearLayout llFP;//发票
    @BindView(R.id.ll_fp_head)
    LinearLayout llFpHead;
    @BindView(R.id.ll_fp_num)
    LinearLayout llFpNum;
    @BindView(R.id.tv_change_heka)
    TextView tvChangeHeak;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;

    /**
     * Key under which callers put the order id string in the intent extras.
     */
    public static final String ORDER_ID = "orderId";
    /**
     * Starts as an empty string, so requests still carry the orderId parameter when no id was
     * passed in the intent.
     */
    private String orderId = "";
    /**
     * Replaced by every parsed detail reply and null until the first one, which is why the support
     * tap below runs inside a try.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Shared by listener cases 1 and 2 and MyHandler: the listener fills it and posts a message,
     * and the handler reads it, so a newer delete or cancel reply can replace it before the
     * handler runs.
     */
    private BaseBackBean baseBackBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("订单详情");
        // Each step is checked, so a missing intent, missing extras or missing key all leave
        // orderId as the empty string.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString(ORDER_ID) != null) {
            orderId = getIntent().getExtras().getString(ORDER_ID);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the pay, change-card or review screens redraws
        // the page with the order's current state.
        requestData();
    }

    /**
     * Reads everything from orderDetailBean.getDatas(), so it must only run after a detail reply
     * has been parsed; each call rebuilds the goods adapter and resets every click listener it
     * sets.
     */
    private void setContent() {
        tvStatus.setText(StringUtils.isBlank(orderDetailBean.getDatas().getOrderState()) ? "" : orderDetailBean.getDatas().getOrderState());
        // Name and phone go on the first line, then the region parts and street joined with no
        // separator; a null reference among them prints as "null".
        tvBuyer.setText(orderDetailBean.getDatas().getToName() + " " + orderDetailBean.getDatas().getToMobile() + "\n" + orderDetailBean.getDatas().getToState() + orderDetailBean.getDatas().getToCity() + orderDetailBean.getDatas().getToArea() + orderDetailBean.getDatas().getToAddress());

        // Unpaid states ("待付款" or "待支付") swap buy-again for the change-card button; buy-again
        // visibility is set again by the same test further down, and that later assignment is the
        // one that remains.
        if (!"待付款".equals(orderDetailBean.getDatas().getOrderState()) && !"待支付".equals(orderDetailBean.getDatas().getOrderState())) {
            tvBuyAgain.setVisibility(View.VISIBLE);
            tvChangeHeak.setVisibility(View.GONE);

        } else {
            tvBuyAgain.setVisibility(View.GONE);
            tvChangeHeak.setVisibility(View.VISIBLE);

        }
        tvSendTime.setText(!StringUtils.isBlank(orderDetailBean.getDatas().getSendTimezone()) ? orderDetailBean.getDatas().getSendTimezone() : "");
        // The layout manager and adapter are recreated on each refresh; nested scrolling is turned
        // off so the list does not handle scrolling apart from its container.
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setHasFixedSize(true);
        rvGoods.setNestedScrollingEnabled(false);
        OrderDetailGoodsAdapter orderDetailGoodsAdapter = new OrderDetailGoodsAdapter(this, orderDetailBean.getDatas().getList(), false);
        rvGoods.setAdapter(orderDetailGoodsAdapter);

        //贺卡和备注
        tvHeka.setText(!StringUtils.isBlank(orderDetailBean.getDatas().getWords()) ? orderDetailBean.getDatas().getWords() : "");
        // Card words and remark rows each show only when their text is non-blank.
        llHeka.setVisibility(!StringUtils.isBlank(orderDetailBean.getDatas().getWords()) ? View.VISIBLE : View.GONE);
        tvBeiZhu.setText(!StringUtils.isBlank(orderDetailBean.getDatas().getRemark()) ? orderDetailBean.getDatas().getRemark() : "");
        llBeizhu.setVisibility(!StringUtils.isBlank(orderDetailBean.getDatas().getRemark()) ? View.VISIBLE : View.GONE);
        // The section wrapping both rows hides only when words and remark are both blank.
        llHkBz.setVisibility(StringUtils.isBlank(orderDetailBean.getDatas().getWords()) && StringUtils.isBlank(orderDetailBean.getDatas().getRemark()) ? View.GONE : View.VISIBLE);

        //定时
        llDingshi.setVisibility(orderDetailBean.getDatas().getFixTimeAmount() == 0 ? View.GONE : View.VISIBLE);
        // The text is set even while the row is hidden; only a zero amount hides it.
        tvDingshi.setText("¥" + orderDetailBean.getDatas().getFixTimeAmount());

        //优惠券
        llCoupon.setVisibility(orderDetailBean.getDatas().getLiQuanAmount() + orderDetailBean.getDatas().getQykAmount() == 0 ? View.GONE : View.VISIBLE);
        // The parentheses make the two amounts add before string concatenation: 5 and 3 show the
        // sum 8, not "53"; the row hides only when the sum is zero.
        tvCoupon.setText("-¥" + (orderDetailBean.getDatas().getLiQuanAmount() + orderDetailBean.getDatas().getQykAmount()));

        //积分
        llJifen.setVisibility(orderDetailBean.getDatas().getJifenPayRmb() == 0 ? View.GONE : View.VISIBLE);
        // Points deduction row, hidden when the amount is zero.
        tvJifen.setText("-¥" + orderDetailBean.getDatas().getJifenPayRmb());

        //余额
        llYuE.setVisibility(orderDetailBean.getDatas().getYuEPayRmb() == 0 ? View.GONE : View.VISIBLE);
        // Balance deduction row, hidden when the amount is zero.
        tvYuE.setText("-¥" + orderDetailBean.getDatas().getYuEPayRmb());

        // The order amount is shown with no sign, unlike the deductions above it.
        tvPayTotal.setText("¥" + orderDetailBean.getDatas().getOrderAmount());
        //订单id
        tvOrderId.setText(!StringUtils.isBlank(orderDetailBean.getDatas().getOrderId()) ? orderDetailBean.getDatas().getOrderId() : "");
        //创建时间
        tvBuyTime.setText(!StringUtils.isBlank(orderDetailBean.getDatas().getRegTime()) ? "" + orderDetailBean.getDatas().getRegTime() : "");
        //支付方式
        tvPayWay.setText(!StringUtils.isBlank(orderDetailBean.getDatas().getPays()) ? orderDetailBean.getDatas().getPays() : "");
        // Payment method and payment time rows hide when their text is blank.
        llPayWay.setVisibility(!StringUtils.isBlank(orderDetailBean.getDatas().getPays())? View.VISIBLE:View.GONE);
        //支付时间
        tvPayTime.setText(!StringUtils.isBlank(orderDetailBean.getDatas().getPayTime())? orderDetailBean.getDatas().getPayTime():"");
        llPayTime.setVisibility(!StringUtils.isBlank(orderDetailBean.getDatas().getPayTime())? View.VISIBLE:View.GONE);
        //发票信息
        if(orderDetailBean.getDatas().getFpInfoDTO()==null){
        llFP.setVisibility(View.GONE);
    }else{
            llFP.setVisibility(View.VISIBLE);
            // A non-blank type gets "发票" appended; a blank type shows nothing.
            tvFPType.setText(!StringUtils.isBlank(orderDetailBean.getDatas().getFpInfoDTO().getType()) ? orderDetailBean.getDatas().getFpInfoDTO().getType() + "发票" : "");
            tvFPHead.setText(!StringUtils.isBlank(orderDetailBean.getDatas().getFpInfoDTO().getBillHead()) ? orderDetailBean.getDatas().getFpInfoDTO().getBillHead() : "");
            tvFPNum.setText(!StringUtils.isBlank(orderDetailBean.getDatas().getFpInfoDTO().getTaxNumber()) ? orderDetailBean.getDatas().getFpInfoDTO().getTaxNumber() : "");
            // Phone and email are concatenated directly, so a null reference prints as "null".
            tvFPCall.setText("手机" + orderDetailBean.getDatas().getFpInfoDTO().getTel() + " 邮箱" + orderDetailBean.getDatas().getFpInfoDTO().getFpEmail());
            // Only the "个人" type hides the header and tax number rows; any other value, blank
            // included, shows both.
            if ("个人".equals(orderDetailBean.getDatas().getFpInfoDTO().getType())) {
                llFpHead.setVisibility(View.GONE);
                llFpNum.setVisibility(View.GONE);
            } else {
                llFpHead.setVisibility(View.VISIBLE);
                llFpNum.setVisibility(View.VISIBLE);
            }
        }

        //删除订单的显示规则
        if ("送货完毕".equals(orderDetailBean.getDatas().getOrderState())||"取消订单".equals(orderDetailBean.getDatas().getOrderState())||"已取消".equals(orderDetailBean.getDatas().getOrderState())) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }

        //取消订单和再次购买
        if ("待付款".equals(orderDetailBean.getDatas().getOrderState())||"待支付".equals(orderDetailBean.getDatas().getOrderState())) {
            tvBuyAgain.setVisibility(View.GONE);
            tvCancle.setVisibility(View.VISIBLE);
        } else {
            tvBuyAgain.setVisibility(View.VISIBLE);
            tvCancle.setVisibility(View.GONE);
        }


        // Starts from the server's action text; the switch below overrides visibility and click
        // handling for the states it knows.
        tvActionStatus.setVisibility(! StringUtils.isBlank(orderDetailBean.getDatas().getActionStatusText()) ? View.VISIBLE : View.GONE);
        tvActionStatus.setText(!StringUtils.isBlank(orderDetailBean.getDatas().getActionStatusText()) ? orderDetailBean.getDatas().getActionStatusText() : "");

        //订单状态处理
        switch (StringUtils.isBlank(orderDetailBean.getDatas().getOrderState()) ? "" : orderDetailBean.getDatas().getOrderState()) {
            case  "待付款":
            case  "待支付":
                tvActionStatus.setVisibility(View.VISIBLE);
                tvActionStatus.setText("去支付");
                // Opens payment with the order id and the amount converted to a string.
                tvActionStatus.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("orderAmount", orderDetailBean.getDatas().getOrderAmount() + "");
                    startActivity(PayChoiceNewActivity.class, bundle, false);
                });
                break;
            case  "已取消":
                tvActionStatus.setVisibility(View.VISIBLE);
                tvActionStatus.setText("恢复订单");
                tvActionStatus.setOnClickListener(view -> {
                    // Restores through request code 3; a success refetches the detail, which
                    // redraws this button.
                    requestRestoreOrder(orderId);
                });
                break;
            // Finished states keep the server's label but are always shown, even when that label
            // is blank, and open the review list.
            case  "送货完毕":
            case  "已完成":
                tvActionStatus.setVisibility(View.VISIBLE);
                tvActionStatus.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    startActivity(EvaluatedGoodsListActivity.class, bundle, false);
                });
                break;
            // Any other state hides the button even when the server sent action text.
            default:
                tvActionStatus.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Request code 0; its reply is handled by case 0 of the listener and then message 0 of
     * MyHandler.
     */
    private void requestData() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_LIST_ORDERDETAIL, RequestMethod.POST);
        request.add("orderId", orderId);
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    /**
     * Called with "" from the first tap and with the dialog's value afterwards; reply is code 6.
     */
    private void requestBuyAgain(String isConfirm) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_BUY_AGIAN, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("isConfirm", isConfirm);
        YUCallServer.getRequestInstantce().add(this, 6, request, httpListener, false, true);

    }

    /**
     * Request code 1; isDelAddress is 1 or 0 from the dialog's checkbox.
     */
    private void requestDeletOrder(String orderId, int isDelAddress) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_DELETE_ORDER, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("isDelAddress", isDelAddress);
        YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    /**
     * Cancel and restore share one URL and are told apart by the action parameter; cancel uses
     * code 2.
     */
    private void requestCancelOrder(String orderId, String cancelcontent) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_RESTORE_OR_CANCEL_ORDER, RequestMethod.POST);
        request.add("action", "cancel");
        request.add("orderId", orderId);
        request.add("cancelcontent", cancelcontent);
        YUCallServer.getRequestInstantce().add(this, 2, request, httpListener, false, true);
    }

    /**
     * Restore sends an empty cancel reason and uses code 3.
     */
    private void requestRestoreOrder(String orderId) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_RESTORE_OR_CANCEL_ORDER, RequestMethod.POST);
        request.add("action", "restore");
        request.add("orderId", orderId);
        request.add("cancelcontent", "");
        YUCallServer.getRequestInstantce().add(this, 3, request, httpListener, false, true);
    }


    /**
     * Receives messages 0, 1 and 2 posted by the listener below.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * One listener serves every request above; the what code picks the branch.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // The raw reply body is logged for every successful request.
            LogUtil.e(OrderDetailActivity.this.getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    // A blank body sends no message, so the page keeps its previous content.
                    if (!StringUtils.isBlank(response.get())) {
                        orderDetailBean = JSON.parseObject(response.get(), new TypeReference<OrderDetailBean>() {
                        });
                        if (orderDetailBean != null) {
                            // Both the status and the data status must pass for a redraw; either
                            // failing shows the server's errMsg instead.
                            if (BeanUtils.checkStatus(orderDetailBean.getStatus())) {
                                if (BeanUtils.checkDataStatus(orderDetailBean.getDataStatus())) {
                                    myHandler.sendEmptyMessage(0);
                                } else {
                                    MyToastView.MakeMyToast(OrderDetailActivity.this, orderDetailBean.getErrMsg());
                                }
                            } else {
                                MyToastView.MakeMyToast(OrderDetailActivity.this, orderDetailBean.getErrMsg());
                            }
                        }
                    }

                    break;
                case 1:
                    // Reset before parsing so a parse exception leaves null and nothing is posted.
                    baseBackBean = null;
                    try {
                        baseBackBean = JSON.parseObject(response.get(), BaseBackBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only a parsed result is posted; MyHandler then checks its status.
                    if (baseBackBean != null) {
                        myHandler.sendEmptyMessage(1);
                    }
                    break;
                case 2:
                    baseBackBean = null;
                    try {
                        baseBackBean = JSON.parseObject(response.get(), BaseBackBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (baseBackBean != null) {
                        myHandler.sendEmptyMessage(2);
                    }
                    break;
                case 3:
                    // This local variable hides the field of the same name, so the field keeps its
                    // old value here.
                    BaseBackBean baseBackBean = JSON.parseObject(response.get(), BaseBackBean.class);
                    if (baseBackBean != null) {
                        // Status "0" means success: refetch the detail, set result 11, toast and
                        // broadcast "refresh" through EventBus.
                        if (baseBackBean.getStatus().equals("0")) {
                            requestData();
                            setResult(11);
                            MyToastView.MakeMyToast(OrderDetailActivity.this, "订单已恢复");
                            EventBus.getDefault().post(new MessageEvent("refresh"));
                        } else {
                            MyToastView.MakeMyToast(OrderDetailActivity.this, baseBackBean.getErrMsg());
                        }
                    }
                    break;
                case 6:
                    BuyAgainBean buyAgainBean = JSON.parseObject(response.get(), new TypeReference<BuyAgainBean>() {
                    });
                    // The confirmation dialog opens only when errMsg is not "0" and dataStatus is
                    // non-zero; for example errMsg "0" goes straight to the cart.
                    if (!"0".equals(buyAgainBean.getErrMsg()) && buyAgainBean.getDataStatus() != 0) {
                        new BuyAgainListDialog(OrderDetailActivity.this, buyAgainBean, OrderDetailActivity.this).show();
                    } else {
                        MyToastView.MakeMyToast(OrderDetailActivity.this, 0, "添加成功");
                        startActivity(ShopcarNewActivity.class, false);
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Called by BuyAgainListDialog with the user's choice; the reply again goes through case 6, so
     * it may open another dialog or go to the cart.
     */
    @Override
    public void OnBuyAgainClick(String isConfirm) {
        requestBuyAgain(isConfirm);
    }

    /**
     * Handles the messages the listener posts; messages 1 and 2 read the shared baseBackBean
     * field.
     */
    private class MyHandler extends BaseHandler {

        @Override
        public void handleMessage(Message msg, int what) {
            switch (msg.what) {
                case 0://获取订单详情
                    setContent();
                    break;
                case 1://删除订单
                    // A successful delete sets result 9, broadcasts "refresh" and closes the page,
                    // since the order no longer exists.
                    if (baseBackBean.getStatus().equals("0")) {
                        setResult(9);
                        MyToastView.MakeMyToast(OrderDetailActivity.this, "删除成功");
                        EventBus.getDefault().post(new MessageEvent("refresh"));
                        finish();
                    } else {
                        MyToastView.MakeMyToast(OrderDetailActivity.this, baseBackBean.getErrMsg());
                    }

                    break;
                case 2://取消订单
                    // A successful cancel sets result 10 and stays open, refetching so the page
                    // shows the cancelled state.
                    if (baseBackBean.getStatus().equals("0")) {
                        //刷新详情这个页面
                        setResult(10);
                        MyToastView.MakeMyToast(OrderDetailActivity.this, "订单已取消");
                        requestData();
                        EventBus.getDefault().post(new MessageEvent("refresh"));
                    } else {
                        MyToastView.MakeMyToast(OrderDetailActivity.this, baseBackBean.getErrMsg());
                    }


                    break;
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_status, R.id.tv_orderid_copy, R.id.tv_buy_again, R.id.tv_delete, R.id.tv_cancle, R.id.rl_kefu, R.id.tv_change_heka, 2131231974})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the tracking screen with the current order id.
            case R.id.tv_status://物流
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                startActivity(WuLiuActivity.class, bundle, false);
                break;
            case R.id.tv_orderid_copy://复制
                // Copies the text currently shown in tvOrderId, which is empty until the detail
                // loads.
                PhoneUtils.copyText(this, tvOrderId, true);
                break;
            case R.id.tv_buy_again://再次购买
                // An empty isConfirm marks the first attempt; the server's reply decides whether a
                // confirmation dialog follows.
                requestBuyAgain("");
                break;
            case R.id.tv_delete://删除订单
                new DeleteOrderDialog(this).show();
                break;
            case R.id.tv_cancle://取消订单
                new CancelOrderDialog(this).show();
                break;
            case R.id.rl_kefu://客服
                //有客服链接则打开该链接，否则进入客服聊天
                try {
                    // Tapped before the first detail reply, orderDetailBean is null and the
                    // exception is caught, so nothing opens.
                    if (!StringUtils.isBlank(orderDetailBean.getDatas().getKefuLinkUrl())) {
                        // Reuses the bundle variable declared in the tracking case, since all
                        // cases share one switch scope.
                        bundle = new Bundle();
                        bundle.putString("url", orderDetailBean.getDatas().getKefuLinkUrl());
                        startActivity(BaseWebActivity.class, bundle, false);
                    } else {
                        MQUtils.toChat(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_change_heka:
                // Opens the card change screen; the new card shows after returning, through the
                // refetch in onResume.
                bundle=new Bundle();
                bundle.putString("orderId",orderId);
                startActivity(ChangeOrderActivity.class,bundle,false);
                break;
        }
    }


    /**
     * Collects a cancel reason from a radio group and an optional text field, then sends the
     * cancel request; the reason stays "不想买了" if no button is ever checked.
     */
    private class CancelOrderDialog extends Dialog implements View.OnClickListener {
        private TextView tvcancle, tvsure;
        private RadioButton radioButton;
        private RadioGroup radioGroup;
        private EditText etElse;
        private ScrollView scorll;
        private String cancelcontent = "不想买了";//取消原因

        public CancelOrderDialog(Context context) {
            super(context, R.style.MyCommonDialogStyle);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_cancel_order);
            initDialogView();
        }

        private void initDialogView() {
            etElse = findViewById(R.id.et_else);
            tvcancle = findViewById(R.id.cancle);
            tvcancle.setOnClickListener(this);
            tvsure = findViewById(R.id.sure);
            tvsure.setOnClickListener(this);
            scorll = findViewById(R.id.scorll);

            radioGroup = (RadioGroup) findViewById(R.id.radio_group);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    //设置RadioButton根据选中的RadioButton的ID获得
                    radioButton = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                    cancelcontent = radioButton.getText().toString();
                    // Choosing rb_07 reveals the text field; the scroll is posted so it runs after
                    // the field's layout change and brings it into view.
                    if (checkedId == R.id.rb_07) {
                        etElse.setVisibility(View.VISIBLE);
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                scorll.fullScroll(scorll.FOCUS_DOWN);
                            }
                        });
                    } else {
                        etElse.setVisibility(View.GONE);
                    }
                }
            });


        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancle:
                    dismiss();
                    break;
                case R.id.sure:
                    // The extra text is added by matching the label "其他原因", not the rb_07 id;
                    // typing "x" sends "其他原因：x". The dialog closes without waiting for the reply.
                    if (cancelcontent.equals("其他原因")) {
                        cancelcontent += "：" + etElse.getText().toString().trim();
                    }
                    LogUtil.e("cancelcontent", cancelcontent);
                    requestCancelOrder(orderId, cancelcontent);
                    dismiss();
                    break;

            }
        }
    }

    /**
     * Confirms deletion and asks whether the address should be deleted too; touching outside does
     * not close it.
     */
    private class DeleteOrderDialog extends Dialog implements View.OnClickListener {
        private Context context;
        private TextView sure, cancle;
        private CheckBox cbDeleteAddress;

        public DeleteOrderDialog(Context context) {
            super(context, R.style.MyCommonDialogStyle);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_delete_order);
            cancle = findViewById(R.id.cancle);
            cancle.setOnClickListener(this);
            sure = findViewById(R.id.sure);
            sure.setOnClickListener(this);
            cbDeleteAddress = findViewById(R.id.cb_delete_address);
            this.setCanceledOnTouchOutside(false);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancle:
                    dismiss();
                    break;
                case R.id.sure:
                    // The dialog is closed before the request is sent; a checked box sends
                    // isDelAddress 1, otherwise 0.
                    dismiss();
                    requestDeletOrder(orderId, cbDeleteAddress.isChecked() ? 1 : 0);
                    break;
            }
        }
    }
}
