/*
 * Minimal holder the adapters extend, keeping the inflated row in rootView so subclasses can reach
 * it directly.
 */
package com.raltenia.xhlpw.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }
}
