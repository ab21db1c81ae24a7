/*
 * Loads and saves the text printed on a chocolate plaque for one item. initView binds the views
 * and then calls initIntent, which needs an itemCode extra and takes an optional payType. With
 * both values set, requestData posts them using request code 0. The shared httpListener parses
 * that reply into qklCardBean and calls setContent, which fills the editor, its hint and a row of
 * suggested texts. Tapping save posts the trimmed text using request code 1. A successful save
 * shows the server's message and closes the screen.
 */
package com.raltenia.xhlpw.activity;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.BaseContentBean;
import com.raltenia.xhlpw.bean.QKLCardBean;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.EditTextWithClear;
import com.raltenia.xhlpw.utils.EmojiFilter;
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

public class CakeCardActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvSave;
    private ImageView ivBack;
    private TagFlowLayout tagFlowLayout;
    private EditText etContent;
    private String itemCode;
    /**
     * Defaults to an empty string, so both requests always carry a payType parameter even when the
     * intent has none.
     */
    private String payType = "";
    /**
     * Intent extra key under which callers pass the payment type.
     */
    public static final String PAY_TYPE = "payType";
    /**
     * Set only by the reply to request 0; setContent and the tag click listener read it, so they
     * work only after that reply has arrived.
     */
    private QKLCardBean qklCardBean;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_cake_card;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("巧克力牌");
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tagFlowLayout = findViewById(R.id.flow_layout);
        etContent = findViewById(R.id.et_content);
        tvSave = findViewById(R.id.tv_save);
        tvSave.setOnClickListener(this);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_phone_clear), etContent);
        initIntent();
    }

    private void initIntent() {
        // Each link of the chain is checked for null; if itemCode is missing, the screen shows a
        // toast and closes without sending any request.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("itemCode") != null) {
            itemCode = getIntent().getExtras().getString("itemCode");
            if (getIntent().getExtras().getString(PAY_TYPE) != null) {
                payType = getIntent().getExtras().getString(PAY_TYPE);
            }
            LogUtil.e("ORDER_IDORDER_ID",getIntent().getExtras().getString("orderId"));
            requestData();
        } else {
            MyToastView.MakeMyToast(this, 2, "为获取到有效商品编号");
            finish();
        }
    }

    private void requestData() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_QKL_CARD, RequestMethod.POST);
        request.add("itemCode", itemCode);
        request.add("payType", payType);
        // Request code 0 sends the reply to case 0 of httpListener, which fills the screen.
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    private void saveData() {
        String content = etContent.getText().toString().trim();
        // Blank is checked after trimming, so input of only spaces shows the warning toast and
        // sends nothing.
        if (StringUtils.isBlank(content)) {
            MyToastView.MakeMyToast(this, 1, "请填写巧克力牌");
        } else {
            Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_QKL_CARD_SAVE, RequestMethod.POST);
            request.add("itemCode", itemCode);
            request.add("payType", payType);
            request.add("chocolateBrandContent", etContent.getText().toString().trim());
            // Request code 1 sends the reply to the save branch of httpListener.
            YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
        }

    }

    private void setContent() {
        // setFilters replaces any filters already on the field, so EmojiFilter becomes its only
        // input filter.
        etContent.setFilters(new InputFilter[]{new EmojiFilter()});
        // A null or blank saved text becomes an empty field instead of the literal value.
        etContent.setText(StringUtils.isBlank(qklCardBean.getDatas().getChocolateBrandContent()) ? "" : qklCardBean.getDatas().getChocolateBrandContent());
        // Puts the cursor after the last character so typing continues the loaded text.
        etContent.setSelection(etContent.getText().toString().length());
        // The limit appears only in the hint. For example, a maximum of 20 reads "...20个字以内";
        // nothing here enforces it.
        etContent.setHint("请输入巧克力牌内容，" + qklCardBean.getDatas().getMaxChocolateBrandNum() + "个字以内");
        // Each tag's text is taken by position from the bean's recommendTips, the same list handed
        // to the adapter.
        TagAdapter tagAdapter = new TagAdapter(qklCardBean.getDatas().getRecommendTips()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(CakeCardActivity.this).inflate(R.layout.item_qkl_card, tagFlowLayout, false);
                tv.setText(qklCardBean.getDatas().getRecommendTips().get(position));
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        // Tapping a suggestion replaces the whole text instead of appending, and returning true
        // marks the click as handled.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            etContent.setText(qklCardBean.getDatas().getRecommendTips().get(position));
            etContent.setSelection(etContent.getText().toString().length());
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                saveData();
                break;
        }
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    qklCardBean = JSON.parseObject(response.get(), new TypeReference<QKLCardBean>() {
                    });
                    // A reply counts as success only when status is the string "0" and dataStatus
                    // is 0; otherwise the server's errMsg is shown.
                    if ("0".equals(qklCardBean.getStatus()) && qklCardBean.getDataStatus() == 0) {
                        setContent();
                    } else {
                        MyToastView.MakeMyToast(CakeCardActivity.this, 2, qklCardBean.getErrMsg());
                    }
                    break;
                case 1:
                    BaseContentBean baseContentBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                    });
                    if ("0".equals(baseContentBean.getStatus()) && baseContentBean.getDataStatus() == 0) {
                        // On success the server's message is shown and the screen closes,
                        // returning to the caller.
                        MyToastView.MakeMyToast(CakeCardActivity.this, 0, baseContentBean.getDatas().getMessage());
                        finish();
                    } else {
                        MyToastView.MakeMyToast(CakeCardActivity.this, 0, baseContentBean.getErrMsg());
                    }
                    break;
            }
        }

        // A failed request shows nothing and leaves the screen as it is.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
