/*
 * Shows goods entries with a title, a price, an image loaded by Glide and a row of promotion tags
 * in a TagFlowLayout. The title is held to one line when promotion tags exist and to two lines
 * otherwise, so the title and the tag row share the space. The backing list is swapped through
 * upData. A tap on the row reports the position to the OnItemClick callback.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.AddressSendListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class AddressSendListAdapter extends RecyclerView.Adapter<AddressSendListAdapter.GoodsListViewHolder> {
    private Context context;
    private List<AddressSendListBean.DatasBean.ItemListBean> mList;
    private OnItemClick onItemClick;

    public void upData(List<AddressSendListBean.DatasBean.ItemListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AddressSendListAdapter(Context context, List<AddressSendListBean.DatasBean.ItemListBean> mList, OnItemClick onItemClick) {
        this.context = context;
        this.mList = mList;
        this.onItemClick = onItemClick;
    }

    @Override
    public GoodsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false);
        return new GoodsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GoodsListViewHolder holder, final int positon) {
        // A non-null promo list with at least one entry cuts the title to one line; a null or
        // empty list allows two lines.
        if (mList.get(positon).getNowPromo() != null && mList.get(positon).getNowPromo().size() >= 1 && !mList.get(positon).getNowPromo().equals("")) {
            holder.tvTitle.setMaxLines(1);
        } else {
            holder.tvTitle.setMaxLines(2);
        }

        // A new TagAdapter is set on every bind so the tags match the current item. Each tag
        // inflates item_good_list_goods_tab and takes its text from the promo entry at the tag's
        // own index, while the outer positon picks the goods item.
        holder.tagFlowLayout.setAdapter(new TagAdapter(mList.get(positon).getNowPromo()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_good_list_goods_tab, holder.tagFlowLayout, false);
                tv.setText(mList.get(positon).getNowPromo().get(position));
                return tv;
            }
        });
        // The introduction follows a middle dot only when it is non-null: name "Cake" with
        // introduction "Fresh" shows "Cake · Fresh".
        if (mList.get(positon).getIntroduction() != null) {
            holder.tvTitle.setText(mList.get(positon).getName() + " · " + mList.get(positon).getIntroduction());
        } else {
            holder.tvTitle.setText(mList.get(positon).getName());
        }
        // The price is prefixed with the yuan sign and otherwise printed exactly as getPrice
        // returns it.
        holder.tvPrice.setText("¥" + mList.get(positon).getPrice());
        // The image load is skipped when no context was given, and the view then keeps whatever
        // image it already had.
        if (context != null) {
            Glide.with(context).load(mList.get(positon).getImage()).into(holder.img);
        }

        // The click reports the position captured when this row was bound.
        holder.rootView.setOnClickListener(v -> {
            onItemClick.OnItemClick(positon);
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    public class GoodsListViewHolder extends BaseViewHolder {
        public TextView tvTitle;
        public TextView tvPrice;
        public ImageView img;
        public TagFlowLayout tagFlowLayout;


        public GoodsListViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            img = (ImageView) itemView.findViewById(R.id.img);
            tagFlowLayout = itemView.findViewById(R.id.flow_layout);
        }
    }

    /**
     * Callback for row taps; it receives the adapter position of the tapped goods item.
     */
    public interface OnItemClick {
        void OnItemClick(int positon);
    }
}
