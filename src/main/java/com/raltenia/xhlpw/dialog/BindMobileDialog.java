/*
 * Prompt asking the user to bind a mobile number. Cancel closes the dialog. Sure starts
 * BindMobileActivity from the stored context and then closes the dialog. No result is passed back
 * to the caller.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.activity.BindMobileActivity;

/**
 * desc : 绑定手机号提示
 */
public class BindMobileDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View view;
    private TextView tvCancel;
    private TextView tvSure;
    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_phone);
        initView();
    }


    public BindMobileDialog(Context context) {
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
                break;
            case R.id.tv_sure:
                // The activity is launched with the context given to the constructor, before the
                // dialog is dismissed.
                Intent intent = new Intent(context, BindMobileActivity.class);
                context.startActivity(intent);

                dismiss();
                break;
        }
    }
}
