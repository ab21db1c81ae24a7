/*
 * Binds the hot-product list to item_shopcar_goods rows showing a picture, the name and a price
 * with a ¥ prefix. A row tap opens ProductDetailActivity with the product code under itemCode, and
 * the add label passes the same code to the AddShopCarListener. upData replaces the list and
 * redraws all rows; a null list shows nothing.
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
 * Hot products under the cart. A tap opens the product, the add button hands its code to the
 * listener.
 */
public class ShopCarHotAdapter extends RecyclerView.Adapter<ShopCarHotAdapter.GoodsHolder> {

    private Context context;
    private List<ShopCarListBean.DatasBean.CartInfoBean.HotProductBean> mList;
    private AddShopCarListener addShopCarListener;

    public ShopCarHotAdapter(Context context, List<ShopCarListBean.DatasBean.CartInfoBean.HotProductBean> mList, AddShopCarListener addShopCarListener) {
        this.context = context;
        this.mList = mList;
        this.addShopCarListener = addShopCarListener;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear only after another
     * notify.
     */
    public void upData(List<ShopCarListBean.DatasBean.CartInfoBean.HotProductBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcar_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder holder, int position) {
        ShopCarListBean.DatasBean.CartInfoBean.HotProductBean bean = mList.get(position);
        GlideApp.with(context).load(bean.getItemPic()).into(holder.ivImg);
        holder.tvName.setText(bean.getProductName());
        holder.tvPrice.setText("¥" + bean.getPrice());
        // Adding is left to the listener: this adapter neither changes its list nor posts any
        // event.
        holder.tvAddShopCar.setOnClickListener(v -> addShopCarListener.addShopCarListener(bean.getProductCode()));
        // The bean is captured at each bind, so a recycled row opens the product it currently
        // shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("itemCode", bean.getProductCode());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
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
