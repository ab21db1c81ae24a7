/*
 * Shows a list of coupon cards, filling each card's amount, name and optional tip text from its
 * coupon bean. One adapter-wide flag, changed through upData, picks which of two background
 * drawables every card uses, so all cards switch together when it changes.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.HomeCouponBean;
import com.raltenia.xhlpw.utils.StringUtils;

import java.util.List;

public class HomeCouponAdapter extends RecyclerView.Adapter<HomeCouponAdapter.ViewHolder> implements View.OnClickListener
{
    private Context context;
    private List<HomeCouponBean.DatasBean.CouponsBean> mList;
    /**
     * Shared by every row; it stays false until upData is called, so the icon_home_coupon_wlq
     * background is used by default.
     */
    private boolean isLingQu = false;

    public HomeCouponAdapter(Context context, List<HomeCouponBean.DatasBean.CouponsBean> mList)
    {
        this.context = context;
        this.mList = mList;
    }

    /**
     * Stores the flag and calls notifyDataSetChanged, so every visible card is rebound with the
     * matching background; the coupon list itself is left untouched.
     */
    public void upData(boolean isLingQu)
    {
        this.isLingQu = isLingQu;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_coupon, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Removes every yuan sign from the discount text, so "¥20" is shown as "20".
        holder.tvPrice.setText(mList.get(position).getDiscount().replace("¥",""));
        holder.tvName.setText(mList.get(position).getCouponName());
        // When StringUtils.isBlank reports the tip blank, the view is set to GONE and frees its
        // space; otherwise it is shown.
        holder.tvContent.setVisibility(StringUtils.isBlank(mList.get(position).getDiscountTips())
                ? View.GONE : View.VISIBLE);
        holder.tvContent.setText(mList.get(position).getDiscountTips());
        holder.rlBg.setBackgroundResource(isLingQu ?
                R.drawable.icon_home_coupon_ylq : R.drawable.icon_home_coupon_wlq);
    }

    @Override
    public int getItemCount()
    {
        // A null list gives zero rows instead of failing.
        if (mList != null)
        {
            return mList.size();
        }
        else
        {
            return 0;
        }
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public class ViewHolder extends BaseViewHolder
    {
        private TextView tvName,tvPrice,tvContent;
        private LinearLayout rlBg;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_coupon_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvContent = itemView.findViewById(R.id.tv_coupon_content);
            rlBg = itemView.findViewById(R.id.rl_bg);
        }
    }
}
