package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;

import com.raltenia.xhlpw.R;

/**
 * Cart sheet of the product detail screen, which only closes it when a cart submit is announced.
 */
public class ShopCarListDialog extends Dialog {

    public ShopCarListDialog(Context context) {
        super(context, R.style.Theme_dialog_bottom);
    }
}
