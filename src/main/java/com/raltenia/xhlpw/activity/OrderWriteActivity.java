/*
 * Every server call goes out through send() with a request code, and the single httpListener
 * switches on that code to pick the reply type. ORDER and SUBMIT replies parse as OrderWriteBean.
 * The setting codes parse as BaseContentBean and, on success, reach onSettingSaved, which either
 * reloads the order or moves the submit chain on by what + 1. The fields order, cardType,
 * deliDate, calendar, timeRanges and coupons hold the latest replies, and the click handlers read
 * them. So a date tap needs a DELIVERY reply first, and a range tap needs a TIME_RANGE reply
 * first.
 */
package com.raltenia.xhlpw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.adapter.CalendarAdapter;
import com.raltenia.xhlpw.adapter.CouponListOrderAdapter;
import com.raltenia.xhlpw.adapter.OrderInfoGoodsAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.AddressEventBean;
import com.raltenia.xhlpw.bean.BaseContentBean;
import com.raltenia.xhlpw.bean.BuyerInfoBean;
import com.raltenia.xhlpw.bean.CouponNewBean;
import com.raltenia.xhlpw.bean.DeliVeryListBean;
import com.raltenia.xhlpw.bean.InvoicesBean;
import com.raltenia.xhlpw.bean.OrderWriteBean;
import com.raltenia.xhlpw.bean.OrderWriteFinishBean;
import com.raltenia.xhlpw.dialog.BuyerMobileSureDialog;
import com.raltenia.xhlpw.dialog.HeKaHelpDialog;
import com.raltenia.xhlpw.dialog.OrderCancelDialog;
import com.raltenia.xhlpw.interfaces.TimeRangeOnItemClick;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.EmojiFilterMax;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * Checkout of the cart lines the server holds for this session: address, goods, delivery date and
 * time, card and remarks, coupon, invoice and buyer, then SubmitOrderV2 and the payment choice.
 * Leaving asks first (OrderInfoBack, OrderCancelDialog).
 */
