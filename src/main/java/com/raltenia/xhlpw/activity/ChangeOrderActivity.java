/*
 * Edits an existing order: recipient address, remark, greeting card message with a character
 * counter, card type and a list of chocolate plaques. initView binds the views, takes orderId from
 * the intent and builds two card-type tags. onResume calls requestData each time the screen comes
 * to the front, and case 0 of httpListener fills the fields through setContent. cardType is shared
 * by the tag listener and NoNeedHekaClick, and requestSubmit sends it. Address and quick-message
 * taps open other screens; the quick-message result is written into the card message in
 * onActivityResult. Submit posts the edits, and on success the screen shows a toast and closes.
 */
package com.raltenia.xhlpw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.adapter.ChocolateBrandListAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.AddressEventBean;
import com.raltenia.xhlpw.bean.BaseContentBean;
import com.raltenia.xhlpw.bean.ChangeOrderBean;
import com.raltenia.xhlpw.dialog.CloseHeKaDialog;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.EmojiFilterMax;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.utils.ZxCityUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeOrderActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTitle;
    private List<String> tags;
    private TagFlowLayout taglayout;
    private TextView tvSubmit;
    private MyTagSelecteAdapter myTagSelecteAdapter;
    private LinearLayout rlAddress;
    private RelativeLayout rlDeliVery, rlHeka;
    private TextView tvDelivery, tvName, tvPhone, tvAddress, tvNum;
    private RelativeLayout rlBuyerInfo;
    private TextView tvBuyer;
    private TextView tvQuick;
    private EditText etBZ, etHeka;
    private ChangeOrderBean changeOrderBean;
    /**
     * Address id of the loaded recipient, passed to the address list; it stays null until a reply
     * that includes a recipient arrives.
     */
    private String addId;
    private LinearLayout rlBrand;
    private RecyclerView rvBrand;
    private LinearLayout llHekaZZ;
    /**
     * Defaults to empty, so requests still send an orderId parameter when the intent has none.
     */
    private String orderId = "";
    /**
     * The first tag sets "0" and the second sets "2"; requestSubmit sends the value as it is.
     */
    private String cardType = "0";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_order;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.1f).keyboardMode(512).init();
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("修改订单");
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        llHekaZZ = findViewById(R.id.ll_heka_zz);
        tvQuick = findViewById(R.id.tv_quick);
        tvQuick.setOnClickListener(this);
        etHeka = findViewById(R.id.et_heka);
        etBZ = findViewById(R.id.et_bz);
        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        tvNum = findViewById(R.id.tv_number);
        taglayout = findViewById(R.id.tag_heka);
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
        tvAddress = findViewById(R.id.tv_address);
        etBZ = findViewById(R.id.et_bz);
        tvQuick = findViewById(R.id.tv_quick);
        tvQuick.setOnClickListener(this);
        etHeka = findViewById(R.id.et_heka);
        etBZ = findViewById(R.id.et_bz);
        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        tvNum = findViewById(R.id.tv_number);
        rlAddress = findViewById(R.id.rl_address);
        rlAddress.setOnClickListener(this);
        rlBrand = findViewById(R.id.rl_chocolate);
        rvBrand = findViewById(R.id.rv_chocolate);
        rvBrand.setLayoutManager(new LinearLayoutManager(this));
        rvBrand.setHasFixedSize(true);
        rvBrand.setNestedScrollingEnabled(false);
        rlHeka = findViewById(R.id.rl_message_card);
        initSwitchBt();
        // initIntent must set orderId here, because requestData in onResume reads it for the first
        // load.
        initIntent();
        initTagLayout();
    }

    /**
     * 初始化tagLayout
     */
    private void initTagLayout() {
        tags = new ArrayList<>();
        tags.add("纸质贺卡");
        tags.add("无需贺卡");
        myTagSelecteAdapter = new MyTagSelecteAdapter(tags);
        taglayout.setAdapter(myTagSelecteAdapter);
        // The first tag is highlighted from the start, matching cardType "0".
        myTagSelecteAdapter.setSelectedList(0);
        taglayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The switch matches on the tag text, so these case labels must stay identical to
                // the strings added to tags above.
                switch (tags.get(position)) {
                    case "纸质贺卡":
                        // Tapping the tag that is already chosen only marks it again, so it stays
                        // highlighted.
                        if (!"0".equals(cardType)) {
                            cardType = "0";
                            llHekaZZ.setVisibility(View.VISIBLE);
                            myTagSelecteAdapter.setSelectedList(0);

                        } else {
                            myTagSelecteAdapter.setSelectedList(0);
                        }
                        break;
                    case "无需贺卡":
                        if (!"2".equals(cardType)) {
                            NoNeedHekaClick();
                        } else {
                            myTagSelecteAdapter.setSelectedList(1);
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The first tag stays marked while the choice is pending. If the card message is not blank, a
     * dialog asks first: confirming sets cardType to "2", hides the paper card section and marks
     * the second tag, and cancelling keeps the paper card. A blank message switches at once
     * without asking.
     */
    private void NoNeedHekaClick() {
        myTagSelecteAdapter.setSelectedList(0);
        if (!StringUtils.isBlank(etHeka.getText().toString().trim())) {
            new CloseHeKaDialog(this, closeHeKaDialog -> {
                if (closeHeKaDialog) {
                    cardType = "2";
                    llHekaZZ.setVisibility(View.GONE);
                    myTagSelecteAdapter.setSelectedList(1);

                } else {
                    myTagSelecteAdapter.setSelectedList(0);
                }
            }).show();
        } else {
            cardType = "2";
            llHekaZZ.setVisibility(View.GONE);
            myTagSelecteAdapter.setSelectedList(1);
        }
    }

    /**
     * Tag流适配器
     */
    private class MyTagSelecteAdapter extends TagAdapter<String> {

        public MyTagSelecteAdapter(List datas) {
            super(datas);
        }


        @Override
        public View getView(FlowLayout parent, int position, String s) {
            // Inflated without attaching to taglayout (false), because the flow layout adds the
            // returned view itself.
            TextView tv = (TextView) LayoutInflater.from(ChangeOrderActivity.this).inflate(R.layout.item_heka_tag, taglayout, false);
            tv.setText(s);
            return tv;
        }
    }

    /**
     * 设置页面内容
     */
    private void setContent() {
        // When the reply has no recipient, the address fields and addId keep their earlier values.
        if (changeOrderBean.getDatas().getConsignee() != null) {
            addId = changeOrderBean.getDatas().getConsignee().getAddressID() + "";
            tvName.setText(changeOrderBean.getDatas().getConsignee().getToName());
            tvPhone.setText(changeOrderBean.getDatas().getConsignee().getToMobile());
            // isGATCity chooses a format without the city part: "state area address". Other states
            // show "state city area address".
            if (ZxCityUtils.isGATCity(changeOrderBean.getDatas().getConsignee().getToState())) {
                tvAddress.setText(changeOrderBean.getDatas().getConsignee().getToState() + " " + changeOrderBean.getDatas().getConsignee().getToArea() + " " + changeOrderBean.getDatas().getConsignee().getToAddress());
            } else {
                tvAddress.setText(changeOrderBean.getDatas().getConsignee().getToState() +
                        " " + changeOrderBean.getDatas().getConsignee().getToCity() + " " + changeOrderBean.getDatas().getConsignee().getToArea()
                        + " " + changeOrderBean.getDatas().getConsignee().getToAddress());
            }
        }
        etBZ.setText(changeOrderBean.getDatas().getRemark());
        // setFilters replaces any earlier filters, so EmojiFilterMax with the server's
        // cardMsgCount becomes the message field's only filter.
        etHeka.setFilters(new InputFilter[]{new EmojiFilterMax(changeOrderBean.getDatas().getCardMsgCount())});
        // The server's message fills the field only when the field is blank. Android delivers
        // onActivityResult before onResume, so text just returned from the quick-message screen
        // survives the reload that onResume starts.
        if (StringUtils.isBlank(etHeka.getText().toString().trim())) {
            etHeka.setText(
                    !StringUtils.isBlank(changeOrderBean.getDatas().getCardMsg()) ? changeOrderBean.getDatas().getCardMsg() : "");
        }

        // The count is the untrimmed length; for example, 12 characters with a limit of 50 shows
        // "12/50".
        tvNum.setText(etHeka.getText().toString().length() + "/" + changeOrderBean.getDatas().getCardMsgCount());
        // A limit of 0 hides the whole message card section.
        if (changeOrderBean.getDatas().getCardMsgCount() == 0) {
            rlHeka.setVisibility(View.GONE);
        } else {
            rlHeka.setVisibility(View.VISIBLE);
        }
        initET(changeOrderBean.getDatas().getCardMsgCount());
        if (changeOrderBean.getDatas().isIsShowClassicMessage()) {
            tvQuick.setVisibility(View.VISIBLE);
        } else {
            tvQuick.setVisibility(View.GONE);
        }
        etBZ.setText(!StringUtils.isBlank(changeOrderBean.getDatas().getRemark()) ? changeOrderBean.getDatas().getRemark() : "");
        // The plaque list appears only when the reply has at least one entry, and the adapter also
        // receives orderId.
        if (changeOrderBean.getDatas().getOrderChocolate() != null && changeOrderBean.getDatas().getOrderChocolate().size() > 0) {
            rlBrand.setVisibility(View.VISIBLE);
            rvBrand.setAdapter(new ChocolateBrandListAdapter(ChangeOrderActivity.this, changeOrderBean.getDatas().getOrderChocolate(), orderId));
        } else {
            rlBrand.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the counter in step with typing; num is the limit captured when the watcher is added,
     * shown as "length/num".
     */
    private void initET(int num) {
        etHeka.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A failure while updating the counter is only printed, so typing is never
                // interrupted.
                try {
                    tvNum.setText(String.valueOf(s.length()) + "/" + num);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initIntent() {
        // Only the orderId extra is read; if it is missing, orderId stays "".
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getString("orderId") != null) {
                    orderId = getIntent().getExtras().getString("orderId");
                    return;
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the order every time the screen becomes visible, including on return from the
        // address list or the quick-message screen, so changes made there show up here.
        requestData();
    }

    /**
     * 获取数据
     */
    private void requestData() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_CHANGE_ORDER, RequestMethod.POST);
        request.add("orderId", orderId);
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    /**
     * 保存数据
     */
    private void requestSubmit() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_CHANGE_ORDER_SUBMIT, RequestMethod.POST);
        request.add("orderId", orderId);
        // cardType is "0" or "2", as set by the tag handlers.
        request.add("cardType", cardType);
        // Sends the trimmed message and remark; blank values are sent as empty strings and are not
        // checked here.
        request.add("cardMsg", etHeka.getText().toString().trim());
        request.add("remarks", etBZ.getText().toString().trim());
        request.add("chocolateBrandCode", orderId);
        request.add("chocolateBrandContent", orderId);
        // Request code 1 sends the reply to the save branch of httpListener.
        YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_address:
                AddressEventBean addressBean = new AddressEventBean();
                addressBean.setType("order");
                // Posted as a sticky event so that a subscriber registering later still receives
                // it; the same "order" type also travels in the bundle.
                EventBus.getDefault().postSticky(addressBean);
                Bundle bundle = new Bundle();
                bundle.putString("type", "order");
                bundle.putString("orderId", orderId);
                bundle.putString("addressid", addId);
                LogUtil.e("hehehehe", addId);
                startActivity(AddressListActivity.class, bundle, false);

                break;
            case R.id.tv_quick:
                Intent intent = new Intent(this, MessageCardQuickActivity.class);
                // "had" is true when the card message is not blank after trimming.
                intent.putExtra("had", !etHeka.getText().toString().trim().equals(""));
                // 0x58 must match the check in onActivityResult. The quick-message screen must
                // also return RESULT_QUICK as its result code.
                startActivityForResult(intent, 0x58);
                break;
            case R.id.tv_submit:
                requestSubmit();
                break;
        }
    }

    /**
     * 处理返回内容
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Request code 0 is the order load, and 1 is the submit.
            switch (what) {
                case 0:
                    LogUtil.e(getLocalClassName(), response.get());
                    changeOrderBean = JSON.parseObject(response.get(), new TypeReference<ChangeOrderBean>() {
                    });
                    changeOrderBean = JSON.parseObject(response.get(), new TypeReference<ChangeOrderBean>() {
                    });
                    // A reply counts as success only when status is the string "0" and dataStatus
                    // is 0; otherwise the server's errMsg is shown.
                    if ("0".equals(changeOrderBean.getStatus()) && changeOrderBean.getDataStatus() == 0) {
                        setContent();
                    } else {
                        MyToastView.MakeMyToast(ChangeOrderActivity.this, 2, changeOrderBean.getErrMsg());
                    }
                    break;
                case 1:
                    BaseContentBean baseContentBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                    });
                    // A null parse result is ignored without any toast.
                    if (baseContentBean != null) {
                        if ("0".equals(baseContentBean.getStatus()) && baseContentBean.getDataStatus() == 0) {
                            // Shows the server's success message and closes the screen.
                            MyToastView.MakeMyToast(ChangeOrderActivity.this, 1, baseContentBean.getDatas().getMessage());
                            finish();
                        } else {
                            MyToastView.MakeMyToast(ChangeOrderActivity.this, 2, baseContentBean.getErrMsg());
                        }
                    }
                    break;
            }
        }

        // A failed request shows nothing and leaves the screen unchanged.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code must be 0x58 and the result code RESULT_QUICK. Any other result,
        // including a cancel, leaves the message as it was.
        if (requestCode == 0x58 && resultCode == MessageCardQuickActivity.RESULT_QUICK) {
            // The extras and the "content" string are each checked for null, so a result without
            // content leaves the message unchanged.
            if (data != null && data.getExtras() != null) {
                if (data.getExtras().getString("content") != null) {
                    etHeka.setText("");
                    etHeka.setText(data.getExtras().getString("content"));
                }
            }
        }
    }

    private void initSwitchBt() {
    }
}
