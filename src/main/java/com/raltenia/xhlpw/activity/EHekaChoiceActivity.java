/*
 * Lets the user pick an e-card picture from a horizontal strip, fill in recipient, message and
 * sender, and post the card. initView binds the views and requests the card data with request code
 * 0. The shared httpListener parses that data into eHekaChoiceBean, and setContent builds the
 * strip, applies the selected picture and prefills the text fields. Tapping a strip item calls
 * setPicture, which moves the single selection flag and rebinds the submit button to that
 * position. A manual submit uses code 1 and finishes after a successful save, while the save made
 * on leaving uses code 2 and finishes on any response.
 */
package com.raltenia.xhlpw.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.adapter.EHekaChoiceTabAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.BaseContentBean;
import com.raltenia.xhlpw.bean.EHekaChoiceBean;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class EHekaChoiceActivity extends BaseActivity implements EHekaChoiceTabAdapter.OnItemClickListener, View.OnClickListener {

    private RelativeLayout back;
    private TextView tvTitle;
    private EHekaChoiceTabAdapter eHekaChoiceTabAdapter;
    private RecyclerView rvChoice;
    private ImageView ivHead;
    private RelativeLayout rlBG;
    /**
     * Sender, recipient and card text; their trimmed contents are what submitData posts and what
     * canSubmit checks.
     */
    private EditText etBy, etTo, etContent;
    private TextView tvSubmit;
    /**
     * Last parsed list response, null until the first list response parses; the isSelect flags of
     * its ECardPic entries are the selection state that setPicture, setContent and outActivity
     * read.
     */
    private EHekaChoiceBean eHekaChoiceBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_e_heka_choice;
    }

    @Override
    protected void initView() {
        super.initView();
        // Configures the system bars (hidden, dark font) and keyboard handling for this screen
        // before the views are looked up.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.1f)
                .keyboardMode(512)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        ivHead = findViewById(R.id.iv_head);
        rvChoice = findViewById(R.id.rv_choice);
        rlBG = findViewById(R.id.rl_bg);
        etBy = findViewById(R.id.et_by);
        etTo = findViewById(R.id.et_to);
        etContent = findViewById(R.id.et_content);
        tvSubmit = findViewById(R.id.tv_submit);
        // The recycler is set up before the request is sent, so the strip is ready when setContent
        // attaches the adapter.
        initRecycler();
        RequestData();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvChoice.setLayoutManager(layoutManager);
        rvChoice.setHasFixedSize(true);
        rvChoice.setNestedScrollingEnabled(false);
    }

    private void RequestData() {
        // Request code 0 marks the list response in httpListener; no parameters are added.
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_CART_INFO_LIST, RequestMethod.POST);
        YUCallServer.getRequestInstantce();
        YUCallServer.add(EHekaChoiceActivity.this, 0, request, httpListener, false, true);
    }

    /**
     * position indexes ECardPic and picks the backgroundPicture sent; tag becomes the request
     * code, 1 from the submit button and 2 from outActivity, and it decides how httpListener
     * reacts.
     */
    private void submitData(int position, int tag) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_CART_INFO_SUBMIT, RequestMethod.POST);
        request.add("fromName", etBy.getText().toString().trim());
        request.add("toName", etTo.getText().toString().trim());
        request.add("cardContent", etContent.getText().toString().trim());
        // The chosen picture's gif URL is posted as the background; this needs eHekaChoiceBean
        // loaded, which holds because setPicture is only reached after a load and outActivity
        // checks for null first.
        request.add("backgroundPicture", eHekaChoiceBean.getDatas().getECardPic().get(position).getGifPic());
        YUCallServer.getRequestInstantce();
        YUCallServer.add(EHekaChoiceActivity.this, tag, request, httpListener, false, true);
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        eHekaChoiceBean = JSON.parseObject(response.get(), new TypeReference<EHekaChoiceBean>() {
                        });
                        if (eHekaChoiceBean != null) {
                            // Status "0" and dataStatus 0 are both needed to fill the screen; any
                            // other status shows errMsg, while status "0" with another dataStatus
                            // changes nothing.
                            if ("0".equals(eHekaChoiceBean.getStatus())) {
                                if (eHekaChoiceBean.getDataStatus() == 0) {
                                    setContent();
                                }
                            } else {
                                MyToastView.MakeMyToast(EHekaChoiceActivity.this, 2, eHekaChoiceBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 1:
                    if (!StringUtils.isBlank(response.get())) {
                        BaseContentBean baseContentBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (baseContentBean != null) {
                            // A save only closes the screen when both flags are 0; a nonzero
                            // dataStatus shows the message from datas and keeps the user here to
                            // try again.
                            if ("0".equals(baseContentBean.getStatus())) {
                                if (baseContentBean.getDataStatus() == 0) {
                                    finish();
                                } else {
                                    MyToastView.MakeMyToast(EHekaChoiceActivity.this, 2, baseContentBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(EHekaChoiceActivity.this, 2, baseContentBean.getErrMsg());
                            }
                        }
                    }
                    break;
                // The exit save closes the screen whatever the body says, so leaving does not
                // depend on the server's answer.
                case 2:
                    finish();
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only the exit save finishes on failure; a failed list load or manual submit leaves
            // the screen open with no message from here.
            if (what == 2) {
                finish();
            }
        }
    };

    private void setContent() {
        // 图片色卡
        if (eHekaChoiceTabAdapter == null) {
            // The activity is passed both as context and as click listener, so strip taps arrive
            // in OnItemClick.
            eHekaChoiceTabAdapter = new EHekaChoiceTabAdapter(EHekaChoiceActivity.this, eHekaChoiceBean.getDatas().getECardPic(), EHekaChoiceActivity.this);
            rvChoice.setAdapter(eHekaChoiceTabAdapter);
        } else {
            eHekaChoiceTabAdapter.notifyDataSetChanged();
        }
        if (!hasDefalut()) { // 如果没有默认选中的话，设置为第0个
            setPicture(0);
        }
        // Reapplies the flagged picture; after setPicture(0) above, item 0 is flagged, so a list
        // with no server default applies item 0 twice, while a server default at index 3 is
        // applied once, here.
        for (int i = 0; i < eHekaChoiceBean.getDatas().getECardPic().size(); i++) {
            if (eHekaChoiceBean.getDatas().getECardPic().get(i).isIsSelect()) {
                setPicture(i);
                eHekaChoiceTabAdapter.notifyDataSetChanged();
            }
        }
        // Each field is overwritten only when the server value is non-blank, so a blank value
        // keeps whatever is already in the field.
        if (!StringUtils.isBlank(eHekaChoiceBean.getDatas().getECardInfo().getToName())) {
            etTo.setText(eHekaChoiceBean.getDatas().getECardInfo().getToName());
        }
        if (!StringUtils.isBlank(eHekaChoiceBean.getDatas().getECardInfo().getCardContent())) {
            etContent.setText(eHekaChoiceBean.getDatas().getECardInfo().getCardContent());
        }
        if (!StringUtils.isBlank(eHekaChoiceBean.getDatas().getECardInfo().getFromName())) {
            etBy.setText(eHekaChoiceBean.getDatas().getECardInfo().getFromName());
        }
    }

    /**
     * 是否有默认
     */
    private boolean hasDefalut() {
        // Linear scan that returns on the first flagged picture; false for an empty list or when
        // none is flagged.
        for (int i = 0; i < eHekaChoiceBean.getDatas().getECardPic().size(); i++) {
            if (eHekaChoiceBean.getDatas().getECardPic().get(i).isIsSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置背景图层和头图
     */
    private void setPicture(int position) {
        GlideApp.with(this).load(eHekaChoiceBean.getDatas().getECardPic().get(position).getGifPic()).into(ivHead);
        // backgroundColor must be hex without the leading '#', e.g. "FFEEDD" becomes "#FFEEDD";
        // Color.parseColor throws IllegalArgumentException on anything it cannot parse.
        rlBG.setBackgroundColor(Color.parseColor("#" + eHekaChoiceBean.getDatas().getECardPic().get(position).getBackgroundColor()));
        // Clearing every flag before setting one leaves exactly one picture selected, which
        // outActivity relies on when it submits the first flagged index.
        for (int i = 0; i < eHekaChoiceBean.getDatas().getECardPic().size(); i++) {
            eHekaChoiceBean.getDatas().getECardPic().get(i).setIsSelect(false);
        }
        eHekaChoiceBean.getDatas().getECardPic().get(position).setIsSelect(true);
        // The listener is replaced on every call and captures position, so a press submits the
        // most recently chosen picture with code 1.
        tvSubmit.setOnClickListener(view -> {
            LogUtil.e(getLocalClassName(), position + "");
            if (canSubmit()) {
                submitData(position, 1);
            }
        });
        eHekaChoiceTabAdapter.notifyDataSetChanged();
    }

    /**
     * 判断是否可以提交
     */
    private boolean canSubmit() {
        // Checks run recipient, content, sender in that order; only the first blank field is
        // reported.
        if (StringUtils.isBlank(etTo.getText().toString().trim())) {
            MyToastView.MakeMyToast(EHekaChoiceActivity.this, 1, "请填写TA的名字");
            return false;
        } else if (StringUtils.isBlank(etContent.getText().toString().trim())) {
            MyToastView.MakeMyToast(EHekaChoiceActivity.this, 1, "请填写贺卡内容");
            return false;
        } else if (StringUtils.isBlank(etBy.getText().toString().trim())) {
            MyToastView.MakeMyToast(EHekaChoiceActivity.this, 1, "请填写你的名字");
            return false;
        }
        return true;
    }

    @Override
    public void OnItemClick(int position) {
        // A strip tap only changes the selection and the visuals; nothing is sent until submit or
        // leaving.
        setPicture(position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                outActivity();
                break;
        }
    }

    /**
     * 出去自动保存当前样式
     */
    private void outActivity() {
        // The exit save is attempted only after a list load with dataStatus 0 and a flagged
        // picture; otherwise the screen closes at once.
        if (eHekaChoiceBean != null && eHekaChoiceBean.getDataStatus() == 0) {
            for (int i = 0; i < eHekaChoiceBean.getDatas().getECardPic().size(); i++) {
                if (eHekaChoiceBean.getDatas().getECardPic().get(i).isIsSelect()) {
                    // return skips the finish below, because the listener finishes for request
                    // code 2 on success or failure.
                    submitData(i, 2);
                    return;
                }
            }
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true for every back event stops the default back handling, so
                // outActivity alone decides; only ACTION_DOWN triggers it.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    outActivity();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
