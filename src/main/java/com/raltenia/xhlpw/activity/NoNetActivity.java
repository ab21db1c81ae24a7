/*
 * Screen with a back arrow and a retry button. Back always closes it. Retry closes it only when
 * isNetworkConnected reports a connection; otherwise the screen stays open and a warning toast
 * appears.
 */
package com.raltenia.xhlpw.activity;

import android.view.View;
import android.widget.TextView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.views.MyToastView;

/**
 * Shown instead of a screen that needs the network; retry closes it once the network is back.
 */
public class NoNetActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_no_net;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("网络异常");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_retry).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_retry:
                // The check runs again on every tap, so the screen stays until a tap finds the
                // network up.
                if (isNetworkConnected(this)) {
                    finish();
                } else {
                    MyToastView.MakeMyToast(this, 1, "网络未连接，请检查网络设置");
                }
                break;
        }
    }
}
