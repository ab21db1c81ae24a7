/*
 * Abandon prompt tied to an Activity: tv_cancle closes the dialog and then finishes that Activity,
 * while tv_sure only closes the dialog and keeps the user on the page.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltenia.xhlpw.R;

/**
 * 放弃弹窗
 */
public class PayChoiceCancelDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private TextView tvCancel, tvSure, tvContent;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_paychoice_cancel);
        initView();
    }

    /**
     * Takes an Activity rather than a Context because tv_cancle calls finish on it.
     */
    public PayChoiceCancelDialog(@NonNull Activity context) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                // The dialog is dismissed first, so it is already gone when its Activity finishes.
                context.finish();
                break;
            case R.id.tv_sure:
                dismiss();
                break;
        }
    }
}
