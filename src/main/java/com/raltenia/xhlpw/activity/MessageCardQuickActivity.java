/*
 * Picks a greeting from a server list and returns it to the caller. initView shows an empty list,
 * then fills it when the one request (what 0) succeeds. A tapped item goes back as "content". When
 * the caller passes "had" as true, the text is routed through MessageCardReWriteDialog first, and
 * the content that dialog hands back is returned instead.
 */
package com.raltenia.xhlpw.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.adapter.QuickMessageAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.QuickMessageBean;
import com.raltenia.xhlpw.dialog.MessageCardReWriteDialog;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * Quick card messages. A tapped text goes back to the caller as "content" with result code 0x58;
 * when the caller already has a message ("had"), MessageCardReWriteDialog asks first.
 */
public class MessageCardQuickActivity extends BaseActivity implements QuickMessageAdapter.OnItemClickListener {
    /**
     * A custom result code, 0x58 or 88, rather than RESULT_OK; callers must compare against this
     * constant.
     */
    public static final int RESULT_QUICK = 0x58;
    private QuickMessageAdapter quickMessageAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_card_quick;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("贺卡祝福语");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView rvMessage = findViewById(R.id.rv_message);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; upData fills it when the reply arrives.
        quickMessageAdapter = new QuickMessageAdapter(this, null, this);
        rvMessage.setAdapter(quickMessageAdapter);
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_SEND_ORDER_WRITE_QUICK_MESSAGE, RequestMethod.POST);
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    @Override
    public void OnItemClick(String item) {
        // "had" defaults to false, so the text returns directly unless the caller sets it.
        if (getIntent().getBooleanExtra("had", false)) {
            // The dialog's `which` argument is ignored; only its content is returned.
            new MessageCardReWriteDialog(this, item, (which, content) -> backWith(content)).show();
        } else {
            backWith(item);
        }
    }

    private void backWith(String content) {
        // Both paths end here, so the result always carries "content" and the activity closes.
        setResult(RESULT_QUICK, new Intent().putExtra("content", content));
        finish();
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            QuickMessageBean bean = JSON.parseObject(response.get(), new TypeReference<QuickMessageBean>() {
            });
            if (bean != null && BeanUtils.checkStatus(bean.getStatus()) && BeanUtils.checkDataStatus(bean.getDataStatus())) {
                // Only a reply that passes both status checks replaces the list; a failed one
                // shows errMsg and keeps the list as it was.
                quickMessageAdapter.upData(bean.getDatas().getMessages());
            } else if (bean != null) {
                MyToastView.MakeMyToast(MessageCardQuickActivity.this, 2, bean.getErrMsg());
            }
        }

        // Network failures are ignored, leaving the list empty.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
