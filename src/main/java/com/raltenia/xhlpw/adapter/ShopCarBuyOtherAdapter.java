/*
 * Shows a rotating window of at most PAGE products from a longer list. start is the list index of
 * the first product shown, and each row reads index (start + position) modulo the list size.
 * upData(list) installs a new list and resets the window to the beginning, and upData() moves the
 * window forward. A row tap opens ProductDetailActivity with itemCode, and the add button passes
 * the product code to the AddShopCarListener.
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
import com.raltenia.xhlpw.interfaces.AddShopCarListener;
import com.raltenia.xhlpw.utils.GlideApp;

import java.util.List;

/**
 * "Buy also" products of the cart, shown PAGE at a time; upData() turns to the next batch. A tap
 * opens the product, the add button hands its code to the listener.
 */
public class ShopCarBuyOtherAdapter extends RecyclerView.Adapter<ShopCarBuyOtherAdapter.GoodsHolder> {

    private static final int PAGE = 3;
    private Context context;
    private List<ShopCarListBean.DatasBean.CartInfoBean.BuyOtherProductBean> mList;
    private AddShopCarListener addShopCarListener;
    /**
     * Index in mList of the first product shown; the modulo in upData() keeps it within 0 to
     * size-1.
     */
    private int start;

    public ShopCarBuyOtherAdapter(Context context, List<ShopCarListBean.DatasBean.CartInfoBean.BuyOtherProductBean> mList, AddShopCarListener addShopCarListener) {
        this.context = context;
        this.mList = mList;
        this.addShopCarListener = addShopCarListener;
    }

    public void upData(List<ShopCarListBean.DatasBean.CartInfoBean.BuyOtherProductBean> mList) {
        this.mList = mList;
        // A new list may be shorter than the old one, so the window restarts at 0 to keep start
        // inside it.
        start = 0;
        notifyDataSetChanged();
    }

    /**
     * Shows the next batch, wrapping round to the first.
     */
    public void upData() {
        if (mList != null && mList.size() > 0) {
            // With 7 products start goes 0, 3, 6, then (6+3)%7 = 2; with 2 products it goes
            // (0+3)%2 = 1. An empty or null list leaves start unchanged and avoids dividing by
            // zero.
            start = (start + PAGE) % mList.size();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcar_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder holder, int position) {
        // The modulo wraps the window past the end. For example, start 6 of 7 shows indexes 6, 0
        // and 1.
        ShopCarListBean.DatasBean.CartInfoBean.BuyOtherProductBean bean = mList.get((start + position) % mList.size());
        GlideApp.with(context).load(bean.getItemPic()).into(holder.ivImg);
        holder.tvName.setText(bean.getProductName());
        holder.tvPrice.setText("¥" + bean.getPrice());
        holder.tvAddShopCar.setOnClickListener(v -> addShopCarListener.addShopCarListener(bean.getProductCode()));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("itemCode", bean.getProductCode());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Never more than PAGE rows, so a short list does not repeat: 2 products show 2 rows, and
        // a null list shows none.
        return mList == null ? 0 : Math.min(PAGE, mList.size());
    }

    public class GoodsHolder extends BaseViewHolder {
        private ImageView ivImg;
        private TextView tvName, tvPrice, tvAddShopCar;

        public GoodsHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvAddShopCar = itemView.findViewById(R.id.tv_add_shopcar);
        }
    }
}
