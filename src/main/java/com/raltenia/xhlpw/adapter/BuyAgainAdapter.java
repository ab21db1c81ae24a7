/*
 * Shows one product image per CannotBuyBean entry it is given, each item_buy_again row loading the
 * bean's image URL through GlideApp. The list is fixed at construction, and there is no update
 * method or click handling.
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
import com.raltenia.xhlpw.bean.BuyAgainBean;
import com.raltenia.xhlpw.utils.GlideApp;

import java.util.List;

public class BuyAgainAdapter extends RecyclerView.Adapter<BuyAgainAdapter.AboutUsHolder> {
    private Context context;
    private List<BuyAgainBean.DatasBean.CannotBuyBean> beans;

    public BuyAgainAdapter(Context context,List<BuyAgainBean.DatasBean.CannotBuyBean> cateBeans){
        this.context=context;
        this.beans=cateBeans;
    }

    @Override
    public AboutUsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_buy_again, parent,false);
        return new AboutUsHolder(view);
    }

    @Override
    public void onBindViewHolder(AboutUsHolder holder, int position) {
        // The load is bound to the adapter's context, so the image request follows that context's
        // lifecycle.
        GlideApp.with(context).load(beans.get(position).getItemImageUrl()).into(holder.ivGoods);
    }

    @Override
    public int getItemCount() {
        // Returns the list size directly, so the list passed to the constructor must be non-null.
        return beans.size();
    }

    @Override
    public long getItemId(int pisition) {
        // Item ids are simply positions.
        return pisition;
    }

    public class AboutUsHolder extends BaseViewHolder {
        public TextView tvContent;
        public ImageView ivGoods;

        public AboutUsHolder(View itemView) {
            super(itemView);
            ivGoods=itemView.findViewById(R.id.iv_goods);
        }

    }
}
