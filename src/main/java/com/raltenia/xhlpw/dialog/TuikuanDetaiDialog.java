/*
 * Static notice about a refund that is being processed, shown on the shared common-tip layout.
 * onCreate sets a refund-detail title and a fixed two-line message, hides cancel, and turns
 * confirm into an acknowledgement that dismisses. No listener is involved.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.xhlpw.R;

/**
 * Explains a refund that is in progress; one button closes it.
 */
public class TuikuanDetaiDialog extends Dialog {

    public TuikuanDetaiDialog(Context context) {
        super(context, R.style.MyCommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tip);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("退款详情");
        tvTitle.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_content)).setText("您的退款申请已提交，正在处理中。\n退款审核通过后将按原支付方式退回，请耐心等待。");
        // Hiding cancel leaves a single button, so acknowledging is the only way to close the
        // dialog from inside the layout.
        findViewById(R.id.tv_cancle).setVisibility(View.GONE);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvSure.setText("我知道了");
        tvSure.setOnClickListener(v -> dismiss());
    }
}
