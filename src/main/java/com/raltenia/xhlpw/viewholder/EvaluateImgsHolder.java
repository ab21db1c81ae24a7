package com.raltenia.xhlpw.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one review image; the item layout is the ImageView itself.
 */
public class EvaluateImgsHolder extends RecyclerView.ViewHolder {
    public ImageView goodsImg;

    public EvaluateImgsHolder(View itemView) {
        super(itemView);
        goodsImg = (ImageView) itemView;
    }
}
