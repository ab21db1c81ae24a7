/*
 * Shows the products of one order as rows, each with an image, a class-prefixed name, a quantity,
 * a price and an optional chocolate card line. Tapping a row opens the product detail screen for
 * that item's code. The list given to the constructor is bound directly. upData can swap it later,
 * but keeps the current rows when the new list is empty. Every bind reads values by index from
 * mList, so the list and the rows must stay in step until notifyDataSetChanged has rebound them.
 */
package com.raltenia.xhlpw.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.activity.ProductDetailActivity;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.OrderDetailBean;
import com.raltenia.xhlpw.interfaces.OnOrderItemClick;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;

import java.util.List;

public class OrderDetailGoodsAdapter extends RecyclerView.Adapter<OrderDetailGoodsAdapter.OrderDetailGoodsHolder> implements View.OnClickListener {

    /**
     * Read by index in every bind and in getItemCount, so it must be non-null while the adapter is
     * attached.
     */
    private List<OrderDetailBean.DatasBean.ListBean> mList;

    private Context context;

    private OnOrderItemClick onOrderItemClick = null;

    private Boolean needEvaluate;

    public class OrderDetailGoodsHolder extends BaseViewHolder {
        public ImageView goodsImg;
        public TextView goodsName;
        public TextView goodsNum;
        public TextView goodsPrice;
        public TextView buttonStatus;
        public TextView goodsJF;
        //展示巧克力卡内容
        public TextView tvQklCard;

        public OrderDetailGoodsHolder(View itemView) {
            super(itemView);
            goodsImg = itemView.findViewById(R.id.goods_img);
            goodsName = itemView.findViewById(R.id.goods_name);
            goodsNum = itemView.findViewById(R.id.goods_num);
            goodsPrice = itemView.findViewById(R.id.goods_price);
            tvQklCard = itemView.findViewById(R.id.tv_qkl_card);
        }
    }

    public OrderDetailGoodsAdapter(Context context, List<OrderDetailBean.DatasBean.ListBean> mList, Boolean needEvaluate) {

        this.context = context;

        this.mList = mList;
        this.needEvaluate = needEvaluate;
    }

    /**
     * Replaces the list only when the new one has items. An empty list keeps the current rows and
     * shows a toast instead, but a full refresh is requested either way. The logged size is the
     * old list's, since it is read before the swap, and a null argument throws at the size check.
     */
    public void upData(List<OrderDetailBean.DatasBean.ListBean> mList, int val) {
        LogUtil.e("listlist2", this.mList.size() + "");
        if (mList.size() > 0) {
            this.mList = mList;
        } else {
            MyToastView.MakeMyToast(context, "没有数据了");
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderDetailGoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_detaile_goods, parent, false);
        // The adapter is registered as the click listener here, but onBindViewHolder later
        // installs its own listener on the same view, which replaces this one once the row is
        // bound.
        view.setOnClickListener(this);
        return new OrderDetailGoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailGoodsHolder holder, final int position) {
        // The position is stored as the tag because onClick reads it back as an Integer to report
        // which row was tapped.
        holder.itemView.setTag(position);
        if (context != null) {
            // With memory caching skipped and disk caching off, the image is fetched again on
            // every bind. With a null context no load happens, and the recycled view keeps
            // whatever image it last showed.
            GlideApp.with(context)
                    .load(mList.get(position).getItemImageUrl())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.goodsImg);
        }
        holder.goodsName.setText("[" + mList.get(position).getClassName() + "]" + mList.get(position).getProductName());
        holder.goodsNum.setText("× " + mList.get(position).getQuantity());
        holder.goodsPrice.setText("¥" + mList.get(position).getPrice());
        // The lambda captures the bind-time position and looks up the item code in mList only when
        // the tap happens, so it sees whatever list is current then.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(this.context, ProductDetailActivity.class);
            intent.putExtra("itemCode", mList.get(position).getItemCode());
            this.context.startActivity(intent);
        });
        //如果巧克力卡内容未空隐藏
        if (StringUtils.isBlank(mList.get(position).getChocolateCardContent())) {
            holder.tvQklCard.setVisibility(View.GONE);
            holder.tvQklCard.setText("");
        } else {
            holder.tvQklCard.setVisibility(View.VISIBLE);
            holder.tvQklCard.setText("巧克力牌：" + mList.get(position).getChocolateCardContent());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnOrderItemClick(OnOrderItemClick onOrderItemClick) {
        this.onOrderItemClick = onOrderItemClick;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View view) {
        if (onOrderItemClick != null) {
            // The cast relies on every bound view carrying the Integer tag set in
            // onBindViewHolder.
            this.onOrderItemClick.OnItemClick((Integer) view.getTag());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
