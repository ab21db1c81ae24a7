/*
 * Lists the cart items on the order-writing screen, showing each item's image, name, quantity and
 * price. Items that allow a chocolate card also get a card row. Tapping that card row opens the
 * card screen for the item's code. upData swaps in a new list and redraws every row.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.activity.CakeCardActivity;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.OrderWriteBean;
import com.raltenia.xhlpw.utils.StringUtils;

import java.util.List;

public class OrderInfoGoodsAdapter extends RecyclerView.Adapter<OrderInfoGoodsAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * May be null; getItemCount treats null as an empty list.
     */
    private List<OrderWriteBean.DatasBean.CartInfoBean> mList;

    public OrderInfoGoodsAdapter(Context context, List<OrderWriteBean.DatasBean.CartInfoBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_info_goods, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Takes the list as given, including null or empty. getItemCount then reports zero rows, so
     * nothing is drawn.
     */
    public void upData(List<OrderWriteBean.DatasBean.CartInfoBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Uses plain Glide with its default caching, unlike the order detail adapter, which turns
        // caching off.
        Glide.with(context).load(mList.get(position).getItemImage())
                .into(holder.ivGoods);
        holder.tvGoodsName.setText(mList.get(position).getItemName());
        holder.tvGoodsNum.setText("×" + mList.get(position).getItemQuantity());
        holder.tvGoodsPrice.setText("¥ " + mList.get(position).getItemPrice());
        // A maximum of zero means the item takes no card, so the card row is hidden. Any other
        // value, including a negative one, shows it.
        if (mList.get(position).getMaxChocolateCardNum() == 0) {
            holder.llQKLCard.setVisibility(View.GONE);
        } else {
            holder.llQKLCard.setVisibility(View.VISIBLE);
        }
        // Shows the saved card text, or the "选填" placeholder when StringUtils.isBlank reports the
        // content as blank.
        holder.tvCardContent.setText(StringUtils.isBlank(mList.get(position).getChocolateCardContent()) ? "选填" : mList.get(position).getChocolateCardContent());
        // The listener is set again on each bind and captures the position. The item code is read
        // from mList at tap time.
        holder.llQKLCard.setOnClickListener(v -> {
            Intent intent = new Intent(context, CakeCardActivity.class);
            intent.putExtra("itemCode", mList.get(position).getItemCode());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Whole-row taps from onCreateViewHolder land here, and the body is empty, so only the card
     * row responds to a tap.
     */
    @Override
    public void onClick(View view) {

    }

    public class ViewHolder extends BaseViewHolder {
        private ImageView ivGoods;
        private TextView tvGoodsName;
        private TextView tvGoodsNum;
        private TextView tvGoodsPrice;
        //巧克力互动牌信息
        private LinearLayout llQKLCard;
        private TextView tvCardContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsNum = itemView.findViewById(R.id.tv_goods_num);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            llQKLCard = itemView.findViewById(R.id.ll_qkl_card);
            tvCardContent = itemView.findViewById(R.id.tv_card_content);
        }
    }
}
