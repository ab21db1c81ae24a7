/*
 * Binds each area of a city to one text row. BaseQuickAdapter calls convert once for every row it
 * shows, and convert sets the area's name and picks one of two text colours from the area's status
 * flag.
 */
package com.raltenia.xhlpw.views.areapickerview;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Area list of the address picker; the chosen one is shown in red.
 */
public class AreaAdapter extends BaseQuickAdapter<AddressBean.CityBean.AreaBean, BaseViewHolder> {

    public AreaAdapter(int layoutResId, List<AddressBean.CityBean.AreaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.CityBean.AreaBean item) {
        // The row layout's root view must itself be a TextView, or this cast throws.
        TextView textView = (TextView) helper.itemView;
        textView.setText(item.getText());
        textView.setTextColor(item.isStatus() ? Color.parseColor("#FF5E5B") : Color.parseColor("#232323"));
    }
}
