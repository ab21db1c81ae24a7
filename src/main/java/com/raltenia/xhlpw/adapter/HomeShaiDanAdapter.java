/*
 * Shows up to four entries of a shaidan list, each with an avatar, an evaluation image, a
 * nickname, content text and a city. A row tap goes to the shared OnGoodsListInListener with the
 * position, the entry id as a string, an empty type and the entry's image view. upDate replaces
 * the list and rebinds.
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

public class HomeShaiDanAdapter extends RecyclerView.Adapter<HomeShaiDanAdapter.HomeGoodsListInHolder> implements View.OnClickListener
{
    private Context context;
    private ArrayList<HomeBeanV1.DatasBean.ShaiDanBean> beans;
    private OnGoodsListInListener onGoodsListInListener;

    public HomeShaiDanAdapter(Context context, ArrayList<HomeBeanV1.DatasBean.ShaiDanBean> bean,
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_shaidan, parent, false);
        view.setOnClickListener(this);
        HomeGoodsListInHolder holder = new HomeGoodsListInHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeGoodsListInHolder holder, int position)
    {

        // Each row runs two independent Glide loads: the avatar into ivHead and the evaluation
        // picture into img, each sized to its own view.
        GlideApp.with(context).load(beans.get(position).getAvator()).into(holder.ivHead);
        GlideApp.with(context).load(beans.get(position).getEvaluationPic()).into(holder.img);
        holder.tvName.setText(beans.get(position).getNickName());
        holder.tvContent.setText(beans.get(position).getContent());
        holder.tvAddress.setText(beans.get(position).getCity());
        holder.itemView.setOnClickListener(v ->
        {
            // getId() is joined with "" to form a string, so an id of 42 is passed as "42".
            onGoodsListInListener.OnGoodsListInClick(position,beans.get(position).getId()+"","",holder.img);
        });
    }

    @Override
    public int getItemCount()
    {
        if (beans != null && beans.size() != 0)
        {
            // Caps the row count: 7 entries show 4, 3 entries show all 3, and a null or empty list
            // shows none. Entries past the fourth are never bound.
            if(beans.size()>4){
                //只显示4个
                return 4;
            }
            return beans.size();
        }
        else
        {
            return 0;
        }
    }

    /**
     * Swaps in the given list reference; the four-row cap still applies to the new list.
     */
    public void upDate(ArrayList<HomeBeanV1.DatasBean.ShaiDanBean> beans)
    {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v)
    {

    }

    /**
     * Caches both round images and the three text views that are filled on bind.
     */
    public class HomeGoodsListInHolder extends BaseViewHolder
    {

        private RoundImageView img,ivHead;
        private TextView tvName,tvContent,tvAddress;

        public HomeGoodsListInHolder(@NonNull View itemView)
        {
            super(itemView);
            img = itemView.findViewById(R.id.iv_goods_img);
            ivHead=itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent=itemView.findViewById(R.id.tv_content);
            tvAddress=itemView.findViewById(R.id.tv_address);
        }
    }
}
