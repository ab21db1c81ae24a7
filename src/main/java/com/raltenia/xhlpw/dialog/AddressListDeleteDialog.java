/*
 * Confirmation dialog for deleting one entry of an address list. It reuses the
 * dialog_address_delete layout. Cancel only closes the dialog. Sure passes back the row position
 * captured at construction and then closes it. Because the position is fixed per instance, each
 * row being deleted needs its own dialog.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.xhlpw.R;

/**
 * 地址列表删除dialog
 */
public class AddressListDeleteDialog extends Dialog implements View.OnClickListener {

    private Activity context;
    private View view;
    private TextView tvCancel;
    private TextView tvSure;
    private TextView tvContent;
    private OnDeleteListAddressListener onDeleteListAddressListener;

    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address_delete);
        initView();
    }


    /**
     * position is stored as given and is passed back unchanged. It is not checked against any list
     * here.
     */
    public AddressListDeleteDialog(Activity context, int position, OnDeleteListAddressListener onDeleteListAddressListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onDeleteListAddressListener = onDeleteListAddressListener;
        this.position = position;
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
                // The listener receives the stored position before the dialog is dismissed.
                onDeleteListAddressListener.OnDeleteListLister(position);
                dismiss();
                break;
        }
    }

    public interface OnDeleteListAddressListener {
        void OnDeleteListLister(int position);
    }
}
