/*
 * Shows a list of cart entries as rows, each with a picture loaded through GlideApp and a name
 * line prefixed by the entry's bracketed class1 value; OutSendListDialog fills its list with it.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.AddressListSelecte2Bean;
import com.raltenia.xhlpw.utils.GlideApp;

import java.util.List;

public class OutSendAdapter  extends RecyclerView.Adapter<OutSendAdapter.OutSendHolder> {
    private Context context;
    /**
     * Held by reference and read on every bind and count, so it must be non-null, and the owner
     * must call a notify method for changes to show.
     */
    private List<AddressListSelecte2Bean.DatasBean.CurrentCartBean> beans;

    public OutSendAdapter(Context context, List<AddressListSelecte2Bean.DatasBean.CurrentCartBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public OutSendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_out_send,parent,false);
        return new OutSendHolder(view);
    }

    @Override
    public void onBindViewHolder(OutSendHolder holder, final int position) {
        GlideApp.with(context).load(beans.get(position).getItemPic()).into(holder.ivGoods);
        // Builds text such as "[A]Milk" from class1 "A" and item name "Milk"; by Java string
        // concatenation a null part shows as "null".
        holder.tvName.setText("["+beans.get(position).getClass1()+"]"+ beans.get(position).getItemName());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id does not follow an entry when the list is
        // reordered.
        return position;
    }

    public class OutSendHolder extends BaseViewHolder{
        public TextView tvName;
        public ImageView ivGoods;

        public OutSendHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivGoods = (ImageView) view.findViewById(R.id.iv_goods);
        }
    }
}
