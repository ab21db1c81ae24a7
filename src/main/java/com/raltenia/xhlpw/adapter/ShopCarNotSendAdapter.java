/*
 * Displays the cart lines the server marks as not available, one row per bean with picture, name,
 * SKU name and shipping tip. The list is fixed at construction because there is no update method,
 * and the rows have no click handlers. A null list is treated as empty.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.ShopCarListBean;
import com.raltenia.xhlpw.utils.GlideApp;

import java.util.List;

/**
 * Cart lines that cannot be delivered, greyed out with the server's reason.
 */
public class ShopCarNotSendAdapter extends RecyclerView.Adapter<ShopCarNotSendAdapter.NotSendHolder> {

    private Context context;
    private List<ShopCarListBean.DatasBean.CartInfoBean.NotAvailableCartBean> mList;

    public ShopCarNotSendAdapter(Context context, List<ShopCarListBean.DatasBean.CartInfoBean.NotAvailableCartBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public NotSendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotSendHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcar_not_send, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotSendHolder holder, int position) {
        ShopCarListBean.DatasBean.CartInfoBean.NotAvailableCartBean bean = mList.get(position);
        GlideApp.with(context).load(bean.getItemPic()).into(holder.ivGoods);
        holder.tvName.setText(bean.getProductName());
        holder.tvSku.setText(bean.getSkuName());
        // The reason is the server's shippingTips text exactly as received, with no local
        // formatting.
        holder.tvTips.setText(bean.getShippingTips());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never reads it.
        return mList == null ? 0 : mList.size();
    }

    public class NotSendHolder extends BaseViewHolder {
        private ImageView ivGoods;
        private TextView tvName, tvSku, tvTips;

        public NotSendHolder(View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSku = itemView.findViewById(R.id.tv_sku);
            tvTips = itemView.findViewById(R.id.tv_tips);
        }
    }
}
