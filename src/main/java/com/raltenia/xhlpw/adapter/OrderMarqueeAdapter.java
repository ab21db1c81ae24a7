/*
 * Fills each marquee row by appending the data string to a fixed label in tv_name and to another
 * in tv_status. For example, the data "A" gives tv_status the text "今日配送A".
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.widget.TextView;

import com.raltenia.xhlpw.R;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class OrderMarqueeAdapter extends CommonAdapter<String> {

    public OrderMarqueeAdapter(Context context, List<String> mDatas) {
        super(context, R.layout.item_order_marquee, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, String data, int position) {
        ((TextView) holder.getView(R.id.tv_name)).setText("[鲜花]" + "我只钟情你  等2件"+data);
        ((TextView) holder.getView(R.id.tv_status)).setText("今日配送"+data);
    }
}
