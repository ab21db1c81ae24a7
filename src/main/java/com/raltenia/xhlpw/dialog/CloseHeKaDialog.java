/*
 * Shows a two-button confirmation from dialog_close_heka that neither the back key nor an outside
 * touch can close. Each button passes a fixed boolean to the listener given at construction and
 * then closes the dialog.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltenia.xhlpw.R;

public class CloseHeKaDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView tvCancle;
    private View view;
    private TextView tvSure;
    private int position;
    /**
     * Must be non-null, because both buttons call it directly.
     */
    private onCloseHeKaListener onCloseHeKaListener;

    public interface onCloseHeKaListener {
        void OnCloseHeKaClick(boolean status);
    }


    public CloseHeKaDialog(@NonNull Context context, CloseHeKaDialog.onCloseHeKaListener onCloseHeKaListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onCloseHeKaListener = onCloseHeKaListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_close_heka);
        tvCancle = findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        // With both flags off, the dialog closes only through its two buttons or a dismiss() from
        // the caller.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_cancle reports true and tv_sure reports false, so a caller reading the flag must
            // follow this mapping. In both cases the listener runs before dismiss.
            case R.id.tv_cancle:
                onCloseHeKaListener.OnCloseHeKaClick(true);
                dismiss();
                break;
            case R.id.tv_sure:
                onCloseHeKaListener.OnCloseHeKaClick(false);
                dismiss();
                break;
        }
    }

}
