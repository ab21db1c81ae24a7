/*
 * Builds on BaseActivity, whose onCreate sets the layout and reads the extras before initView runs
 * here. The back icon and the system back both go through onBackPressed, so page history is popped
 * before the screen closes.
 */
package com.raltenia.xhlpw.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.utils.StringUtils;

/**
 * Shows the page given in the "url" extra; the title bar shows the page title. Back steps back
 * through the page history, then closes the screen.
 */
public class BaseWebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        // No extras or a blank url leaves the view empty rather than loading anything.
        String url = bundle == null ? null : bundle.getString("url");
        if (!StringUtils.isBlank(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
