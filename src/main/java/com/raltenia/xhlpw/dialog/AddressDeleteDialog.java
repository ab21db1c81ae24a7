/*
 * Shows a two-button confirmation built from dialog_address_delete. The cancel button only closes
 * the dialog. The sure button first calls the listener given to the constructor and then closes
 * the dialog. The callback takes no arguments, so the caller has to keep track of which address
 * the confirmation is about.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.xhlpw.R;

/**
 * 删除地址
 */
public class AddressDeleteDialog extends Dialog implements View.OnClickListener {

    private Activity context;
    private View view;
    private TextView tvCancel;
    private TextView tvSure;
    private TextView tvContent;
    private OnDeleteAddressListener onDeleteAddressListener;

    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address_delete);
        initView();
    }


    /**
     * Stores the listener that onClick calls. It has to be non-null by the time the sure button
     * can be tapped.
     */
    public AddressDeleteDialog(Activity context, OnDeleteAddressListener onDeleteAddressListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onDeleteAddressListener = onDeleteAddressListener;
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
                // The callback runs before dismiss, so the delete work starts while the dialog is
                // still showing and then the dialog closes.
                onDeleteAddressListener.OnDeleteLister();
                dismiss();
                break;
        }
    }

    public interface OnDeleteAddressListener {
        void OnDeleteLister();
    }
}
