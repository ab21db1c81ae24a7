/*
 * Click callback carrying the position, goods id and name, and an image view.
 */
package com.raltenia.xhlpw.interfaces;

import android.widget.ImageView;

public interface OnGoodsListInListener {

    void OnGoodsListInClick(int position, String goodsid, String goodsname, ImageView imageView);

}
