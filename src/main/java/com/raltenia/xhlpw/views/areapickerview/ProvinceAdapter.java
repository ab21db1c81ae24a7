/*
 * Binds each province to one text row for the first level of the picker. convert sets its name and
 * takes the first colour only while its status flag is set.
 */
package com.raltenia.xhlpw.views.areapickerview;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Province list of the address picker; the chosen one is shown in red.
 */
public class ProvinceAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public ProvinceAdapter(int layoutResId, List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        // The row layout's root view must be a TextView, or this cast throws.
        TextView textView = (TextView) helper.itemView;
        textView.setText(item.getText());
        textView.setTextColor(item.isStatus() ? Color.parseColor("#FF5E5B") : Color.parseColor("#232323"));
    }
}
