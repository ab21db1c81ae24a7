/*
 * Asks the user to confirm deleting a shopping-cart entry: tv_sure passes the stored position to
 * the listener and closes, while tv_cancle only closes. The position is fixed at construction, so
 * a caller deleting a different row needs a new dialog rather than a reused one.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltenia.xhlpw.R;

public class DeleteShopCarDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView tvCancle;
    private View view;
    private TextView tvSure;
    private int position;
    private OrderDeleteOnItemClickListener orderDeleteOnItemClickListener;

    public interface OrderDeleteOnItemClickListener {
        void OnDeleteClick(int position);
    }

    /**
     * Leaves position at its default of 0, so a confirm through this constructor reports index 0
     * to the listener.
     */
    public DeleteShopCarDialog(@NonNull Context context, OrderDeleteOnItemClickListener orderDeleteOnItemClickListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.orderDeleteOnItemClickListener = orderDeleteOnItemClickListener;
    }

    /**
     * position is handed back unchanged on confirm: a dialog built with 3 calls OnDeleteClick(3).
     * The dialog does not check the value against any list.
     */
    public DeleteShopCarDialog(@NonNull Context context, int position, OrderDeleteOnItemClickListener orderDeleteOnItemClickListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.position = position;
        this.orderDeleteOnItemClickListener = orderDeleteOnItemClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_shopcar);
        tvCancle = findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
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
                // The listener runs before dismiss, so its work happens while the dialog is still
                // showing.
                orderDeleteOnItemClickListener.OnDeleteClick(position);
                dismiss();
                break;
        }
    }
}
