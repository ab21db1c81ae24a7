/*
 * Renders a list of cake products, each row showing image, name, price and sale count. A row tap
 * goes to the shared OnGoodsListInListener with the position, the item code, an empty type and the
 * product image view. upDate swaps in a new list and redraws every row.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.HomeBeanV1;
import com.raltenia.xhlpw.interfaces.OnGoodsListInListener;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.views.RoundImageView;

import java.util.ArrayList;

public class HomeGoodsListInCakeAdapter extends RecyclerView.Adapter<HomeGoodsListInCakeAdapter.HomeGoodsListInHolder> implements View.OnClickListener
{
    private Context context;
    private ArrayList<HomeBeanV1.DatasBean.BandCakeModulesBean.ItemDetailsBean> beans;
    private OnGoodsListInListener onGoodsListInListener;

    public HomeGoodsListInCakeAdapter(Context context, ArrayList<HomeBeanV1.DatasBean.BandCakeModulesBean.ItemDetailsBean> bean,
                                      OnGoodsListInListener onGoodsListInListener)
    {
        this.context = context;
        this.onGoodsListInListener = onGoodsListInListener;
        this.beans = bean;
    }

    @NonNull
    @Override
    public HomeGoodsListInHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_list_in_cake, parent, false);
        // The listener set on itemView in onBindViewHolder replaces this one.
        view.setOnClickListener(this);
        HomeGoodsListInHolder holder = new HomeGoodsListInHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeGoodsListInHolder holder, int position)
    {
        // The image is loaded at 600 by 600 pixels, as in HomeGoodsListInAdapter.
        GlideApp.with(context).load(beans.get(position).getItemPic()).override(600).into(holder.img);
        holder.itemView.setOnClickListener(v ->
        {
            // The image view is handed to the listener along with the data, so the receiver gets
            // the exact view that was tapped.
            onGoodsListInListener.OnGoodsListInClick(position,beans.get(position).getItemCode(),"",holder.img);
        });
        holder.tvGoodsName.setText(beans.get(position).getName());
        holder.tvPrice.setText(beans.get(position).getPrice() + "");
        // Places the sale count between fixed text; for example, 5 gives "已售5件".
        holder.tvSale.setText("已售" + beans.get(position).getSaleCount() + "件");


    }

    @Override
    public int getItemCount()
    {
        // A null or empty list gives zero rows.
        if (beans != null && beans.size() != 0)
        {
            return beans.size();
        }
        else
        {
            return 0;
        }
    }

    /**
     * Keeps the given list reference as it is. notifyDataSetChanged then rebinds every row, since
     * no finer-grained change is reported.
     */
    public void upDate(ArrayList<HomeBeanV1.DatasBean.BandCakeModulesBean.ItemDetailsBean> beans)
    {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v)
    {

    }

    /**
     * Caches the four views that the bind step fills.
     */
    public class HomeGoodsListInHolder extends BaseViewHolder
    {

        private RoundImageView img;
        private TextView tvGoodsName, tvGoodsLabel, tvContent, tvGoodsDP, tvPrice, tvSale;

        public HomeGoodsListInHolder(@NonNull View itemView)
        {
            super(itemView);
            img = itemView.findViewById(R.id.iv_goods_img);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvPrice = itemView.findViewById(R.id.tv_goods_price);
            tvSale = itemView.findViewById(R.id.tv_sale);
        }
    }
}
