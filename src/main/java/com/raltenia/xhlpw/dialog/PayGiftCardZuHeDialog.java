/*
 * Combined-payment dialog for when the gift card cannot cover the order. onCreate builds the text
 * from the server message, or a default, followed by the amount still due. Each payment button
 * passes a channel key to the listener without dismissing, and cancel is the one button that
 * closes the dialog here.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.bean.PayGiftCardResultBean;
import com.raltenia.xhlpw.utils.StringUtils;

/**
 * The gift card balance is short: the rest (RepayMoney) is paid by Alipay ("ali") or WeChat ("wx").
 */
public class PayGiftCardZuHeDialog extends Dialog {

    private PayGiftCardResultBean bean;
    private OnGiftPayZuHeListener onGiftPayZuHeListener;

    public PayGiftCardZuHeDialog(Context context, PayGiftCardResultBean bean, OnGiftPayZuHeListener onGiftPayZuHeListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.bean = bean;
        this.onGiftPayZuHeListener = onGiftPayZuHeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_gift_zuhe);
        // The content is two lines. For example, a blank message and a RepayMoney of 12.5 show the
        // default shortfall text, then a newline, then the amount still due with a yuan sign,
        // 12.5.
        String message = bean.getDatas().getMessage();
        ((TextView) findViewById(R.id.tv_content)).setText((StringUtils.isBlank(message) ? "礼品卡余额不足" : message)
                + "\n还需支付 ¥" + bean.getDatas().getRepayMoney());
        // Only the key string is passed; the caller decides how to charge the remainder and when
        // to close this dialog.
        findViewById(R.id.tv_ali).setOnClickListener(v -> onGiftPayZuHeListener.OnGiftPayZuHeClick("ali"));
        findViewById(R.id.tv_wx).setOnClickListener(v -> onGiftPayZuHeListener.OnGiftPayZuHeClick("wx"));
        findViewById(R.id.tv_cancle).setOnClickListener(v -> dismiss());
    }

    public interface OnGiftPayZuHeListener {
        void OnGiftPayZuHeClick(String phoneOrAli);
    }
}
