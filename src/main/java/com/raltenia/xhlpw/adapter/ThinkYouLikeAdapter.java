/*
 * Binds recommended products to the shared goods row layout, adjusted for a grid: each row is
 * stretched to its cell's width and the add-to-cart label is hidden. A row shows image, name and ¥
 * price from the item fields of RecommendListBean, and a tap opens ProductDetailActivity with the
 * item code under itemCode. upData swaps in a new list and redraws.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.activity.ProductDetailActivity;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.ShopCarListBean;
import com.raltenia.xhlpw.utils.GlideApp;

import java.util.List;

/**
 * "You may like" grid of the empty cart; a tap opens the product.
 */
public class ThinkYouLikeAdapter extends RecyclerView.Adapter<ThinkYouLikeAdapter.GoodsHolder> {

    private Context context;
    private List<ShopCarListBean.DatasBean.RecommendListBean> mList;

    public ThinkYouLikeAdapter(Context context, List<ShopCarListBean.DatasBean.RecommendListBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void upData(List<ShopCarListBean.DatasBean.RecommendListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopcar_goods, parent, false);
        // inflate with the parent and false still creates layout params, so they can be changed
        // here; MATCH_PARENT makes the row fill its grid cell instead of keeping the layout's own
        // width.
        view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Done once per created view, so recycled rows keep the label hidden; this GoodsHolder has
        // no field for it.
        view.findViewById(R.id.tv_add_shopcar).setVisibility(View.GONE);
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder holder, int position) {
        ShopCarListBean.DatasBean.RecommendListBean bean = mList.get(position);
        GlideApp.with(context).load(bean.getItemImage()).into(holder.ivImg);
        holder.tvName.setText(bean.getItemName());
        holder.tvPrice.setText("¥" + bean.getItemPrice());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("itemCode", bean.getItemCode());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reads it.
        return mList == null ? 0 : mList.size();
    }

    public class GoodsHolder extends BaseViewHolder {
        private ImageView ivImg;
        private TextView tvName, tvPrice;

        public GoodsHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
