/*
 * Shows the product thumbnails inside one order-list card, one image per product, capped at three.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.OrderBaseListBean;
import com.raltenia.xhlpw.interfaces.OnGoodsListInListener;
import com.raltenia.xhlpw.utils.GlideApp;

import java.util.ArrayList;

public class OrderListProduceImgAdapter extends RecyclerView.Adapter<OrderListProduceImgAdapter.HomeGoodsListInHolder> {
    private Context context;
    /**
     * The list is kept as passed in and may be null, which getItemCount treats as empty.
     */
    private ArrayList<OrderBaseListBean.DatasBean.OrderListBean.ListBean> beans;
    private OnGoodsListInListener onGoodsListInListener;

    public class HomeGoodsListInHolder extends BaseViewHolder {
        //图片
        private ImageView img;

        public HomeGoodsListInHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_product);
        }
    }

    public OrderListProduceImgAdapter(Context context, ArrayList<OrderBaseListBean.DatasBean.OrderListBean.ListBean> beans) {

        this.context = context;
        this.beans = beans;
    }

    @NonNull
    @Override
    public HomeGoodsListInHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_product_img, parent, false);
        view.setOnClickListener(null);

        return new HomeGoodsListInHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeGoodsListInHolder holder, final int position) {
        // Loaded through GlideApp with default caching. There is no per-position click handling,
        // since the view's listener was cleared when it was created.
        GlideApp.with(context)
                .load(beans.get(position).getItemImageUrl())
                .into(holder.img);

    }

    @Override
    public int getItemCount() {
        // Returns 0 for null or empty, and 3 for more than three products. For example, five
        // products show the first three, and two products show both.
        return (beans == null || beans.size() == 0) ? 0 : (beans.size() > 3 ? 3 : beans.size());
    }

}
