package com.raltenia.xhlpw.utils;

import android.app.Activity;
import android.content.Intent;

import com.raltenia.xhlpw.activity.AddressSendListActivity;
import com.raltenia.xhlpw.activity.ProductDetailActivity;

public class IntentUtils {

    /** Opens the product page of itemCode. */
    public static void DetailIntent(Activity activity, String itemCode, String type, String huapid) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra(ProductDetailActivity.PRODUCT_ITEMCODE, itemCode);
        intent.putExtra(ProductDetailActivity.PRODUCT_TYPE, type);
        intent.putExtra(ProductDetailActivity.PRODUCT_HUAPID, huapid);
        activity.startActivity(intent);
    }

    /** Opens the list of goods of this type that can be delivered, within the price range. */
    public static void ToAddressSendList(Activity activity, String type, String price) {
        Intent intent = new Intent(activity, AddressSendListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("price", price);
        activity.startActivity(intent);
    }
}
