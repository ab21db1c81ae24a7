/*
 * Two-button prompt about the buyer's mobile number. It cannot be closed by tapping outside or by
 * the back key. Cancel only dismisses the dialog. Sure reports type 2 to the listener and then
 * dismisses it.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.xhlpw.R;

/**
 * desc : 手机号点击
 */
public class BuyerMobileSureDialog extends Dialog implements View.OnClickListener {

    private Activity context;
    private OnMobileSureListener onMobileSureListener;
    private TextView tvCancel;
    private TextView tvSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buyer_mobile_sure);
        initView();
    }


    public BuyerMobileSureDialog(Activity context, OnMobileSureListener onMobileSureListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onMobileSureListener = onMobileSureListener;
    }

    private void initView() {
        // Together with setCancelable(false), this leaves the two buttons as the only way to close
        // the dialog.
        setCanceledOnTouchOutside(false); //不允许点击屏幕关闭
        setCancelable(false);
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
                // The fixed value 2 is the only type this dialog ever reports. The listener is
                // called before dismiss.
                onMobileSureListener.onMobileSureClick(2);
                dismiss();
                break;
        }
    }

    public interface OnMobileSureListener {
        void onMobileSureClick(int type);
    }
}
