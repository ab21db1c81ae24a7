/*
 * Binds each city of the chosen province to one text row. convert sets the name and uses the first
 * colour when isStatus() is true and the second colour otherwise.
 */
package com.raltenia.xhlpw.views.areapickerview;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * City list of the address picker; the chosen one is shown in red.
 */
public class CityAdapter extends BaseQuickAdapter<AddressBean.CityBean, BaseViewHolder> {

    public CityAdapter(int layoutResId, List<AddressBean.CityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.CityBean item) {
        // The row layout's root view must be a TextView, or this cast throws.
        TextView textView = (TextView) helper.itemView;
        textView.setText(item.getText());
        textView.setTextColor(item.isStatus() ? Color.parseColor("#FF5E5B") : Color.parseColor("#232323"));
    }
}
