/*
 * Confirm dialog for paying an order entirely with a gift card. The constructor stores the server
 * result and a listener. onCreate fills the shared common-tip layout with a title, with the server
 * message or a default prompt, and wires the two buttons. The confirm button calls the listener
 * and leaves the dialog open, while cancel dismisses it.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.bean.PayGiftCardResultBean;
import com.raltenia.xhlpw.utils.StringUtils;

/**
 * The gift card covers the whole order: confirming asks the listener to pay with the card only.
 * The caller closes the dialog once the payment succeeds.
 */
public class PayGiftCardDialog extends Dialog {

    private PayGiftCardResultBean bean;
    private OnGiftPayListener onGiftPayListener;

    public PayGiftCardDialog(Context context, PayGiftCardResultBean bean, OnGiftPayListener onGiftPayListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.bean = bean;
        this.onGiftPayListener = onGiftPayListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tip);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("礼品卡支付");
        tvTitle.setVisibility(View.VISIBLE);
        // getDatas() is dereferenced without a check, so the bean must carry datas by the time the
        // dialog is first shown; a blank message falls back to the default prompt on the next
        // line.
        String message = bean.getDatas().getMessage();
        ((TextView) findViewById(R.id.tv_content)).setText(StringUtils.isBlank(message) ? "礼品卡余额可支付本订单，确认使用礼品卡支付吗？" : message);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvSure.setText("确认支付");
        tvSure.setOnClickListener(v -> onGiftPayListener.OnGiftPayClick());
        // Cancel is the one button here that dismisses the dialog itself.
        findViewById(R.id.tv_cancle).setOnClickListener(v -> dismiss());
    }

    public interface OnGiftPayListener {
        void OnGiftPayClick();
    }
}
