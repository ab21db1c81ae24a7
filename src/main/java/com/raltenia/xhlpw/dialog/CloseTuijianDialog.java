/*
 * Confirmation dialog from dialog_close_tuijian in which only tv_cancle carries an action: it
 * closes the dialog and then notifies the listener, while tv_sure just closes it. The cancel flags
 * are left unchanged, so the dialog's defaults and style decide whether back or an outside touch
 * close it, and such a close runs no callback.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltenia.xhlpw.R;

public class CloseTuijianDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView tvCancle;
    private TextView tvSure;
    private TextView tvTitle;
    private TextView tvContent;
    private View view;
    private String position;
    private CouponItemClickListener couponItemClickListener;

    public interface CouponItemClickListener {
        void OnCouponClick();
    }

    /**
     * The listener must be non-null whenever tv_cancle can be pressed, since that button calls it
     * unconditionally.
     */
    public CloseTuijianDialog(@NonNull Context context, CouponItemClickListener couponItemClickListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.couponItemClickListener = couponItemClickListener;
    }

    public CloseTuijianDialog(@NonNull Context context, String position, CouponItemClickListener couponItemClickListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.position = position;
        this.couponItemClickListener = couponItemClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_close_tuijian);
        tvCancle = findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                // dismiss runs before the callback, so the listener sees the dialog already
                // closing and can open another screen or dialog straight away.
                dismiss();
                couponItemClickListener.OnCouponClick();
                break;
            case R.id.tv_sure:
                // tv_sure only closes the dialog, and the listener is not told.
                dismiss();
                break;
        }
    }
}
