/*
 * Click callback with the same arguments as OnGoodsListInListener, under another method name.
 */
package com.raltenia.xhlpw.interfaces;

import android.widget.ImageView;

public interface OnGoodsListListener {

    void onGoodsListClick(int position, String goodsid, String goodsname, ImageView imageView);

}
