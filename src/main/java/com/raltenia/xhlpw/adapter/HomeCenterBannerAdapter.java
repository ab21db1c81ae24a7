/*
 * Feeds product items to a banner carousel from the youth banner library. The list goes to the
 * BannerAdapter superclass, which calls onCreateHolder and onBindView for each page. Each page
 * shows the product picture through Glide, the name, the price and an optional sale label.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.bean.HomeBeanV1;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.RoundImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class HomeCenterBannerAdapter extends BannerAdapter<HomeBeanV1.DatasBean.Scene1Bean.CatesBean.ItsBean, HomeCenterBannerAdapter.BannerViewHolder> {

    private Context context;
    private ArrayList<HomeBeanV1.DatasBean.Scene1Bean.TitBean> mList;

    /**
     * The context is kept for Glide loading in onBindView; the list itself is held only by the
     * superclass.
     */
    public HomeCenterBannerAdapter(Context context, ArrayList<HomeBeanV1.DatasBean.Scene1Bean.CatesBean.ItsBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflation uses the parent's context rather than the stored one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_home_center, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeBeanV1.DatasBean.Scene1Bean.CatesBean.ItsBean data, int position, int size) {
        GlideApp.with(context)
                .load(data
                        .getPicUrl()).into(holder.ivGoods);
        holder.tvName.setText(data.getName());
        // Concatenating with an empty string makes setText receive a String whatever type getPrice
        // returns.
        holder.tvPrice.setText(""+data.getPrice());
        // A blank sale label hides the whole label container and clears the text. Recycled holders
        // could otherwise show an earlier page's label.
        if(StringUtils.isBlank(data.getSaleLabel())){
            holder.llRX.setVisibility(View.GONE);
            holder.tvLabel.setText("");
        }else{
            holder.llRX.setVisibility(View.VISIBLE);
            holder.tvLabel.setText(data.getSaleLabel());
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        RoundImageView ivGoods;
        TextView tvName;
        TextView tvPrice;
        LinearLayout llRX;
        TextView tvLabel;

        public BannerViewHolder(View view) {
            super(view);
            ivGoods = view.findViewById(R.id.iv_goods);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice=view.findViewById(R.id.tv_price);
            llRX=view.findViewById(R.id.ll_rx);
            tvLabel = view.findViewById(R.id.tv_label);
        }
    }
}