public class OrderWriteActivity extends BaseActivity implements View.OnClickListener, TimeRangeOnItemClick,
        CouponListOrderAdapter.OnCouponListOrderLisenter, BuyerMobileSureDialog.OnMobileSureListener {
    // Request codes: loads 0-3, settings 4-9 (BaseContentBean replies), submit chain 20-23, back 30.
    private static final int ORDER = 0, BUYER = 1, INVOICE = 2, COUPONS = 3, USE_COUPON = 4, DELIVERY = 5,
            TIME_RANGE = 6, SET_DELIVERY = 7, CARD_TYPE = 8, NEED_INVOICE = 9,
            SAVE_BUYER = 20, SAVE_CARD = 21, SAVE_INVOICE = 22, SUBMIT = 23, BACK = 30;
    /** Card types as the server names them; the tags show them in this order. */
    private static final List<String> CARD_TYPES = Arrays.asList("0", "1", "2");
    /**
     * Request code for MessageCardQuickActivity; onActivityResult accepts only its RESULT_QUICK
     * reply that carries a "content" extra.
     */
    private static final int REQUEST_QUICK = 0x58;

    private TextView tvNoAddress, tvName, tvPhone, tvAddress, tvDelivery, tvCoupon, tvNumber;
    private TextView tvGoodsAmount, tvShipAmount, tvFixTimeAmount, tvCouponAmount, tvTotal;
    private LinearLayout llAddress, llDeliveryPanel, llHekaPaper, llInvoice;
    private RecyclerView rvCoupon;
    private EditText etHeka, etBz, etBillHead, etTaxNumber, etInvoiceTel, etFpEmail, etBuyerName, etBuyerMobile;
    private CheckBox cbInvoice;
    private RadioButton rbCompany;
    private TagFlowLayout tagHeka, tagTime;
    private TagAdapter<String> cardTagAdapter;
    private OrderInfoGoodsAdapter goodsAdapter;
    private CalendarAdapter calendarAdapter;
    private CouponListOrderAdapter couponAdapter;
    /**
     * Last order set by an ORDER reply. It is null until the first one arrives, and the delivery,
     * card help and submit clicks do nothing while it is null.
     */
    private OrderWriteBean.DatasBean order;
    /**
     * Days from the latest DELIVERY reply. onDateClick indexes into it with the tapped grid
     * position.
     */
    private List<DeliVeryListBean.DatasBean.CalendarBean> calendar;
    /**
     * Replaced by showTimeRanges on each TIME_RANGE reply; onTimeRangeListener looks up the tapped
     * position here.
     */
    private List<DeliVeryListBean.DatasBean.TimeRangesBean> timeRanges;
    /**
     * Coupons from the latest COUPONS reply, in the adapter's order, so that
     * OnCouponListOrderClick can map a position back to its liquanCode.
     */
    private List<CouponNewBean.DatasBean.LqCanUseBean> coupons;
    /**
     * Date of the last time-range request; SET_DELIVERY sends it with the chosen range, so the
     * range goes out with the day whose ranges were requested last.
     */
    private String deliDate;
    /**
     * Card type code from CARD_TYPES: "0" paper, "1" e-card, "2" none, matching the tag labels. A
     * tag tap sets it, and setContent overwrites it from each loaded order.
     */
    private String cardType;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_write;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("填写订单");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_address).setOnClickListener(this);
        findViewById(R.id.rl_delivery).setOnClickListener(this);
        findViewById(R.id.rl_coupon).setOnClickListener(this);
        findViewById(R.id.tv_heka_help).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        tvNoAddress = findViewById(R.id.tv_no_address);
        llAddress = findViewById(R.id.ll_address);
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
        tvAddress = findViewById(R.id.tv_address);
        tvDelivery = findViewById(R.id.tv_delivery);
        tvCoupon = findViewById(R.id.tv_coupon);
        tvNumber = findViewById(R.id.tv_number);
        findViewById(R.id.tv_quick).setOnClickListener(this);
        tvGoodsAmount = findViewById(R.id.tv_goods_amount);
        tvShipAmount = findViewById(R.id.tv_ship_amount);
        tvFixTimeAmount = findViewById(R.id.tv_fix_time_amount);
        tvCouponAmount = findViewById(R.id.tv_coupon_amount);
        tvTotal = findViewById(R.id.tv_total);
        llDeliveryPanel = findViewById(R.id.ll_delivery_panel);
        llHekaPaper = findViewById(R.id.ll_heka_paper);
        llInvoice = findViewById(R.id.ll_invoice);
        etHeka = findViewById(R.id.et_heka);
        etBz = findViewById(R.id.et_bz);
        etBillHead = findViewById(R.id.et_bill_head);
        etTaxNumber = findViewById(R.id.et_tax_number);
        etInvoiceTel = findViewById(R.id.et_invoice_tel);
        etFpEmail = findViewById(R.id.et_fp_email);
        rbCompany = findViewById(R.id.rb_company);
        etBuyerName = findViewById(R.id.et_buyer_name);
        etBuyerMobile = findViewById(R.id.et_buyer_mobile);
        cbInvoice = findViewById(R.id.cb_invoice);
        // This is a click listener, not a check-change listener, so the INVOICE reply's setChecked
        // does not send NEED_INVOICE back to the server.
        cbInvoice.setOnClickListener(this);

        RecyclerView rvGoods = findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setNestedScrollingEnabled(false);
        // Starts with no items; setContent fills it with the cart lines of each loaded order.
        goodsAdapter = new OrderInfoGoodsAdapter(this, null);
        rvGoods.setAdapter(goodsAdapter);

        RecyclerView rvCalendar = findViewById(R.id.rv_calendar);
        // The calendar grid is laid out seven cells to a row.
        rvCalendar.setLayoutManager(new GridLayoutManager(this, 7));
        rvCalendar.setNestedScrollingEnabled(false);
        // Starts empty. The DELIVERY reply supplies the days, and the position of a tapped cell
        // comes back through onDateClick.
        calendarAdapter = new CalendarAdapter(this, null, this::onDateClick);
        rvCalendar.setAdapter(calendarAdapter);
        tagTime = findViewById(R.id.tag_time);
        // A tap passes on only the position; onTimeRangeListener decides from timeRanges whether
        // it counts.
        tagTime.setOnTagClickListener((view, position, parent) -> {
            onTimeRangeListener(position);
            return true;
        });

        rvCoupon = findViewById(R.id.rv_coupon);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setNestedScrollingEnabled(false);

        tagHeka = findViewById(R.id.tag_heka);
        // Labels for paper card, e-card and no card sit at the same indexes as CARD_TYPES, so a
        // tag position maps straight to a type code.
        cardTagAdapter = new TagAdapter<String>(Arrays.asList("纸质贺卡", "电子贺卡", "无需贺卡")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(OrderWriteActivity.this).inflate(R.layout.item_heka_tag, tagHeka, false);
                tv.setText(s);
                return tv;
            }
        };
        tagHeka.setAdapter(cardTagAdapter);
        // The chosen type is saved on the server first. onSettingSaved then opens the e-card
        // screen or reloads the order, and setContent redraws the selection from the order's
        // cardType.
        tagHeka.setOnTagClickListener((view, position, parent) -> {
            cardType = CARD_TYPES.get(position);
            Request<String> request = post(YUHttpUrls.URL_POST_CART_INFO_TYPE);
            request.add("cardType", cardType);
            send(CARD_TYPE, request);
            return true;
        });
        etHeka.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before the first ORDER reply there is no limit to show, and setContent sets the
                // counter once it loads. With a limit of 50, for example, 12 typed characters read
                // "12/50".
                if (order != null) {
                    tvNumber.setText(s.length() + "/" + order.getCardMsgCount());
                }
            }
        });

        // Buyer and invoice load once per creation, unlike the order, which reloads on every
        // resume, so what the user types in their fields is not overwritten on return.
        send(BUYER, post(YUHttpUrls.URL_GET_ORDER_WRITE_BUYER));
        send(INVOICE, post(YUHttpUrls.URL_GET_ORDER_WRITE_INVOICE));
    }

    /**
     * Reloaded on every resume: the address, e-card and chocolate plaque screens change it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        send(ORDER, post(YUHttpUrls.URL_POST_ORDER_WRITE));
    }

    /**
     * Every request here is a bare POST; callers add any parameters.
     */
    private Request<String> post(String url) {
        return NoHttp.createStringRequest(url, RequestMethod.POST);
    }

    /**
     * Queues the request with the activity's single httpListener; what is the code that onSucceed
     * and onFailed switch on.
     */
    private void send(int what, Request<String> request) {
        YUCallServer.getRequestInstantce().add(this, what, request, httpListener, false, true);
    }

    /**
     * Redraws the whole screen from order, so it needs a non-null order; its only caller is the
     * ORDER reply, right after setting one.
     */
    private void setContent() {
        OrderWriteBean.DatasBean.ConsigneeBean consignee = order.getConsignee();
        // A consignee without a name counts as no address. The submit check reads llAddress's
        // visibility to find out whether an address is set.
        boolean hasAddress = consignee != null && !StringUtils.isBlank(consignee.getToName());
        tvNoAddress.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
        llAddress.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
        if (hasAddress) {
            tvName.setText(consignee.getToName());
            tvPhone.setText(consignee.getToMobile());
            tvAddress.setText(consignee.getToState() + " " + consignee.getToCity() + " " + consignee.getToArea() + " " + consignee.getToAddress());
        }
        goodsAdapter.upData(order.getCartInfo());
        // Without a delivery date the row shows the choose prompt; otherwise it shows the date, a
        // space, then the range.
        tvDelivery.setText(StringUtils.isBlank(order.getDeliDate()) ? "请选择" : order.getDeliDate() + " " + order.getTimeRange());

        cardType = order.getCardType();
        // Selects the tag at the type's index in CARD_TYPES; for example, "2" selects the third,
        // no-card tag.
        cardTagAdapter.setSelectedList(CARD_TYPES.indexOf(cardType));
        // The paper-card message panel shows only for type "0".
        llHekaPaper.setVisibility("0".equals(cardType) ? View.VISIBLE : View.GONE);
        // A new filter array replaces the old one on each reload, so the length limit follows the
        // latest getCardMsgCount.
        etHeka.setFilters(new InputFilter[]{new EmojiFilterMax(order.getCardMsgCount())});
        // Text typed here is kept over the reloads on resume.
        if (StringUtils.isBlank(etHeka.getText().toString())) {
            etHeka.setText(StringUtils.isBlank(order.getCardMsg()) ? "" : order.getCardMsg());
        }
        tvNumber.setText(etHeka.getText().length() + "/" + order.getCardMsgCount());
        if (StringUtils.isBlank(etBz.getText().toString())) {
            etBz.setText(StringUtils.isBlank(order.getRemark()) ? "" : order.getRemark());
        }

        // A blank or "0" coupon amount shows the choose-coupon prompt; an amount of 10 shows
        // "-¥10".
        tvCoupon.setText(StringUtils.isBlank(order.getCouponAmount()) || "0".equals(order.getCouponAmount())
                ? "选择优惠券" : "-¥" + order.getCouponAmount());
        tvGoodsAmount.setText("¥" + order.getItemAmount());
        tvShipAmount.setText("¥" + order.getShipAmount());
        tvFixTimeAmount.setText("¥" + order.getFixTimeAmount());
        tvCouponAmount.setText("-¥" + order.getCouponAmount());
        tvTotal.setText("¥" + order.getOrderAmount());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back arrow takes the same path as system back, through the server call in
                // onBackPressed.
                onBackPressed();
                break;
            case R.id.rl_address:
                AddressEventBean addressEventBean = new AddressEventBean();
                addressEventBean.setType("order");
                // A sticky event stays posted, so AddressListActivity can still receive the
                // "order" type if it registers after this call.
                EventBus.getDefault().postSticky(addressEventBean);
                Bundle bundle = new Bundle();
                bundle.putString(AddressListActivity.LISTTYPE, AddressListActivity.LISTTYPE_ORDER);
                startActivity(AddressListActivity.class, bundle, false);
                break;
            case R.id.rl_delivery:
                // The row toggles. An open panel closes with no request. A closed one requests the
                // calendar and the ranges for the order's current date, and the panel opens when
                // the DELIVERY reply arrives.
                if (llDeliveryPanel.getVisibility() == View.VISIBLE) {
                    llDeliveryPanel.setVisibility(View.GONE);
                } else if (order != null) {
                    send(DELIVERY, post(YUHttpUrls.URL_POST_ORDER_WRITE_DELIVERY_LIST));
                    requestTimeRanges(order.getDeliDate());
                }
                break;
            case R.id.rl_coupon:
                // Same toggle pattern: the list becomes visible only from a successful COUPONS
                // reply.
                if (rvCoupon.getVisibility() == View.VISIBLE) {
                    rvCoupon.setVisibility(View.GONE);
                } else {
                    send(COUPONS, post(YUHttpUrls.URL_COUPON_LIST_ORDER));
                }
                break;
            case R.id.tv_quick:
                Intent intent = new Intent(this, MessageCardQuickActivity.class);
                // "had" tells the quick-message screen whether a message is already typed; the
                // chosen text comes back through onActivityResult.
                intent.putExtra("had", !StringUtils.isBlank(etHeka.getText().toString()));
                startActivityForResult(intent, REQUEST_QUICK);
                break;
            case R.id.tv_heka_help:
                if (order != null) {
                    new HeKaHelpDialog(this, order.getCardMsgTips()).show();
                }
                break;
            case R.id.cb_invoice:
                // The panel follows the box at once, and then the choice is saved as 1 or 0; the
                // NEED_INVOICE reply changes nothing further.
                llInvoice.setVisibility(cbInvoice.isChecked() ? View.VISIBLE : View.GONE);
                Request<String> request = post(YUHttpUrls.URL_POST_ORDER_WRITE_NEED_FP);
                request.add("needInvoice", cbInvoice.isChecked() ? 1 : 0);
                send(NEED_INVOICE, request);
                break;
            case R.id.tv_submit:
                if (order == null) {
                    return;
                }
                // Checks run in a fixed order and only the first failure is shown: address, then
                // delivery date, then buyer name and mobile. Only when all pass does the
                // confirmation dialog open.
                if (llAddress.getVisibility() != View.VISIBLE) {
                    MyToastView.MakeMyToast(this, 1, "请选择收货地址");
                } else if (StringUtils.isBlank(order.getDeliDate())) {
                    MyToastView.MakeMyToast(this, 1, "请选择配送时间");
                } else if (StringUtils.isBlank(etBuyerName.getText().toString().trim())
                        || StringUtils.isBlank(etBuyerMobile.getText().toString().trim())) {
                    MyToastView.MakeMyToast(this, 1, "请填写订购人姓名和手机号");
                } else {
                    // Confirming in the dialog calls onMobileSureClick, which starts the
                    // save-and-submit chain.
                    new BuyerMobileSureDialog(this, this).show();
                }
                break;
        }
    }

    /**
     * The buyer confirmed the mobile: buyer, card and remarks, invoice, then the order itself.
     */
    @Override
    public void onMobileSureClick(int type) {
        submitStep(SAVE_BUYER);
    }

    /**
     * Builds and sends one step of the chain. Its BaseContentBean reply reaches onSettingSaved,
     * whose default branch calls submitStep(what + 1), so codes 20 to 23 must stay consecutive.
     * For example, a good SAVE_CARD (21) reply sends SAVE_INVOICE (22).
     */
    private void submitStep(int what) {
        Request<String> request;
        switch (what) {
            case SAVE_BUYER:
                request = post(YUHttpUrls.URL_POST_ORDER_WRITE_BUYER);
                request.add("realName", etBuyerName.getText().toString().trim());
                request.add("mobile", etBuyerMobile.getText().toString().trim());
                break;
            case SAVE_CARD:
                request = post(YUHttpUrls.URL_POST_ORDER_WRITE_HEKA_BEIZHU);
                // Only a paper card sends the typed text; other types resend the cardMsg from the
                // last loaded order.
                request.add("cardMsg", "0".equals(cardType) ? etHeka.getText().toString().trim() : order.getCardMsg());
                request.add("remarks", etBz.getText().toString().trim());
                break;
            case SAVE_INVOICE:
                // When no invoice is wanted, this step is skipped and the order is submitted
                // directly; the return keeps the send below from running without a request.
                if (!cbInvoice.isChecked()) {
                    submitStep(SUBMIT);
                    return;
                }
                request = post(YUHttpUrls.URL_POST_ORDER_WRITE_INVOICE);
                // 企业 (company) or 个人 (personal), the same word the INVOICE load compares against
                // to tick rbCompany.
                request.add("type", rbCompany.isChecked() ? "企业" : "个人");
                request.add("billHead", etBillHead.getText().toString().trim());
                request.add("taxNumber", etTaxNumber.getText().toString().trim());
                request.add("tel", etInvoiceTel.getText().toString().trim());
                request.add("fpEmail", etFpEmail.getText().toString().trim());
                break;
            default:
                // SUBMIT (23) sends no parameters. Its reply is an OrderWriteBean handled together
                // with ORDER, not through onSettingSaved, so the chain stops there.
                request = post(YUHttpUrls.URL_POST_ORDER);
                break;
        }
        // The step's code is also the request code, so the reply tells which step finished.
        send(what, request);
    }

    /**
     * Single selection: every day is unchecked, the tapped one is checked, the grid is redrawn,
     * and that day's ranges are requested. Nothing is saved until a range is picked, which sends
     * SET_DELIVERY.
     */
    private void onDateClick(int position) {
        for (DeliVeryListBean.DatasBean.CalendarBean day : calendar) {
            // Null entries in the calendar list are skipped here.
            if (day != null) {
                day.setCheck(false);
            }
        }
        calendar.get(position).setCheck(true);
        calendarAdapter.notifyDataSetChanged();
        requestTimeRanges(calendar.get(position).getDate());
    }

    private void requestTimeRanges(String date) {
        // Stored before the reply arrives, so a later range tap sends this date.
        deliDate = date;
        Request<String> request = post(YUHttpUrls.URL_POST_ORDER_WRITE_DELIVERY_RANGE);
        request.add("deliDate", date);
        send(TIME_RANGE, request);
    }

    @Override
    public void onTimeRangeListener(int positon) {
        // Ranges that are not selectable show 已约满 (fully booked); a tap on one only warns and
        // sends nothing.
        if (!timeRanges.get(positon).isSelectable()) {
            MyToastView.MakeMyToast(this, 1, "该时段不可配送");
            return;
        }
        Request<String> request = post(YUHttpUrls.URL_SET_ORDER_WRITE_DELIVERY);
        request.add("deliDate", deliDate);
        request.add("timeRange", timeRanges.get(positon).getRange());
        send(SET_DELIVERY, request);
    }

    /**
     * Builds a new tag adapter for each reply and preselects the ranges the server marks as
     * checked, so the current delivery choice shows as chosen.
     */
    private void showTimeRanges(List<DeliVeryListBean.DatasBean.TimeRangesBean> ranges) {
        timeRanges = ranges;
        TagAdapter<DeliVeryListBean.DatasBean.TimeRangesBean> adapter = new TagAdapter<DeliVeryListBean.DatasBean.TimeRangesBean>(ranges) {
            @Override
            public View getView(FlowLayout parent, int position, DeliVeryListBean.DatasBean.TimeRangesBean range) {
                TextView tv = (TextView) LayoutInflater.from(OrderWriteActivity.this).inflate(R.layout.item_heka_tag, tagTime, false);
                tv.setText(range.isSelectable() ? range.getRange() : range.getRange() + "（已约满）");
                return tv;
            }
        };
        tagTime.setAdapter(adapter);
        for (int i = 0; i < ranges.size(); i++) {
            if (ranges.get(i).getCheck()) {
                adapter.setSelectedList(i);
            }
        }
    }

    /**
     * A chosen coupon is taken off again, any other one in its valid period is used.
     */
    @Override
    public void OnCouponListOrderClick(int position) {
        CouponNewBean.DatasBean.LqCanUseBean coupon = coupons.get(position);
        if (!coupon.isIsInUseDate()) {
            return;
        }
        // Both calls send only the liquanCode. A good reply reloads the coupon list and the order
        // totals through onSettingSaved.
        Request<String> request = post(coupon.isIsChosen() ? YUHttpUrls.URL_POST_CANCEL_COUPON : YUHttpUrls.URL_POST_ORDER_WRITE_COUPON);
        request.add("liquanCode", coupon.getLiquanCode());
        send(USE_COUPON, request);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen by itself; the BACK reply, or a
        // failed BACK request, shows OrderCancelDialog instead.
        send(BACK, post(YUHttpUrls.URL_POST_ORDER_WRITE_FINISH));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the quick screen's RESULT_QUICK with data replaces the message; setText runs it
        // through etHeka's filters and the counter watcher.
        if (requestCode == REQUEST_QUICK && resultCode == MessageCardQuickActivity.RESULT_QUICK && data != null) {
            etHeka.setText(data.getStringExtra("content"));
        }
    }

    /** Successful setting replies; the submit chain goes on to its next step. */
    private void onSettingSaved(int what) {
        switch (what) {
            // A coupon change alters the totals, so both the coupon list and the order reload.
            case USE_COUPON:
                send(COUPONS, post(YUHttpUrls.URL_COUPON_LIST_ORDER));
                send(ORDER, post(YUHttpUrls.URL_POST_ORDER_WRITE));
                break;
            case SET_DELIVERY:
                // The panel closes, and the order reloads so that tvDelivery shows the new date
                // and range.
                llDeliveryPanel.setVisibility(View.GONE);
                send(ORDER, post(YUHttpUrls.URL_POST_ORDER_WRITE));
                break;
            case CARD_TYPE:
                // The e-card is filled in on its own screen; the order reloads on return.
                if ("1".equals(cardType)) {
                    startActivity(EHekaChoiceActivity.class, false);
                } else {
                    send(ORDER, post(YUHttpUrls.URL_POST_ORDER_WRITE));
                }
                break;
            case NEED_INVOICE:
                // Only the box state needed saving; the panel already changed on click.
                break;
            default:
                // SAVE_BUYER, SAVE_CARD and SAVE_INVOICE end up here; for example, 20 goes on to
                // 21.
                submitStep(what + 1);
                break;
        }
    }

    /**
     * One listener serves every request. Codes without a case of their own (USE_COUPON to
     * NEED_INVOICE and the three save steps) fall to default and parse as BaseContentBean.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), what + " " + response.get());
            switch (what) {
                case ORDER:
                // SUBMIT shares ORDER's parsing because both reply with an OrderWriteBean; on
                // success SUBMIT opens the payment choice with the orderId and orderAmount.
                case SUBMIT:
                    OrderWriteBean orderWriteBean = JSON.parseObject(response.get(), new TypeReference<OrderWriteBean>() {
                    });
                    // If either status check fails, the server's errMsg is shown and order keeps
                    // its previous value.
                    if (!BeanUtils.checkStatus(orderWriteBean.getStatus()) || !BeanUtils.checkDataStatus(orderWriteBean.getDataStatus())) {
                        MyToastView.MakeMyToast(OrderWriteActivity.this, 2, orderWriteBean.getErrMsg());
                    } else if (what == ORDER) {
                        order = orderWriteBean.getDatas();
                        setContent();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderWriteBean.getDatas().getOrderId());
                        bundle.putString("orderAmount", orderWriteBean.getDatas().getOrderAmount());
                        startActivity(PayChoiceNewActivity.class, bundle, true);
                    }
                    break;
                case BUYER:
                    BuyerInfoBean buyerInfoBean = JSON.parseObject(response.get(), new TypeReference<BuyerInfoBean>() {
                    });
                    if (BeanUtils.checkStatus(buyerInfoBean.getStatus()) && BeanUtils.checkDataStatus(buyerInfoBean.getDataStatus())
                            && buyerInfoBean.getDatas().getPurchaser() != null) {
                        etBuyerName.setText(buyerInfoBean.getDatas().getPurchaser().getRealName());
                        etBuyerMobile.setText(buyerInfoBean.getDatas().getPurchaser().getMobile());
                    }
                    break;
                case INVOICE:
                    InvoicesBean invoicesBean = JSON.parseObject(response.get(), new TypeReference<InvoicesBean>() {
                    });
                    if (BeanUtils.checkStatus(invoicesBean.getStatus()) && BeanUtils.checkDataStatus(invoicesBean.getDataStatus())
                            && invoicesBean.getDatas().getInvoice() != null) {
                        InvoicesBean.DatasBean.InvoiceBean invoice = invoicesBean.getDatas().getInvoice();
                        // 1 means an invoice is wanted. The panel is set by hand here because the
                        // box's listener reacts only to clicks.
                        cbInvoice.setChecked(invoice.getNeedInvoice() == 1);
                        llInvoice.setVisibility(cbInvoice.isChecked() ? View.VISIBLE : View.GONE);
                        rbCompany.setChecked("企业".equals(invoice.getType()));
                        etBillHead.setText(invoice.getBillHead());
                        etTaxNumber.setText(invoice.getTaxNumber());
                        etInvoiceTel.setText(invoice.getTel());
                        etFpEmail.setText(invoice.getFpEmail());
                    }
                    break;
                case COUPONS:
                    CouponNewBean couponNewBean = JSON.parseObject(response.get(), new TypeReference<CouponNewBean>() {
                    });
                    if (BeanUtils.checkStatus(couponNewBean.getStatus()) && BeanUtils.checkDataStatus(couponNewBean.getDataStatus())) {
                        coupons = couponNewBean.getDatas().getLqCanUse();
                        // The adapter is built once, with this activity as its click listener, and
                        // later replies only refill it.
                        if (couponAdapter == null) {
                            couponAdapter = new CouponListOrderAdapter(OrderWriteActivity.this, coupons, "0", OrderWriteActivity.this);
                            rvCoupon.setAdapter(couponAdapter);
                        } else {
                            couponAdapter.upData(coupons);
                        }
                        rvCoupon.setVisibility(View.VISIBLE);
                    } else {
                        MyToastView.MakeMyToast(OrderWriteActivity.this, 2, couponNewBean.getErrMsg());
                    }
                    break;
                case DELIVERY:
                case TIME_RANGE:
                    DeliVeryListBean deliVeryListBean = JSON.parseObject(response.get(), new TypeReference<DeliVeryListBean>() {
                    });
                    if (!BeanUtils.checkStatus(deliVeryListBean.getStatus()) || !BeanUtils.checkDataStatus(deliVeryListBean.getDataStatus())) {
                        MyToastView.MakeMyToast(OrderWriteActivity.this, 2, deliVeryListBean.getErrMsg());
                        return;
                    }
                    // DELIVERY fills the calendar and opens the panel; TIME_RANGE redraws the
                    // range tags.
                    if (what == DELIVERY) {
                        calendar = deliVeryListBean.getDatas().getCalendar();
                        calendarAdapter.upData(calendar);
                        llDeliveryPanel.setVisibility(View.VISIBLE);
                    } else {
                        showTimeRanges(deliVeryListBean.getDatas().getTimeRanges());
                    }
                    break;
                case BACK:
                    OrderWriteFinishBean finishBean = JSON.parseObject(response.get(), new TypeReference<OrderWriteFinishBean>() {
                    });
                    boolean ok = BeanUtils.checkStatus(finishBean.getStatus()) && BeanUtils.checkDataStatus(finishBean.getDataStatus());
                    // A failed status still shows the dialog, but with null in place of the reply.
                    new OrderCancelDialog(OrderWriteActivity.this, ok ? finishBean : null).show();
                    break;
                default:
                    BaseContentBean baseContentBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                    });
                    if (BeanUtils.checkStatus(baseContentBean.getStatus()) && BeanUtils.checkDataStatus(baseContentBean.getDataStatus())) {
                        onSettingSaved(what);
                    } else {
                        MyToastView.MakeMyToast(OrderWriteActivity.this, 2, baseContentBean.getErrMsg());
                    }
                    break;
            }
        }

        /** Without the server's answer, leaving still asks with the plain prompt. */
        @Override
        public void onFailed(int what, Response<String> response) {
            if (what == BACK) {
                new OrderCancelDialog(OrderWriteActivity.this, null).show();
            }
        }
    };
}
